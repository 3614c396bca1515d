package eu.pelravex.base.mobilebanking.ui.base.form.items;

import java.util.ArrayList;

/**
 * Holder of form items that lets items be swapped or removed.
 */
public interface FormItemContainer
{
	public void replaceItem(FormItem tobeReplacedItem, FormItem newItem);
	public void addItem(FormItem item);
	public ArrayList getItems();
	public void refresh();
}
