/*
 * Creates the dialog for a registered DialogMessage. The parent fragment's tag and the dialog id
 * come from the arguments, the parent's navigator returns the stored message, and that message
 * builds the alert.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class WindowDialogFragment extends DialogFragment
{
  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState)
  {
    String fragmentParrentTag = 
      (String)getArguments().getSerializable("FRAGMENT_PARRENT_TAG");

    Integer dialogId = (Integer)getArguments().getSerializable("DIALOG_CONTENT_BUNDLE_ID");
    ActivityContext parrentFragment = (ActivityContext)getFragmentManager().findFragmentByTag(fragmentParrentTag);
    if (parrentFragment != null) {
      Dialog dialog = parrentFragment.getNavigator().getDialog(dialogId)
        .buildDialog(getActivity());

      // The dialog and the fragment are both made non-cancelable, with outside touches ignored, so
      // back presses and taps outside don't close it.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      setCancelable(false);
      return dialog;
    }

    // Without a parent fragment the error is reported and a plain default dialog is returned.
    ErrorReporter.showError(
      new NullPointerException("Fragment is null propably function getActivitieId() return bad WindowId"), 
      108115);
    return super.onCreateDialog(savedInstanceState);
  }
}
