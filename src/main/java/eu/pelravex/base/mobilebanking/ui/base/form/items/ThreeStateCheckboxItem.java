/*
 * A checkbox item whose widget is a ThreeStateCheckbox. bindViews fills it with the label, value
 * and id, and routes changes through ThreeStateCheckboxListener.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.widget.ThreeStateCheckbox;

public final class ThreeStateCheckboxItem extends CheckBoxFormItem
{
	public ThreeStateCheckboxItem(ActivityContext host, String key, boolean value, int id)
	{
		super(host, key, value, id, app.resources.LayoutIds.pelravex_item_checkbox_three_state);
	}

	@Override
	public final void bindViews()
	{
		checkBox = ((ThreeStateCheckbox) rootView.findViewById(app.resources.ViewIds.item_checkbox_checkbox));
		checkBox.setText(label);
		checkBox.setChecked(checked);
		checkBox.setId(id);
		checkBox.setOnCheckedChangeListener(new ThreeStateCheckboxListener(this));
	}

	/**
	 * Clears the stored value and puts the widget into its partial state. isPartiallyChecked reads
	 * that state back from the widget, not from the checked field.
	 */
	public final void reset()
	{
		checked = false;
		((ThreeStateCheckbox) checkBox).setPartiallyChecked();
	}

	public final boolean isPartiallyChecked()
	{
		return ((ThreeStateCheckbox) checkBox).isPartiallyChecked();
	}
}
