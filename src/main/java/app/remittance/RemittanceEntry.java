/*
 * Adds nothing to ItemData; it is the concrete type that RemittanceDescriptor creates for both
 * rows and items.
 */
package app.remittance;

import app.items.ItemData;

public final class RemittanceEntry extends ItemData {
}
