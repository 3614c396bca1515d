package eu.pelravex.mobilebanking.ui.calendar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;

import app.resources.StringIds;
import app.util.AmountFormatter;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.Date;

/**
 * Reminder window (id 240): opens the device calendar's new-event screen for the payment in the
 * bundle, named NAME, with AMOUNT and CURRENCY as its description and DATE as an all-day event.
 */
public final class CalendarForm {

	private final Bundle arguments;

	public CalendarForm(Bundle arguments) {
		this.arguments = arguments;
	}

	public final void open() {
		Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
		intent.putExtra(CalendarContract.Events.TITLE, arguments.getString("NAME"));
		Object amount = arguments.get("AMOUNT");
		// AMOUNT must be a Double. Any other type, or no amount, leaves the event without a
		// description. It is formatted with 2 decimals and the CURRENCY code.
		if (amount instanceof Double) {
			intent.putExtra(CalendarContract.Events.DESCRIPTION,
					AmountFormatter.format(((Double) amount).doubleValue(), 2, arguments.getString("CURRENCY")));
		}
		// When DATE is present it must be a java.util.Date, or the cast throws. Without it,
		// neither a begin time nor the all-day flag is sent.
		Date date = (Date) arguments.get("DATE");
		if (date != null) {
			intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, date.getTime());
			intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
		}

		ActivityContext host = eMobileBankingApp.getInstance().getMainWindow().getHost();
		try {
			host.startActivityForResult(intent, 1733);
		} catch (ActivityNotFoundException e) {
			// No calendar application on the device.
			host.getNavigator().showDialogWithId(StringIds.IDS_ERROR_FORM_TITLE,
					StringIds.IDS_CREATE_CALENDAR_EVENT_NO_CALENDAR_PROVIDER, null, Integer.valueOf(600));
		}
	}
}
