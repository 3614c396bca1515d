/*
 * Shows the credit card list as a paged list screen. createController supplies a
 * CreditCardListForm as the list controller, buildContent adds the title and a cascading layout
 * animation after the base build, and getEmptyText asks that form for the text to show when there
 * are no rows.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

public class CreditCardListScreen extends PagedListActivity
{

	@Override
	public final int getWindowId()
	{
		return 28;
	}

	@Override
	protected BaseController createController(Bundle args)
	{
		return new CreditCardListForm(args);
	}

	@Override
	protected final void buildContent(BuildReason buildReason) throws CodedException
	{
		super.buildContent(buildReason);
		setTitleRes(StringIds.IDS_CRDTCARD_LIST_FORM_TITLE);

		LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(this.getActivity(), AnimationIds.layout_cascade_scale);
		getListView().setLayoutAnimation(anim);

	}
	
	@Override
    protected String getEmptyText()
    {
        String msg = null;
        try
        {
        	// The cast only holds for the controller made by createController; any exception here
        	// is reported with code 5414 and the resource string is used instead.
        	msg = ((CreditCardListForm) getListScreen()).getFirstCardNumber();
        }
        catch (Exception e)
        {
            ErrorReporter.showError(e, 5414);
        }
        // A null result, whether returned by the form or left by a failed lookup, falls back to
        // the generic empty-list string.
        if(msg == null)
        {
            msg = ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_EMPTY_LIST);
        }
        return msg;
    }
}
