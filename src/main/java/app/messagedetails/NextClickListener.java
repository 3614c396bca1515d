/*
 * Click handler for the next arrow: it advances the owner's position with wrap-around, loads that
 * message through the controller, refreshes the counter and plays a right-slide animation on the
 * content.
 */
package app.messagedetails;

import app.resources.AnimationIds;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

final class NextClickListener
  implements View.OnClickListener
{
  final MessageDetailsFragment owner;

  NextClickListener(MessageDetailsFragment fragment)
  {
    owner = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The modulo wraps the last position back to the first: with 3 messages, position 2 becomes 0.
    owner.position = ((owner.position + 1) % owner.getCount());
    owner.getMessageData().setParameterId(owner.getCurrentMessageId());
    owner.refresh();
    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(owner.getActivity(), AnimationIds.layout_translate_right);
    owner.contentLayout.setLayoutAnimation(controller);
    owner.contentLayout.startLayoutAnimation();
  }
}
