/*
 * Submits the authorization form from a hardware key. An Enter or D-pad center key-down is always
 * consumed, but only while the submit button is enabled are the present login and password values
 * put under their keys into a Dictionary and sent to submitOffline. Key-up events and other keys
 * are not consumed; submit errors are printed.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.KeyEvent;
import android.view.View;

import app.offline.Dictionary;

final class EnterKeyListener implements View.OnKeyListener
{
	final AuthorizationForm form;
	
	EnterKeyListener(final AuthorizationForm form)
	{
		this.form = form;
	}
	
	@Override
	public final boolean onKey(final View v, final int keyCode, final KeyEvent event)
	{
		boolean hit = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER))
		{
			if (form.submitButton.isEnabled())
			{
				try
				{
					final Dictionary data = new Dictionary();
					if (form.loginField != null)
					{
						data.put(form.loginKey, form.loginField.getValue());
					}
					if (form.passwordField != null)
					{
						data.put(form.passwordKey, form.passwordField.getValue());
					}
					form.host.getAuthorizationController().submitOffline(data);
				}
				catch (final Exception e)
				{
					e.printStackTrace();
				}
			}
			hit = true;
		}
		return hit;
	}
}
