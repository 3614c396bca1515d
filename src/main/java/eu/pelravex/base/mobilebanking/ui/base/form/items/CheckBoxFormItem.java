/*
 * Binds a checkbox from an inflated layout to a checked flag and maps that flag to the strings "1"
 * and "0". The flag starts from the constructor argument. After that, CheckedChangeListener keeps
 * it in step with the widget, sends the host a form-change message and forwards the event to the
 * optional listener set through setOnCheckedChangeListener.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;

public class CheckBoxFormItem extends FormItem
{
	
	/**
	 * Optional extra listener that CheckedChangeListener calls after updating checked and
	 * notifying the host; null means none.
	 */
	CompoundButton.OnCheckedChangeListener checkedChangeListener;
	
	protected CheckBox checkBox;
	
	/**
	 * The strings returned by getCheckedValue and accepted by setCheckedValue.
	 */
	private static String checkedValue = "1";
	private static String uncheckedValue = "0";
	
	/**
	 * Czy zaznaczone.
	 */
	protected boolean checked;
	
	/**
	 * 
	 * @param fragment
	 *            Rodzic na mapie.
	 * @param label
	 *            Etykieta.
	 * @param value
	 *            Ustawiaj <b>true</b>, jesli CheckBox ma byc domyslnie
	 *            zaznakwony, <b>false</b> w przeciynym przypadku.
	 */
	public CheckBoxFormItem(ActivityContext fragment, String label, boolean value, int id)
	{
		this(fragment, label, value, id, LayoutIds.pelravex_item_checkbox);
	}
	
	/**
	 * Konstruktor z wlasnym layoutem.
	 * 
	 * @param fragment
	 * @param label
	 * @param value
	 */
	public CheckBoxFormItem(ActivityContext fragment, String label, boolean value, int id, int layoutId)
	{
		super(fragment, label, id, layoutId);
		
		this.checked = value;
		
		bindViews();
	}
	
	@Override
	public final void setEnabled(boolean enabled)
	{
		checkBox.setEnabled(enabled);
	}
	
	public void bindViews()
	{
		checkBox = (CheckBox)rootView.findViewById(ViewIds.item_checkbox_checkbox);
		checkBox.setText(label);
		// The initial state is applied before the listener is attached, so building the item sends
		// no change message.
		checkBox.setChecked(checked);
		checkBox.setId(id);
		checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
	}
	
	@Override
	public final String getValue()
	{
		return null;
	}
	
	public final String getCheckedValue()
	{
		// Reads the cached flag, not the widget; after bindViews each widget change passes through
		// CheckedChangeListener, which keeps the two in step.
		if(checked)
		{
			return checkedValue;
		}
		else
		{
			return uncheckedValue;
		}
	}
	
	@Override
	public final void refresh()
	{
		checkBox.requestFocus();
	}
	
	@Override
	public final boolean isMandatory()
	{
		return true;
	}
	
	public final CheckBox getCheckBox()
	{
		return checkBox;
	}
	
	/**
	 * @return Czy zaznaczony
	 */
	public final boolean isChecked()
	{
		return checkBox.isChecked();
	}
	
	public final void setChecked(boolean checked)
	{
		// Goes through the widget, so a real change reaches CheckedChangeListener, which updates
		// checked and notifies the host.
		checkBox.setChecked(checked);
	}
	
	public final CompoundButton.OnCheckedChangeListener getCheckedChangeListener()
	{
		return this.checkedChangeListener;
	}
	
	public final void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener)
	{
		this.checkedChangeListener = listener;
	}
	
	@Override
	public final FormItemType getType()
	{
		return FormItemType.FormItem_Checkbox;
	}

	public final void setCheckedValue(String value)
	{
		// Any string other than the two constants leaves the checkbox unchanged; a null value
		// throws NullPointerException.
		if(value.equals(checkedValue))
		{
			checkBox.setChecked(true);
		}
		else if(value.equals(uncheckedValue))
		{
			checkBox.setChecked(false);
		}
	}
}
