package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.widget.EditText;

/*
 * Items implementing this interface support setting text programmatically.
 */
public interface EditableFormItem
{
	void setText(CharSequence text);
	EditText getEditText();
}
