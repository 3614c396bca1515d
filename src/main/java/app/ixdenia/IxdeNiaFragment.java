/*
 * Fragment side of the positions list: each controller it creates is a new IxdeNiaData built from
 * the incoming bundle, and it supplies the empty-list text, the list title and a fade-in animation
 * for the rows.
 */
package app.ixdenia;

import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

/**
 * Paged list screen for positions; window id 242 matches IxdeNiaData's description.
 */
public class IxdeNiaFragment extends PagedListActivity
{
  @Override
  protected final String getEmptyText()
  {
    return ResourceHelper.getContextString(getActivity(), StringIds.IDS_MESSAGE_EMPTY_LIST_TEXT);
  }

  @Override
  protected BaseController createController(Bundle bundle)
  {
    return new IxdeNiaData(bundle);
  }

  @Override
  protected final void buildContent(BuildReason buildReason)
    throws CodedException
  {
    super.buildContent(buildReason);
    setTitleText((CharSequence)ResourceHelper.getString(StringIds.IDS_MESSAGE_LIST_TITLE));
    updateTitle();

    // The fade-in animation is loaded with the activity as context and set on the list view on
    // every build, after the base content and title are in place.
    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), AnimationIds.layout_fade_in);
    getListView().setLayoutAnimation(controller);
  }

  @Override
  public final int getWindowId()
  {
    return 242;
  }
}
