/*
 * Wraps a ToggleButton and a label text. The checked field follows the button through
 * ToggleCheckedListener, which also calls notifyChanged and the optional external listener on each
 * change.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;

/**
 * On/off form item whose value is "1" or "0", read through getCheckedValue because getValue returns
 * null.
 */
public final class ToggleItem extends FormItem
{
  private ToggleButton toggle;
  private TextView textView ;
  /**
   * Updated by ToggleCheckedListener. getCheckedValue reads this field, while isChecked reads the
   * button directly.
   */
  boolean checked;
  CompoundButton.OnCheckedChangeListener checkedChangeListener;
  private static String TRUE_VALUE = "1";
  private static String FALSE_VALUE = "0";

  public ToggleItem(ActivityContext host, String key, boolean checked, int id)
  {
	  this(host, key, checked, id, app.resources.LayoutIds.pelravex_item_toggle);
  }

  private ToggleItem(ActivityContext host, String key, boolean checked, int id, int layoutId)
  {
    super(host, key, id, layoutId);
    this.checked = checked;
	this.label = key;
	toggle = (ToggleButton)super.rootView.findViewById(app.resources.ViewIds.item_toggle_toggle);
    // The initial state is set before the listener is attached, so building the item never calls
    // notifyChanged.
    toggle.setChecked(this.checked);
    toggle.setId(this.id);
    toggle.setOnCheckedChangeListener(new ToggleCheckedListener(this));

    textView = (TextView)super.rootView.findViewById(app.resources.ViewIds.item_toggle_textview);
    textView.setText(label);
  }

  public final void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener)
  {
    checkedChangeListener = listener;
  }

  /**
   * Only "1" or "0" changes the button; other strings are ignored and null throws. An actual state
   * change passes through the listener and so notifies the form.
   */
  public final void showWarning(String value)
  {
    if (value.equals(TRUE_VALUE))
      toggle.setChecked(true);
     else if (value.equals(FALSE_VALUE))
      toggle.setChecked(false);
  }

  @Override
  public final void setEnabled(boolean set)
  {
    toggle.setEnabled(set);
  }

  public final boolean isChecked()
  {
    return toggle.isChecked();
  }

  @Override
  public final String getValue()
  {
    return null;
  }

  /**
   * Example: after the user switches the toggle on, this returns "1".
   */
  public final String getCheckedValue()
  {
    return checked ? TRUE_VALUE : FALSE_VALUE;
  }

  @Override
  public final void refresh()
  {
    toggle.requestFocus();
  }

  @Override
  public final FormItemType getType()
  {
    return FormItemType.FormItem_Toggle;
  }
}
