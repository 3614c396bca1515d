/*
 * Marks statement rows as their own ItemData type with no members of their own.
 */
package app.statements;

import app.items.ItemData;

public final class StatementEntry extends ItemData {
}
