/*
 * Page holding its items in an ItemLoader child, which turns incoming slot arrays into items. By
 * default each item is a new instance of the class given at construction, so that class needs an
 * accessible no-argument constructor; subclasses may override createItem, whose slot argument the
 * default ignores.
 */
package app.screenregistry;

import java.util.Iterator;

import app.offline.RegisteredPage;
import app.offline.SlotArray;
import app.resources.DataRecord;

/**
 * A page that can hold multiple items as children.
 */
public abstract class ObjectList extends RegisteredPage implements Iterable
{
	private Class itemClass;
	private FilterableList items;

	public ObjectList(String key, String itemName, Class dataInterface, int itemSize)
	{
		super(key);

		itemClass = dataInterface;
		items = new ItemLoader(this, itemName, itemSize);
		addChild(items);
	}

	public final DataRecord firstItem()
	{
		return items.isEmpty() ? null : (DataRecord) items.getRow(0);
	}

	public DataRecord createItem(SlotArray into) throws IllegalAccessException, InstantiationException
	{
		return (DataRecord) itemClass.newInstance();
	}

	public final void setItemFlag(int index, boolean flag)
	{
		items.setRequired(index, flag);
	}

	@Override
	public Iterator iterator()
	{
		return items.iterator();
	}
}
