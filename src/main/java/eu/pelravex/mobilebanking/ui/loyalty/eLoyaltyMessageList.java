/*
 * List screen for loyalty messages. It supplies the empty-list text, enables refresh, sets the
 * title and a fade-in animation on each state change, and reports window id 54, the id
 * LoyaltyMessageLoader.createDataSource uses.
 */
package eu.pelravex.mobilebanking.ui.loyalty;

import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class eLoyaltyMessageList extends eMobileBankingExtendList {

  @Override
  protected final String getEmptyText() {
    // The empty text is looked up against this activity, while the title uses the context-free
    // ResourceHelper.getString.
    return ResourceHelper.getContextString(this, StringIds.IDS_MESSAGE_LIST_MSG_EMPTY_LIST);
  }

  @Override
  protected final boolean isRefreshEnabled() {
    return true;
  }

  @Override
  protected final void onStateChanged(final BuildReason reason) {
    // The base state change runs before the title and animation are set.
    super.onStateChanged(reason);
    this.setTitle(ResourceHelper.getString(StringIds.IDS_MESSAGE_LIST_FORM_TITLE));
    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this,
        AnimationIds.layout_fade_in);
    this.getListView().setLayoutAnimation(controller);
  }

  @Override
  public final int getWindowId() {
    return 54;
  }

}
