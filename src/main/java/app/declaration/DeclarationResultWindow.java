/*
 * Hosts the declaration window. After normal result handling, it marks the session as prepaid when
 * all of these hold: the session is in server mode, the result code is 1000, the close result is
 * OK, and the last summary field was of kind DECLARATION.
 */
package app.declaration;

import accountselect.AccountSelectHost;

import android.content.Intent;
import android.os.Bundle;

import client.ClientSession;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import app.query.SourceType;
import app.query.StatusKind;

public class DeclarationResultWindow extends AccountSelectHost {

  @Override
  public final void onResultReceived(int windowCode, int resultCode, Intent result) {
    // The parent handler runs first for every result, whatever the checks below decide.
    super.onResultReceived(windowCode, resultCode, result);

    if (result != null
        && ClientSession.getInstance().getMode().equals(SourceType.SERVER)
        && resultCode == 1000) {
      String closeResult = result.getStringExtra("eu.pelravex.CloseResult");
      if (closeResult != null
          && closeResult.compareTo("eu.pelravex.CloseResultOk") == 0
          && ((DeclarationWindow) getController()).getState() == StatusKind.DECLARATION) {
        eMobileBankingApp.getSession().setPrepaid();
      }
    }
  }

	@Override
	protected final BaseController createController(Bundle reasonStateObject) {
		return new DeclarationWindow(reasonStateObject);
	}
}
