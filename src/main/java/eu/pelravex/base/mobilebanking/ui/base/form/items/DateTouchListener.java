package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * When a touch ends, opens the date picker and consumes that event; every other touch action
 * returns false and is left to the view.
 */
final class DateTouchListener implements View.OnTouchListener
{
	final DateFormItem item;
	
	DateTouchListener(DateFormItem item)
	{
		this.item = item;
	}
	
	public final boolean onTouch(View v, MotionEvent event)
	{
		boolean result;
		
		if(event.getAction() == MotionEvent.ACTION_UP)
		{
			item.showDatePicker(item.value);
			v.requestFocus();
			result = true;
		}
		else
		{
			result = false;
		}
		
		return result;
	}
}
