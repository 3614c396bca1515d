/*
 * Holds the card id and card type for the restriction form and forwards restrict requests to the
 * app's storage. The two fields carry BundleKey annotations for "PARAMETR" and "CARD_TYPE".
 * restrictCard passes the controller, card id, reason code and card type to eMobileBankingApp's
 * storage. showForm loads nothing.
 */
package eu.pelravex.mobilebanking.ui.cards.credit.restricted;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.query.QueryCollection;
import app.status.CardType;
import util.BundleKey;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import menu.WindowDescription;

public final class CreditCardRestrictionModel extends BankingFormBase {
  @BundleKey(key = "PARAMETR")
  protected String cardId;
  @BundleKey(key = "CARD_TYPE")
  protected CardType cardType;

  public CreditCardRestrictionModel(Bundle extras) {
    super(extras);
  }

  public final void restrictCard(String cardId, int type, int cardType) {
    // The storage call also receives this model's controller.
    eMobileBankingApp.getInstance().getStorage().restrictCard(this.getController(), cardId, type, cardType);
  }

  @Override
  public final Intent createIntent(Context context) {
    return new Intent(context, eCreditCardRestrictedForm.class);
  }

  @Override
  public final void showForm(QueryCollection queryCollection) {
  }

  @Override
  public final WindowDescription getWindowDescription() {
    return new WindowDescription(-103, this.cardId);
  }

  public final int getCardType() {
    // Sends the enum position rather than the enum itself: the first CardType constant gives 0.
    // cardType must be non-null.
    return cardType.ordinal();
  }

  public final String getCardId() {
    return cardId;
  }
}
