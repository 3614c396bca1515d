/*
 * Validates the repayment form when its button is clicked and, if every check passes, hands the
 * source account's title, the amount, the date and the note to the controller's submitRepayment.
 * Checks run in a fixed order, and the first failure becomes a MessageDialog shown against the
 * offending field, so at most one problem is reported per click. Any exception along the way is
 * shown with code 27.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.view.View;

import accountmodel.Account;
import app.config2.TimeoutSettings;
import app.resources.StringIds;
import app.util.DateFormatter;
import app.util.DateUtils;
import app.util.ResourceHelper;
import app.util.StringUtils;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import java.util.Date;

final class SubmitClickListener implements View.OnClickListener {
    final CardRepaymentForm form;

    SubmitClickListener(CardRepaymentForm repaymentForm) {
        this.form = repaymentForm;
    }

    @Override
    public final void onClick(View view) {
        try {
            MessageDialog messageDialog = null;
            // An empty note blocks submission; a form without a note item skips this check.
            if (this.form.noteItem != null && StringUtils.isNullOrEmpty(this.form.noteItem.getValue())) {
                messageDialog = new MessageDialog(ResourceHelper.getContextString(this.form.getActivity(), StringIds.IDS_EMPTY_FIELD),
                        this.form.noteItem, this.form.noteItem.getLabel());
            } else {
                double doubleValue = this.form.amountItem.getDoubleValue();
                // The amount must be a number, above zero and no larger than the ratio from the
                // cached TimeoutSettings; NaN is reported as an empty field.
                if (Double.isNaN(doubleValue)) {
                    messageDialog = new MessageDialog(ResourceHelper.getContextString(this.form.getActivity(), StringIds.IDS_EMPTY_FIELD),
                            this.form.amountItem, this.form.amountItem.getLabel());
                } else if (doubleValue <= 0.0d) {
                    messageDialog = new MessageDialog(ResourceHelper.getContextString(this.form.getActivity(), StringIds.IDS_MSG_AMOUNT_NO_POSITIVE),
                            this.form.amountItem);
                } else if (doubleValue > TimeoutSettings.getInstanceFromCache().getRatio()) {
                    messageDialog = new MessageDialog(ResourceHelper.getContextString(this.form.getActivity(), StringIds.IDS_AMOUNT_GREATER_MAX_AMOUNT),
                            this.form.amountItem);
                } else {
                    // The allowed dates run from lastUpdated to lastUpdated plus shortTimeout
                    // days; with a shortTimeout of 30, a date 31 days after lastUpdated gets the
                    // delay message naming both dates, while lastUpdated itself passes.
                    Date lastUpdated = TimeoutSettings.getInstanceFromCache().getLastUpdated();
                    Date latestDate = DateUtils.addDays(lastUpdated, TimeoutSettings.getInstanceFromCache().getShortTimeout());
                    Date date = this.form.dateItem.getDate();
                    if (DateUtils.compareDates(date, latestDate) == 1) {
                        messageDialog = new MessageDialog(ResourceHelper.getFormattedString(StringIds.IDS_MSG_DATE_AFTER_TRANSFER_DELAY,
                                DateFormatter.format(date, app.config4.DateFormatter.getDateFormat()), DateFormatter.format(latestDate, app.config4.DateFormatter.getDateFormat())),
                                this.form.dateItem);
                    } else if (DateUtils.compareDates(date, lastUpdated) == -1) {
                        messageDialog = new MessageDialog(ResourceHelper.getFormattedString(StringIds.IDS_MSG_DATE_BEFORE_ACTUAL_DATE,
                                new String[]{DateFormatter.format(date, app.config4.DateFormatter.getDateFormat())}), this.form.dateItem);
                    }
                }
            }
            if (messageDialog == null) {
                // Values are read again from the items at submission time; the note is null when
                // the form has no note item.
                Date date2 = this.form.dateItem.getDate();
                Account account = (Account) this.form.fromAccountItem.getSelectedItemValue();
                double doubleValue2 = this.form.amountItem.getDoubleValue();
                String str = this.form.noteItem == null ? null : this.form.noteItem.getValue();
                // Only the account's title is passed, not the Account object.
                this.form.getRepaymentBase().submitRepayment(account.getTitle(), doubleValue2, date2, str);
                return;
            }
            messageDialog.show(this.form);
        } catch (Exception e) {
            ErrorReporter.showError(e, 27);
        }
    }
}
