/*
 * Handles the answer to the activation yes/no dialog: only the positive button
 * (DialogInterface.BUTTON_POSITIVE, value -1) sends the activation request, using the card id
 * captured when the dialog opened.
 */
package app.portfolio3;

import android.content.DialogInterface;

final class ActivationConfirmListener implements DialogInterface.OnClickListener
{
  final DebitCardListItem owner;
  final String cardId;
  
  ActivationConfirmListener(DebitCardListItem owner, String cardId)
  {
    this.owner = owner;
    this.cardId = cardId;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (which == -1) {
      this.owner.requestActivation(this.cardId);
    }
  }
}
