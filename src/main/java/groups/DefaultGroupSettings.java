/*
 * Item row type with no fields of its own. GroupSettingsSection creates it for both rows and
 * items.
 */
package groups;

import app.items.ItemData;

public final class DefaultGroupSettings extends ItemData {
}
