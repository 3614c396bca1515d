/*
 * Activity that shows the cyclic prepaid list, with an empty-list text, refresh enabled and a
 * fade-in layout animation. Its window id is 180, the same value the list page returns from
 * createDataSource. A click on position 0 holding login parameters opens the default item. A click
 * on a card profile opens a new details context for that profile.
 */
package eu.pelravex.mobilebanking.ui.prepaid.cyclic;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import app.card2.CardProfile;
import app.login2.LoginParams;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class eCyclicPrepaidList
    extends
        eMobileBankingExtendList
{

    public eCyclicPrepaidList()
    {}

    protected final String getEmptyText()
    {
        return ResourceHelper.getString( StringIds.IDS_CYCLIC_PREPAID_LIST_EMPTY );
    }

    protected final boolean isRefreshEnabled()
    {
        return true;
    }

    protected final void onStateChanged( BuildReason buildreason )
    {
        super.onStateChanged( buildreason );
        setTitle( StringIds.IDS_CYCLIC_PREPAID_LIST_TITLE );
        // Set again on each state change, after the superclass has handled it.
        LayoutAnimationController layoutanimationcontroller = AnimationUtils.loadLayoutAnimation( this,
                                                                                                 AnimationIds.layout_fade_in );
        getListView().setLayoutAnimation( layoutanimationcontroller );
    }

    public final int getWindowId()
    {
        return 180;
    }

    public void onItemClick( AdapterView adapterview, View view, int i, long l )
    {
        Object obj = adapterview.getItemAtPosition( i );
        // Both tests must hold: a profile at position 0 goes to the profile branch, and login
        // parameters at any other position are ignored.
        if( i == 0 && ( obj instanceof LoginParams ) )
        {
            openDefaultItem();
        } else
        if( obj instanceof CardProfile )
        {
            CardProfile item = (CardProfile)obj;
            // A fresh details context is built for each click, and failures to open it are
            // reported under code 5449.
            CyclicPrepaidDetails cyclicprepaiddetails = new CyclicPrepaidDetails( item );
            try
            {
                cyclicprepaiddetails.open();
            }
            catch( Exception exception )
            {
                ErrorReporter.showError( exception, 5449 );
            }
        }
    }
}
