package groups;

import grouping.ItemData;

/**
 * Adds nothing to ItemData; it serves only as the concrete record type the section creates.
 */
public final class DefaultGroupSettings extends ItemData {
}
