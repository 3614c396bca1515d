/*
 * Moves the loyalty message view back one message, wrapping from the first to the last. It then
 * passes the index to the form, selects that message, redraws the view and plays a left-translate
 * animation.
 */
package app.loyalty.message;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import message.MessageRecord;
import app.resources.AnimationIds;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class PreviousMessageClickListener implements View.OnClickListener
{
  final LoyaltyMessageDetailsFragment fragment;

  PreviousMessageClickListener(LoyaltyMessageDetailsFragment loyaltyMessageDetailsFragment)
  {
    fragment = loyaltyMessageDetailsFragment;
  }

  @Override
  public final void onClick(View v)
  {
    // The decrement comes before the wrap check; with 4 messages, index 0 becomes -1 and then 3.
    fragment.index = fragment.index - 1;

    // Wrap around to the last message
    if (fragment.index < 0)
    {
      fragment.index = fragment.messages.size() - 1;
    }

    try
    {
      fragment.getMessageForm().setIndex(fragment.index);
      // The record's key selects the message, so the form fills its text or requests it when it is
      // not cached.
      fragment.getMessageForm().selectMessage(((MessageRecord) fragment.messages.get(fragment.index)).getKey());
      fragment.showMessage();

      LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(fragment.getContext(),
          AnimationIds.layout_translate_left);

      fragment.container2.setLayoutAnimation(controller);
      fragment.container2.startLayoutAnimation();
    }
    catch (Exception e)
    {
      // Failures are reported with code 257, and the changed index is kept.
      ErrorReporter.showError(e, 257);
    }

  }

}
