/*
 * Validates the queued-transfer edit form when its execute button is pressed, then either submits
 * the edited values or shows one error dialog. The checks run in a fixed order: receiver name,
 * subject, empty amount, non-positive amount, amount above a cached limit, and then the transfer
 * date. The first failing check builds the dialog, so the user sees one problem at a time. Only
 * when every check passes are the four field values handed to the detail form's executeTransfer.
 */
package eu.pelravex.mobilebanking.ui.transfer.queued;

import android.view.View;

import app.config2.TimeoutSettings;
import app.resources.StringIds;
import app.util.DateUtils;
import app.util.DateFormatter;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

import java.util.Date;

final class ExecuteButtonListener implements View.OnClickListener
{
   /**
    * The listener reads the edit form's package-private item fields directly, so it has to stay in
    * the same package as that form.
    */
   final eQueuedTransferEditForm form;

   ExecuteButtonListener(eQueuedTransferEditForm form)
   {
      this.form = form;
   }

   @Override
   public final void onClick(View v)
   {
      MessageDialog dialog = null;
      // The amount is read once for the three amount checks; executeTransfer below reads it again
      // from the item instead of reusing this value.
      double now = form.amountItem.getDoubleValue();
      if (StringUtils.isEmptyObject(form.receiverNameItem.getValue()))
      {
         dialog = new MessageDialog(ResourceHelper.getContextString(form, StringIds.IDS_EMPTY_FIELD), form.receiverNameItem,
            form.receiverNameItem.getLabel());
      }
      else if (StringUtils.isEmptyObject(form.subjectItem.getValue()))
      {
         dialog = new MessageDialog(ResourceHelper.getContextString(form, StringIds.IDS_EMPTY_FIELD), form.subjectItem,
            form.subjectItem.getLabel());
      }
      else if (Double.isNaN(now))
      {
         dialog = new MessageDialog(ResourceHelper.getContextString(form, StringIds.IDS_EMPTY_FIELD), form.amountItem,
            form.amountItem.getLabel());
      }
      else if (now <= 0.0)
      {
         // Zero counts as non-positive, since 0.0 <= 0.0 is true; an amount of 0.01 passes on to
         // the limit check.
         dialog = new MessageDialog(ResourceHelper.getContextString(form, StringIds.IDS_MSG_AMOUNT_NO_POSITIVE), form.amountItem);
      }
      else if (now > TimeoutSettings.getInstanceFromCache().getRatio())
      {
         dialog = new MessageDialog(ResourceHelper.getContextString(form, StringIds.IDS_AMOUNT_GREATER_MAX_AMOUNT), form.amountItem);
      }
      else
      {
         final Date transferDate = form.dateItem.getDate();
         // The upper bound is the cached last-updated date moved forward by getShortTimeout days;
         // e.g. a last update on day D with a value of 30 gives a bound of D+30.
         final Date todayDate = DateUtils.addDays(TimeoutSettings.getInstanceFromCache().getLastUpdated(),
            TimeoutSettings.getInstanceFromCache().getShortTimeout());

         // The date is compared first against that bound and then against the current time; the
         // range message shows both dates in the configured date format.
         if (DateUtils.compare(transferDate, todayDate) == 1)
         {
            final String msg = ResourceHelper.getFormattedString(StringIds.IDS_MSG_WRONG_DATE_RANGE,
               DateFormatter.format(transferDate, app.config4.DateFormatter.getDateFormat()),
               DateFormatter.format(todayDate, app.config4.DateFormatter.getDateFormat()));
            dialog = new MessageDialog(msg, form.dateItem);
         }
         else if (DateUtils.compare(transferDate, new Date()) == -1)
         {
            final String msg = ResourceHelper.getString(StringIds.IDS_MSG_DATE_BEFORE_ACTUAL_DATE);
            dialog = new MessageDialog(msg, form.dateItem);
         }
      }

      // The dialog is still null only when no check produced one.
      if (dialog == null)
      {
         form.getDetailForm().executeTransfer(form.receiverNameItem.getValue(), form.amountItem.getDoubleValue(), form.subjectItem.getValue(),
            form.dateItem.getDate());
      }
      else
      {
         dialog.show(form);
      }
   }
}
