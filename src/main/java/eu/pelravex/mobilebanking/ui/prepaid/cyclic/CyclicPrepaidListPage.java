/*
 * Data page behind the cyclic prepaid list. It requests the "CP" package, and readPage keeps the
 * profiles from the received group. populate runs selectNewIcon on the list, then adds one row for
 * each profile with flag 0. ListRefreshListener on the controller reloads the list through
 * refreshList.
 */
package eu.pelravex.mobilebanking.ui.prepaid.cyclic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.card2.CardProfile;
import app.card2.CardProfileGroup;
import app.card2.CardProfileTags;
import app.offline.Page;
import app.offline.PackageKey;

import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import gridmodel.BaseListItem;

import java.util.List;

import menu.WindowDescription;

public final class CyclicPrepaidListPage
    extends
        PagedListPage
{

    private CardProfileTags items;

    public CyclicPrepaidListPage( Bundle bundle )
    {
        super( bundle );
        setRequest( new PackageKey( "CP" ) );
        getController().setFailureHandler( new ListRefreshListener( this, this ) );
    }

    // Lets the refresh listener reach the inherited refresh
    void refreshList()
    {
        onRefresh( true );
    }

    public final Intent createIntent( Context context )
    {
        return new Intent( context, eCyclicPrepaidList.class );
    }

    protected final void populate( List list )
    {
        selectNewIcon( list );
        // Before the first readPage, items is null and no rows are added.
        if( items != null )
        {
            for( CardProfile item : (Iterable<CardProfile>)items )
            {
                // Profiles without flag 0 are left out of the list.
                if( item.hasFlag( (byte)0 ) )
                {
                    BaseListItem baselistitem = new CyclicPrepaidListItem( this, item );
                    list.add( baselistitem );
                }
            }
        }
    }

    public final void readPage( Page page )
    {
        // The page must be a CardProfileGroup, or the cast throws.
        items = ( (CardProfileGroup)page ).getProfile();
    }

    public final WindowDescription createDataSource()
    {
        return new WindowDescription( 180 );
    }
}
