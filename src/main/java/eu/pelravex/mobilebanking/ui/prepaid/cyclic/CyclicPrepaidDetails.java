/*
 * Details context for one cyclic prepaid order, opened by the list activity when a profile is
 * clicked. prepareMenu adds activate, modify, suspend and delete entries only when the profile
 * carries the matching flags. onMenuItemSelected then runs the chosen action at once, without a
 * confirmation dialog. Modify opens another window, while the other three actions call the app
 * storage with this context's controller. The DetailsRefreshListener registered on that controller
 * finishes this window from its onOk.
 */
package eu.pelravex.mobilebanking.ui.prepaid.cyclic;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import app.card2.CardProfile;
import app.postprocess.AuthPostHandler;
import app.products.ProductType;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.genericdetails.DetailsListContext;

final class CyclicPrepaidDetails extends DetailsListContext
{

    private CardProfile item;
    private AuthPostHandler refreshListener;

    public CyclicPrepaidDetails( CardProfile card )
    {
        super( card.getSecondaryKey(), Integer.valueOf( ProductType.CYCLIC_PREPAID.ordinal() ) );
        refreshListener = new DetailsRefreshListener( this, this );
        item = card;
        // Installed on the same controller that the menu operations below pass to the storage.
        getController().setFailureHandler( refreshListener );
    }

    public final boolean prepareMenu( Menu menu )
    {
        // Ids 300 to 303 and flags 3, 21, 35 and 23 match the list item's context menu, so both
        // menus offer the same actions for a given profile.
        if( item.hasFlag( (byte)3 ) )
        {
            menu.add( 1, 300, 0, ResourceHelper.getString( StringIds.IDS_CYCLIC_PREPAID_LIST_MENU_ACTIVATE ) );
        }
        if( item.hasFlag( (byte)21 ) )
        {
            menu.add( 1, 301, 0, ResourceHelper.getString( StringIds.IDS_CYCLIC_PREPAID_LIST_MENU_MODIFY ) );
        }
        // Suspend needs permission 35, as on the list item's context menu.
        if( item.hasFlag( (byte)35 ) )
        {
            menu.add( 1, 302, 0, ResourceHelper.getString( StringIds.IDS_CYCLIC_PREPAID_LIST_MENU_SUSPEND ) );
        }
        if( item.hasFlag( (byte)23 ) )
        {
            menu.add( 1, 303, 0, ResourceHelper.getString( StringIds.IDS_CYCLIC_PREPAID_LIST_MENU_DELETE ) );
        }
        // Returns true even when no entry was added.
        return true;
    }

    public final boolean onMenuItemSelected( MenuItem menuitem, Context activitycontext )
    {
        boolean flag = false;
        try
        {
            switch( menuitem.getItemId() )
            {
                case 301:
                {
                    // Launches window -150 with the same two parameters the list item's modify
                    // option passes, but starts it directly instead of through a host list.
                    WindowLauncherBuilder localbuilder = eWindowManager.newBuilder( -150 );
                    localbuilder.withObject( "PARAMETR", "EMB_CyclicPrep_Edit" );
                    localbuilder.withObject( "PARAMETR_SECOND", item.getSecondaryKey() );
                    localbuilder.start();
                    break;
                }

                case 302:
                {
                    eMobileBankingApp.getInstance().getStorage()
                            .suspendOperation( getController(), ProductType.CYCLIC_PREPAID, item.getSecondaryKey() );
                    break;
                }

                case 300:
                {
                    eMobileBankingApp.getInstance().getStorage()
                            .activateOperation( getController(), ProductType.CYCLIC_PREPAID, item.getSecondaryKey() );
                    break;
                }

                case 303:
                {
                    eMobileBankingApp.getInstance().getStorage()
                            .revokeOperation( getController(), ProductType.CYCLIC_PREPAID, item.getSecondaryKey() );
                    break;
                }
            }
            // Reached for any id, including ones no case handles, so false comes back only after
            // an exception.
            flag = true;
        }
        catch( Exception exception )
        {
            ErrorReporter.showError( exception, 5014 );
        }
        return flag;
    }
}
