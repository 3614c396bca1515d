/*
 * Answers the location permission question from eGoogleMapsEditForm. Only the positive button
 * records in the session that location use is allowed and then starts the near-me search; other
 * buttons do nothing.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.content.DialogInterface;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class PermissionDialogListener implements DialogInterface.OnClickListener
{
  final eGoogleMapsEditForm form;

  PermissionDialogListener(eGoogleMapsEditForm form)
  {
    this.form = form;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    switch (which)
    {
      case DialogInterface.BUTTON_POSITIVE:
      {
        // Stored first, so later near-me clicks on the form skip the question.
        eMobileBankingApp.getSession().setLocationAllowed(true);
        form.searchNearMe();
      }

      default:
        break;
    }
  }
}
