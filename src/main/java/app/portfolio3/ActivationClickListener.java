/*
 * Routes a tap on a debit card's activate button to DebitCardListItem.confirmActivation(false),
 * which skips the yes/no dialog.
 */
package app.portfolio3;

import android.view.View;

final class ActivationClickListener implements View.OnClickListener
{
  final DebitCardListItem owner;
  
  ActivationClickListener(DebitCardListItem owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.owner.confirmActivation(false);
  }
}
