/*
 * Input filter that drops a whole insertion, by returning "", when its first character is not 0 to
 * 9, and keeps it (null) otherwise: "7" passes, "a1" is dropped, and an empty source, as in a
 * deletion, passes.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.text.InputFilter;
import android.text.Spanned;

final class DigitsOnlyFilter implements InputFilter
{
	final AuthorizationForm form;
	
	DigitsOnlyFilter(final AuthorizationForm form)
	{
		this.form = form;
	}
	
	@Override
	public final CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart,
			final int dend)
	{
		CharSequence returnValue = null;
		if (source.length() > 0 && (source.charAt(0) < '0' || source.charAt(0) > '9'))
		{
			returnValue = "";
		}
		return returnValue;
	}
}
