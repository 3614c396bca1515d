/*
 * Yes/no dialog handler that activates the stored card id through its CreditCardItem, but only
 * when the positive button is pressed; any other button does nothing.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.content.DialogInterface;

final class CardActivationConfirmListener
  implements DialogInterface.OnClickListener
{
  final CreditCardItem owner;
  final String cardId;
  
  CardActivationConfirmListener(CreditCardItem owner, String cardId)
  {
    this.owner = owner;
    this.cardId = cardId;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (which == DialogInterface.BUTTON_POSITIVE) {
      owner.activateCard(cardId);
    }
  }
}
