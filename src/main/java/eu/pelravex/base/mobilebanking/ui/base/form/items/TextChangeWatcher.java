/*
 * Only afterTextChanged acts. It calls notifyChanged on the item whenever the edit text differs
 * from the item's stored text. A programmatic setText stores the text first, so it does not
 * notify.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.text.Editable;
import android.text.TextWatcher;

final class TextChangeWatcher implements TextWatcher
{
	final TextWithIconItem item;

	TextChangeWatcher(TextWithIconItem textWithIconItem)
	{
		item = textWithIconItem;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		if ((item.editText != null) && (item.text != null) && !item.text.equals(item.editText.getText().toString()))
		{
			item.notifyChanged();
		}
	}
}
