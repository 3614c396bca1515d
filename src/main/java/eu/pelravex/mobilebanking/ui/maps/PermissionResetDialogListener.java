/*
 * Handler for the maps-not-supported dialog. Only the neutral button fetches the app instance and
 * calls eMobileBankingApp.reportLaunch; any other button does nothing.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.content.DialogInterface;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class PermissionResetDialogListener implements DialogInterface.OnClickListener
{
  final eGoogleMapsEditForm form;

  PermissionResetDialogListener(eGoogleMapsEditForm form)
  {
    this.form = form;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    switch (which)
    {
      case DialogInterface.BUTTON_NEUTRAL:
      {
        eMobileBankingApp.getInstance();
        eMobileBankingApp.reportLaunch();
      }

      default:
        break;
    }
  }
}
