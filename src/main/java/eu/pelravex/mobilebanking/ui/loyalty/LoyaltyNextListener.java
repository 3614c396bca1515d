/*
 * Click handler for the dialog's next arrow. It advances the dialog's index with wrap-around,
 * copies the index into the model, and selects the message at that position. It then redraws
 * through showMessage and plays a right-translate animation on the container, reporting any
 * failure with code 534.
 */
package eu.pelravex.mobilebanking.ui.loyalty;

import message.MessageRecord;
import app.resources.AnimationIds;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

final class LoyaltyNextListener implements View.OnClickListener {


  final eLoyaltyMessageDialog dialog;

  LoyaltyNextListener(eLoyaltyMessageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // Example with 3 messages: index 2 becomes (2+1)%3 = 0. The list must be non-empty, because a
    // size of 0 makes the modulo divide by zero outside the try.
    this.dialog.index = (this.dialog.index + 1) % this.dialog.messages.size();
    try {
      ((LoyaltyMessageModel) this.dialog.getBankingForm())
          .setIndex(this.dialog.index);
      ((LoyaltyMessageModel) this.dialog.getBankingForm())
          .selectMessage(((MessageRecord) this.dialog.messages.get(this.dialog.index)).getSecondaryKey());
      this.dialog.showMessage();
      // The animation is set on the container that onViewRefresh stored, so that method must have
      // run before a click.
      LayoutAnimationController aniController = AnimationUtils.loadLayoutAnimation(this.dialog, AnimationIds.layout_translate_right);
      this.dialog.container.setLayoutAnimation(aniController);
      this.dialog.container.startLayoutAnimation();
    } catch (Exception e) {
      ErrorReporter.showError(e, 534);
    }
  }
}
