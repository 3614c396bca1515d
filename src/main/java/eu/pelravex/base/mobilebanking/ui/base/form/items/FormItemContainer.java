package eu.pelravex.base.mobilebanking.ui.base.form.items;

import java.util.ArrayList;

/**
 * Holder of form items that lets items be added one by one or in pairs.
 */
public interface FormItemContainer
{
	public void addItemPair(FormItem item, FormItem item2);
	public void addItem(FormItem item);
	public ArrayList getItems();
	public void refresh();
}
