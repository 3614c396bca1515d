/*
 * Supplies data and actions for the prepaid form activity, ePrepaidForm. showForm takes the offer
 * list from the "PL" package already held by the client session, plus the account catalog and card
 * keys from the service locator. The form reads these values through the getters. sendPrepaid
 * forwards the order to the app storage's prepaid payment call, using this screen's controller. If
 * the offer list is empty, a caution dialog is shown whose button finishes the screen.
 */
package eu.pelravex.mobilebanking.ui.prepaid;

import android.content.Context;
import android.content.Intent;

import accountmodel.Account;
import accountmodel.AccountDescriptor;

import app.card.CardSchema;
import app.offline.PackageKey;
import app.payload.PayloadGroup;
import app.payload.PayloadTags;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.resources.StringIds;

import client.ClientSession;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import menu.WindowDescription;

public final class PrepaidFormScreen
    extends
        BankingFormBase
{

    private PayloadTags offerList;
    private AccountDescriptor catalog;
    /**
     * Accounts filtered from the catalog with code 20. This stays null when the service locator
     * returns no catalog.
     */
    private Account offers[];
    private CardSchema config;

    public PrepaidFormScreen()
    {
        // These three packages are registered as required by this screen; the "PL" package is the
        // one read in showForm.
        commandChannel.enqueue( new PackageKey( "PL" ) );
        commandChannel.enqueue( new PackageKey( "AA" ) );
        commandChannel.enqueue( new PackageKey( "KK" ) );
    }

    public final Intent createIntent( Context context )
    {
        return new Intent( context, ePrepaidForm.class );
    }

    /**
     * All seven values pass unchanged and in the same order to the storage call, with this
     * screen's controller added first.
     */
    public final void sendPrepaid( String s, double d, String s1, String s2, boolean flag, String s3,
                                   Boolean boolean1 )
    {
        eMobileBankingApp.getInstance().getStorage()
                .prepaidPayment( getController(), s, d, s1, s2, flag, s3, boolean1 );
    }

    public final void showForm( QueryCollection querycollection )
    {
        catalog = ServiceLocator.getAccountsService();
        config = ServiceLocator.getCardKeys();
        // The "PL" package is read straight from the client session and cast to a group, so it
        // must already be fetched by the time showForm runs.
        PayloadGroup payloadgroup = (PayloadGroup)ClientSession.getInstance().fetch( new PackageKey( "PL" ) );
        offerList = payloadgroup.getItem();
        // An empty list only opens the dialog. The method still goes on to load the accounts, and
        // the screen closes later, when the dialog button is pressed.
        if( offerList.size() == 0 )
        {
            getNavigator().showDialogWithId( StringIds.IDS_CAUTION, StringIds.IDS_PREPAID_EDIT_MSG_NO_PREPAID_OFFERS,
                                        new EmptyOffersDialogListener( this ), Integer.valueOf( 2001 ) );
        }
        if( catalog != null )
        {
            Object accounts[] = catalog.filterToArray( (byte)20 );
            offers = (Account[])accounts;
        }
    }

    public final WindowDescription getWindowDescription()
    {
        return new WindowDescription( 94 );
    }

    public final Account[] getOffers()
    {
        return offers;
    }

    public final PayloadTags getOfferList()
    {
        return offerList;
    }

    public final AccountDescriptor getCatalog()
    {
        return catalog;
    }
}
