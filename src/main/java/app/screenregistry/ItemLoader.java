/*
 * Item table owned by an ObjectList. Each added slot array has its required columns checked,
 * becomes an item through the owner's createItem, takes the slot values through apply and is then
 * appended. Any Throwable is reported with code 608 and that row is skipped.
 */
package app.screenregistry;

import app.offline.Action;
import app.offline.SlotArray;
import app.resources.DataRecord;
import app.errors.ErrorReporter;

final class ItemLoader extends FilterableList
{
	final ObjectList owner2;

	ItemLoader(ObjectList owner, String referenceFormat, int itemSizeHint)
	{
		super(referenceFormat, itemSizeHint, -1);

		owner2 = owner;
	}

	@Override
	protected final Action createRow()
	{
		return null;
	}

	@Override
	public final void addRow(final SlotArray notYetCreated)
	{
		try
		{
			checkRequiredColumns(notYetCreated);

			DataRecord item = owner2.createItem(notYetCreated);
			owner2.isModeAll();

			item.apply(notYetCreated);

			appendRow(item);
		}
		catch (Throwable t)
		{
			ErrorReporter.reportException(t, 608);
		}
	}
}
