/*
 * Copies the new state into the item and calls notifyChanged. It then forwards the event to the
 * item's own listener when one is set.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.widget.CompoundButton;

final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final ToggleItem item;

	ToggleCheckedListener(ToggleItem toggleItem)
	{
		item = toggleItem;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		item.checked = isChecked;
		item.notifyChanged();
		if(item.checkedChangeListener != null)
		{
			item.checkedChangeListener.onCheckedChanged(buttonView, isChecked);
		}
	}
}
