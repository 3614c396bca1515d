/*
 * Re-evaluates AuthorizationForm's submit state after every edit of the watched text; the
 * before-change and on-change callbacks do nothing. Exceptions from refreshSubmitState are not
 * caught here.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.text.Editable;
import android.text.TextWatcher;

final class RefreshTextWatcher implements TextWatcher
{
	final AuthorizationForm form;
	
	RefreshTextWatcher(final AuthorizationForm form)
	{
		this.form = form;
	}
	
	@Override
	public final void afterTextChanged(final Editable s)
	{
		form.refreshSubmitState();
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
