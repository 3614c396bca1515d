/*
 * Moves the loyalty message view to the next message, wrapping from the last to the first. It then
 * passes the index to the form, selects that message, redraws the view and plays a right-translate
 * animation on the container.
 */
package app.loyalty.message;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import message.MessageRecord;
import app.resources.AnimationIds;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class NextMessageClickListener implements View.OnClickListener
{
  final LoyaltyMessageDetailsFragment fragment;

  NextMessageClickListener(LoyaltyMessageDetailsFragment loyaltyMessageDetailsFragment)
  {
    fragment = loyaltyMessageDetailsFragment;
  }

  @Override
  public final void onClick(View view)
  {
    // The modulo needs a non-empty list; with 4 messages, index 3 becomes 0. This step runs
    // outside the try.
    fragment.index = (fragment.index + 1) % fragment.messages.size();
    try
    {
      fragment.getMessageForm().setIndex(fragment.index);
      fragment.getMessageForm().selectMessage(((MessageRecord) fragment.messages.get(fragment.index)).getKey());
      fragment.showMessage();
      LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(fragment.getContext(),
          AnimationIds.layout_translate_right);
      fragment.container2.setLayoutAnimation(controller);
      fragment.container2.startLayoutAnimation();
    }
    catch (Exception e)
    {
      // Failures are reported with code 534, and the new index is kept.
      ErrorReporter.showError(e, 534);
    }
  }
}
