/*
 * Wraps an inflated layout whose button shows the item label and carries the item id, plus an
 * optional text view for extra value text. Callers attach behaviour through
 * setButtonOnClickListener; the item reports its label as its value and is never mandatory.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;

public final class ButtonFormItem extends FormItem
{
	private Button button;
	
	public ButtonFormItem(ActivityContext fragment, String title, int id)
	{
		this(fragment, title, id, LayoutIds.pelravex_item_button);
	}
	
	private ButtonFormItem(ActivityContext fragment, String title, int id, int layoutId)
	{
		super(fragment, title, id, layoutId);
		
		button = (Button)rootView.findViewById(ViewIds.item_button_button);
		button.setText(label);
		// The button takes the form item id in place of its layout id, so from here on it is found
		// by the item id.
		button.setId(id);
		valueView = (TextView)rootView.findViewById(ViewIds.item_text_text_view);
	}
	
	@Override
	public FormItemType getType()
	{
		return FormItemType.FormItem_Button;
	}
	
	@Override
	public String getValue()
	{
		return this.label;
	}
	
	@Override
	public void setEnabled(boolean enabled)
	{
		button.setEnabled(enabled);
	}
	
	@Override
	public void refresh()
	{
		button.requestFocus();
	}
	
	@Override
	public boolean isMandatory()
	{
		return false;
	}
	
	public Button getButton()
	{
		return button;
	}
	
	public void setButtonOnClickListener(View.OnClickListener listener)
	{
		button.setOnClickListener(listener);
	}
}
