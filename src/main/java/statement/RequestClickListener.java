/*
 * Checks the statement date range on click and then requests the statement for the selected
 * account. An invalid range shows a message anchored at the offending date field and sends
 * nothing.
 */
package statement;

import app.util.DateFormatter;
import app.util.DateUtils;
import app.util.ResourceHelper;
import app.resources.StringIds;
import app.config2.TimeoutSettings;

import android.view.View;

import accountmodel.Account;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

import java.util.Date;

@SuppressWarnings("synthetic-access")
final class RequestClickListener implements View.OnClickListener {
    final PrintedStatementFragment fragment;

    RequestClickListener(PrintedStatementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public final void onClick(View v) {
        Date dateFrom = fragment.dateFromField.getDate();
        Date dateTo = fragment.dateToField.getDate();
        MessageDialog errorMessage = null;
		// From must be strictly before To, so equal dates compare to 0 and are rejected. To may
		// not be later than the cached TimeoutSettings last-updated time.
		if (DateUtils.compare( dateFrom, dateTo ) >= 0) {
			String message = ResourceHelper.getFormattedString( StringIds.IDS_PAGE_PRINTED_STATEMENT_DATE_TO_EARLIER_THAN_FROM, new String[]{ DateFormatter.format( dateFrom, app.config4.DateFormatter.getDateFormat() ) } );
			errorMessage = new MessageDialog( message, this.fragment.dateFromField );
		} else if (DateUtils.compare( dateTo, TimeoutSettings.getInstanceFromCache().getLastUpdated() ) > 0) {
			String message = ResourceHelper.getFormattedString( StringIds.IDS_PAGE_PRINTED_STATEMENT_DATE_TO_LATER_THAN_TODAY, new String[]{ DateFormatter.format( dateTo, app.config4.DateFormatter.getDateFormat() ) } );
			errorMessage = new MessageDialog( message, this.fragment.dateToField );
		}
		if (errorMessage == null) {
			// The statement is requested with the account's title and with the dates read again
			// from the fields.
			Account account = (Account) fragment.accountField.getSelectedItemValue();
			this.fragment.getPage().requestStatement( account.getTitle(), fragment.dateFromField.getDate(), fragment.dateToField.getDate() );
		} else {
			errorMessage.show( this.fragment );
		}
    }
}
