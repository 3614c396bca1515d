/*
 * Paged list of loyalty messages, loaded by a LoyaltyMessageLoader controller and shown under
 * window id 54. Of the list features, only the options menu is enabled. After the base build, it
 * sets the title and a fade-in layout animation.
 */
package app.loyalty.message;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.ListFeature;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;
import eu.pelravex.mobilebanking.ui.loyalty.LoyaltyMessageLoader;

public class LoyaltyMessageListFragment extends PagedListActivity
{
  @Override
  protected final String getEmptyText()
  {
    return ResourceHelper.getString(StringIds.IDS_MESSAGE_LIST_MSG_EMPTY_LIST);
  }

  @Override
  protected final boolean isFeatureEnabled(ListFeature feature)
  {
    boolean isFeatureEnabled;

    switch (feature)
    {
    case OPTIONS_MENU:
      isFeatureEnabled = true;
      break;

    default:
      isFeatureEnabled = false;
      break;
    }

    return isFeatureEnabled;
  }

  @Override
  protected final BaseController createController(Bundle bundle)
  {
    return new LoyaltyMessageLoader(bundle);
  }

  @Override
  protected final void buildContent(final BuildReason reason) throws CodedException
  {
    // The base build runs first; the title and animation below are applied on top of it.
    super.buildContent(reason);

    setTitleText((CharSequence) ResourceHelper.getString(StringIds.IDS_MESSAGE_LIST_FORM_TITLE));
    updateTitle();

    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), AnimationIds.layout_fade_in);

    // The animation is attached to the list view and plays when the list lays out its rows.
    getListView().setLayoutAnimation(controller);
  }

  @Override
  public final int getWindowId()
  {
    return 54;
  }
}
