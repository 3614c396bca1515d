/*
 * Click handler for the previous arrow: it steps the owner's position back with wrap-around, loads
 * that message through the controller, refreshes the counter and plays a left-slide animation.
 */
package app.messagedetails;

import app.resources.AnimationIds;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

final class PreviousClickListener
  implements View.OnClickListener
{
  final MessageDetailsFragment owner;

  PreviousClickListener(MessageDetailsFragment fragment)
  {
    owner = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    owner.position -= 1;
    // Stepping back from the first position wraps to the last: with 3 messages, 0 becomes 2.
    if (owner.position < 0)
      owner.position = (owner.getCount() - 1);
    owner.getMessageData().setParameterId(owner.getCurrentMessageId());
    owner.refresh();
    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(owner.getActivity(), AnimationIds.layout_translate_left);
    owner.contentLayout.setLayoutAnimation(controller);
    owner.contentLayout.startLayoutAnimation();
  }
}
