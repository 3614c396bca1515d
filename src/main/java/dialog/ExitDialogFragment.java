/*
 * Builds the exit confirmation alert from string resources: an information title, the exit
 * question, an OK button that dismisses and restarts the app, and a No button that only dismisses.
 */
package dialog;

import app.resources.StringIds;
import app.util.ResourceHelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public final class ExitDialogFragment extends DialogFragment
{
  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState)
  {
    String msg = ResourceHelper.getString(StringIds.IDS_EXIT_QUESTION);
    String ok = ResourceHelper.getString(StringIds.IDS_MESSAGE_OK);
    String no = ResourceHelper.getString(StringIds.IDS_NO);
    String title = ResourceHelper.getString(StringIds.IDS_INFORMATION);

    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
    dlgAlert.setTitle(title);
    dlgAlert.setMessage(msg);
    // Both listeners hold this fragment so they can dismiss the fragment itself, not only the
    // dialog interface.
    dlgAlert.setPositiveButton(ok, new ExitConfirmListener(this));
    dlgAlert.setNegativeButton(no, new CancelListener(this));
    return dlgAlert.create();
  }
}
