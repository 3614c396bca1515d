/*
 * Builds one row of the cyclic prepaid list; the list page creates a row for each profile that
 * carries flag 0. bindViews fills the row's text views from the profile. The context menu offers
 * actions gated by flags on the profile. Activate, suspend and delete only ask a yes/no question
 * here, and the matching confirm listener does the work by reading this row's host and item
 * fields. Modify and details open other windows through the host. A plain click opens details only
 * when flag 1 is set.
 */
package eu.pelravex.mobilebanking.ui.prepaid.cyclic;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.card2.CardProfile;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.BaseListItem;

public final class CyclicPrepaidListItem extends BaseListItem
{

    /**
     * Set once in the static block and returned by getLayoutRes for every row.
     */
    private static final int layoutResId;
    /**
     * Owning list; it supplies the context, navigator, controller and window launching, and the
     * confirm listeners read it directly.
     */
    protected BaseMobileBankingList host;
    protected CardProfile item;

    public CyclicPrepaidListItem( BaseMobileBankingList view, CardProfile profile )
    {
        super( view.getActivityContext().getContext(), profile );
        item = profile;
        host = view;
    }

    /**
     * Expects the id to exist in the row layout; if it does not, findViewById returns null and
     * setText throws.
     */
    private void setViewText( int i, String s )
    {
        TextView textview = (TextView)itemView.findViewById( i );
        textview.setText( s );
    }

    /**
     * Opens details window -167 for this order through the host under request code 104480, so any
     * result returns to the list.
     */
    private void openDetails()
    {
        WindowLauncherBuilder localbuilder = eWindowManager.newBuilder( -167 );
        localbuilder.withString( "PARAMETR", item.getSecondaryKey() );
        localbuilder.withInt( "ITEM_TYPE", ProductType.CYCLIC_PREPAID.ordinal() );
        host.launchWindowForResult( localbuilder, 104480 );
    }

    /**
     * Each line after the first is a localized label, ": " and a profile value; an issuer X, for
     * example, reads as the operator label, ": X".
     */
    protected final void bindViews()
    {
        setViewText( ViewIds.cyclic_prepaid_list_item_name, item.getOwner() + " " + item.getNumber() );
        // The balance is formatted as a double and then followed by a space and the currency.
        setViewText( ViewIds.cyclic_prepaid_list_item_amount,
                     AmountFormatter.format( item.getBalance().doubleValue() ) + " " + item.getCurrency() );
        setViewText( ViewIds.cyclic_prepaid_list_item_title,
                     ResourceHelper.getString( StringIds.IDS_CYCLIC_PREPAID_LIST_ITEM_OPERATOR_LABEL ) + ": "
                     + item.getIssuer() );
        setViewText( ViewIds.cyclic_prepaid_list_item_freq,
                     ResourceHelper.getString( StringIds.IDS_CYCLIC_PREPAID_LIST_ITEM_FREQ_LABEL ) + ": "
                     + item.getReference() );
        setViewText( ViewIds.cyclic_prepaid_list_item_status,
                     ResourceHelper.getString( StringIds.IDS_CYCLIC_PREPAID_LIST_ITEM_STATUS_LABEL ) + ": "
                     + item.getStatus() );
        setViewText( ViewIds.cyclic_prepaid_list_item_end_date,
                     ResourceHelper.getString( StringIds.IDS_CYCLIC_PREPAID_LIST_ITEM_CYCLIC_END_LABEL )
                     + ": "
                     + DateFormatter
                             .format( item.getExpiryDate(),
                                      app.config4.DateFormatter.getDateFormat() ) );
        // The icon comes from a theme attribute, so it follows the current theme.
        int i = ResourceHelper.getThemeResourceId( context, AttrIds.ic_dynamic_list_cycleprepico );
        ImageView imageview = (ImageView)itemView.findViewById( ViewIds.imageView1 );
        imageview.setImageResource( i );
    }

    /**
     * Entries 300 to 303 use the same flags as the details menu. Entry 304 (details) needs flag 1,
     * the same flag onItemClick checks.
     */
    public final void onCreateContextMenu( ContextMenu contextmenu, View view, ContextMenu.ContextMenuInfo contextmenuinfo )
    {
        contextmenu.setHeaderTitle( item.getOwner() );
        if( item.hasFlag( (byte)3 ) )
        {
            contextmenu.add( 1, 300, 0,
                             ResourceHelper.getString( StringIds.IDS_CYCLIC_PREPAID_LIST_MENU_ACTIVATE ) );
        }
        if( item.hasFlag( (byte)21 ) )
        {
            contextmenu.add( 1, 301, 0,
                             ResourceHelper.getString( StringIds.IDS_CYCLIC_PREPAID_LIST_MENU_MODIFY ) );
        }
        // Suspend needs permission 35, as on the details menu.
        if( item.hasFlag( (byte)35 ) )
        {
            contextmenu.add( 1, 302, 0,
                             ResourceHelper.getString( StringIds.IDS_CYCLIC_PREPAID_LIST_MENU_SUSPEND ) );
        }
        if( item.hasFlag( (byte)23 ) )
        {
            contextmenu.add( 1, 303, 0,
                             ResourceHelper.getString( StringIds.IDS_CYCLIC_PREPAID_LIST_MENU_DELETE ) );
        }
        if( item.hasFlag( (byte)1 ) )
        {
            contextmenu.add( 1, 304, 0,
                             ResourceHelper.getString( StringIds.IDS_CYCLIC_PREPAID_LIST_MENU_DETAILS ) );
        }
    }

    public final void onItemClick( AdapterView adapterview, View view, int i, long l )
    {
        if( item.hasFlag( (byte)1 ) )
        {
            openDetails();
        }
    }

    /**
     * Activate, suspend and delete only open a yes/no dialog here; the storage operation runs in
     * the confirm listener once the positive button is pressed.
     */
    public final boolean onContextItemSelected( MenuItem menuitem )
    {
        boolean flag = false;
        try
        {
            switch( menuitem.getItemId() )
            {
                case 300:
                {
                    host.getNavigator().showYesNo( context
                                                                 .getString( StringIds.IDS_INFORMATION ),
                                                                                  context
                                                                                          .getString( StringIds.IDS_CYCLIC_PREPAID_LIST_ACTIVE_QUESTION ),
                            new ActivateConfirmListener(
                                                         this ) );
                    break;
                }

                case 301:
                    // Same window and parameters as the details menu's modify entry, but launched
                    // through the host list.
                    WindowLauncherBuilder localbuilder = eWindowManager.newBuilder( -150 );
                    localbuilder.withObject( "PARAMETR", "EMB_CyclicPrep_Edit" );
                    localbuilder.withObject( "PARAMETR_SECOND", item.getSecondaryKey() );
                    host.launchWindow( localbuilder );
                    break;

                case 302:
                {
                    host.getNavigator().showYesNo( context
                                                                 .getString( StringIds.IDS_INFORMATION ),
                                                                                  context
                                                                                          .getString( StringIds.IDS_CYCLIC_PREPAID_SUSPEND_QUESTION ),
                            new SuspendConfirmListener(
                                                        this ) );
                    break;
                }

                case 303:
                {
                    String s = context.getString( StringIds.IDS_CYCLIC_PREPAID_LIST_DELETE_QUESTION );
                    host.getNavigator().showYesNo( context.getString( StringIds.IDS_INFORMATION ), s,
                                                     new DeleteConfirmListener( this ) );
                    break;
                }

                case 304:
                    openDetails();
                    break;

                // Unknown ids fall through and still return true.
                default:
                    break;
            }
            // Reached for every id; false is returned only when an exception was reported under
            // code 5426.
            flag = true;
        }
        catch( Exception exception )
        {
            ErrorReporter.showError( exception, 5426 );
        }
        return flag;
    }

    /**
     * No query string matches this row, whatever its value.
     */
    public final boolean matchesQuery( String s )
    {
        return false;
    }

    protected final int getLayoutRes()
    {
        return layoutResId;
    }

    static
    {
        layoutResId = LayoutIds.cyclic_prepaid_list_item;
    }
}
