package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.widget.CompoundButton;

import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;

/**
 * Keeps CheckBoxFormItem.checked in step with the widget and tells the host the form changed,
 * using the same message code 101 as FormItem.notifyChanged. It then forwards the event to the
 * item's own listener if one is set.
 */
final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
	final CheckBoxFormItem item;
	
	CheckedChangeListener(CheckBoxFormItem item)
	{
		this.item = item;
	}
	
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		item.checked = isChecked;
		
		// komunikat o zmianie formularza
		WindowMessage event = new WindowMessage(101);
		item.host.receiveMessage(event);
		
		if(item.checkedChangeListener != null)
		{
			item.checkedChangeListener.onCheckedChanged(buttonView, isChecked);
		}
	}
	
}
