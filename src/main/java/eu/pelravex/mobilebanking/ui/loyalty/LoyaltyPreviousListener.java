/*
 * Click handler for the dialog's previous arrow. It steps the dialog's index back with
 * wrap-around, copies it into the model, and selects the message at that position. It then redraws
 * through showMessage and plays a left-translate animation on the container, reporting any failure
 * with code 257.
 */
package eu.pelravex.mobilebanking.ui.loyalty;

import message.MessageRecord;
import app.resources.AnimationIds;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

final class LoyaltyPreviousListener implements View.OnClickListener {


  final eLoyaltyMessageDialog dialog;

  LoyaltyPreviousListener(eLoyaltyMessageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    this.dialog.index--;
    // Example with 3 messages: index 0 becomes -1 and then 2. With an empty list the index ends at
    // -1, so get(-1) throws inside the try and the error is reported.
    if (this.dialog.index < 0) {
      this.dialog.index = this.dialog.messages.size() - 1;
    }
    try {
      ((LoyaltyMessageModel) this.dialog.getBankingForm())
          .setIndex(this.dialog.index);    
      ((LoyaltyMessageModel) this.dialog.getBankingForm())
          .selectMessage(((MessageRecord) this.dialog.messages.get(this.dialog.index)).getSecondaryKey());
      this.dialog.showMessage();
      // The left animation mirrors the right one used by LoyaltyNextListener, so the direction of
      // travel matches the arrow.
      LayoutAnimationController aniController = AnimationUtils.loadLayoutAnimation(this.dialog, AnimationIds.layout_translate_left);
      this.dialog.container.setLayoutAnimation(aniController);
      this.dialog.container.startLayoutAnimation();
    } catch (Exception e) {
      ErrorReporter.showError(e, 257);
    }
  }
}
