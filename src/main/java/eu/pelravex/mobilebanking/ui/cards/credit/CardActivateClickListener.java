/*
 * Button click handler that asks its CreditCardItem to activate the card directly, skipping the
 * yes/no prompt.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.view.View;

final class CardActivateClickListener implements View.OnClickListener
{
  final CreditCardItem owner;
  
  CardActivateClickListener(CreditCardItem owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onClick(View v)
  {
    owner.confirmActivation(false);
  }
}
