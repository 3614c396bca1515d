/*
 * A visual separator in a form, built from the divider layout with an empty key and id 0. It holds
 * no value, and it ignores enable and refresh requests.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;

public final class DividerItem extends FormItem
{
	public DividerItem(ActivityContext host)
	{
		this(host, app.resources.LayoutIds.pelravex_item_divider);
	}

	private DividerItem(ActivityContext host, int layoutId)
	{
		super(host, "", 0, layoutId);
	}

	@Override
	public final void setEnabled(boolean set)
	{
	}

	@Override
	public final String getValue()
	{
		return null;
	}

	@Override
	public final void refresh()
	{
	}

	@Override
	public final FormItemType getType()
	{
		return FormItemType.FormItem_Divider;
	}
}
