/*
 * Dialog key listener that cancels all outstanding requests when the back key is released and
 * consumes that event. All other keys and actions return false so the dialog handles them as
 * usual.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.query.Request;

final class BackKeyListener implements DialogInterface.OnKeyListener
{
   final eMobileBankingList list;
   
   BackKeyListener(eMobileBankingList list)
   {
      this.list = list;
   }
   
   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
   {
      boolean handled = false;
      int action = event.getAction();
      // Only the key-up action triggers the cancel, so one back press cancels once, and the
      // key-down event is left unhandled.
      if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP)
      {
         try
         {
            Request.cancelAll();
         }
         catch (Exception ex)
         {
            // If cancelling fails, the stack trace is printed and the event still counts as
            // handled.
            ex.printStackTrace();
         }
         
         handled = true;
      }
      
      return handled;
   }
}
