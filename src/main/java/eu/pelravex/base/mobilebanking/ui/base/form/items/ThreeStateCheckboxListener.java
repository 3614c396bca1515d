/*
 * Copies the new checked state into the item before sending message 101 to the host. It then
 * forwards the event to the item's own listener, if one is set.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.widget.CompoundButton;

import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;

final class ThreeStateCheckboxListener implements CompoundButton.OnCheckedChangeListener
{
	final ThreeStateCheckboxItem item;

	ThreeStateCheckboxListener(ThreeStateCheckboxItem threeStateItem)
	{
		item = threeStateItem;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		item.checked = isChecked;
		item.host.receiveMessage(new WindowMessage(101));
		if (item.checkedChangeListener != null)
			item.checkedChangeListener.onCheckedChanged(buttonView, isChecked);
	}
}
