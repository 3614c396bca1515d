/*
 * Re-evaluates AuthorizationForm's submit state after each edit of the watched text. The refresh
 * is skipped for a null Editable or when form.maxLength is -1, and any exception from it is
 * printed and swallowed so editing goes on.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.text.Editable;
import android.text.TextWatcher;

final class CodeInputWatcher implements TextWatcher
{
	final AuthorizationForm form;
	
	CodeInputWatcher(final AuthorizationForm form)
	{
		this.form = form;
	}
	
	@Override
	public final void afterTextChanged(final Editable s)
	{
		try
		{
			if (s != null && form.maxLength != -1)
			{
				form.refreshSubmitState();
			}
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
	{
	}
	
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count)
	{
	}
}
