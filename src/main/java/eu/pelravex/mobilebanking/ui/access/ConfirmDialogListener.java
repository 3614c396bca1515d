package eu.pelravex.mobilebanking.ui.access;

import android.content.DialogInterface;

import app.config2.ConfigData;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
  final AccessResultHandler owner;
  final ConfigData entry;

  ConfirmDialogListener(AccessResultHandler o, ConfigData e) {
    this.owner = o;
    this.entry = e;
  }

  @Override
  public final void onClick(DialogInterface dialog, int button) {
    // Positive button updates the app from the address in the entry title; negative either
    // restarts the app or opens the first login, depending on the global flag.
    if (button == DialogInterface.BUTTON1) {
      String bindingName = entry.getTitle();
      StartDialogController.openMarketOrDownload(owner.owner, bindingName);
    } else if (button == DialogInterface.BUTTON2) {
      if (ConfigData.getInstance().isFlagOff()) {
        eMobileBankingApp.getInstance().restart();
      } else {
        StartDialogController.openFirstLoginWindow();
      }
    }
  }
}
