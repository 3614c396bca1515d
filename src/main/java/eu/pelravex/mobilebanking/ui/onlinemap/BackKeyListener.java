/*
 * Handles key presses on a dialog: releasing Back calls Request.cancelAll and consumes the event,
 * and any exception from that call goes to ErrorReporter.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.query.Request;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class BackKeyListener implements DialogInterface.OnKeyListener
{
   final eMapBaseActivity activity;

   BackKeyListener(eMapBaseActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
   {
      boolean handled = true;
      int action = event.getAction();
      // Back's ACTION_DOWN and every other key return false, so the dialog's own key handling
      // still sees them.
      if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP)
      {
         try
         {
            Request.cancelAll();
         }
         catch (Exception e)
         {
            ErrorReporter.showError(e, 5392);
         }
      }
      else
      {
         handled = false;
      }
      return handled;
   }
}
