/*
 * Handles the order button. It takes the title of the preselected account, or of the spinner's
 * current value, and passes it to saveAccount as the account number.
 */
package checkbook;

import accountmodel.Account;

import android.view.View;

final class OrderClickListener implements View.OnClickListener
{
	final CheckbookRequestActivity screen;

	OrderClickListener(CheckbookRequestActivity screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onClick(View v)
	{
		CheckbookRequestState form = screen.getRequestState();
		String name;
		if (screen.preselected)
		{
			name = form.getSelectedAccount().getTitle();
		}
		else
		{
			// Spinner rows carry the Account as their value, as added by buildContent.
			Account sa = (Account) screen.accountSelector.getSelectedItemValue();
			name = sa.getTitle();
		}
		form.saveAccount(name);
	}
}
