/*
 * Pages credit cards into a list: readPage keeps the cards that the page's schema filters with 0,
 * and populate wraps each one in a CreditCardItem. The request is the KK package for the PARAMETR
 * bundle value. getFirstCardNumber separately reads a contact phone from a cached NF package, or
 * else queues a query for it and returns null.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.card.CardDetails;
import app.card.CardSummary;
import contacts.ContactSettings;
import contacts.ContactSettingsGroup;
import app.offline.CacheManager;
import app.offline.Page;
import app.offline.PackageKey;
import app.query.QueryCollection;
import util.BundleField;
import client.ClientSession;
import menu.WindowDescription;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.List;

public class CreditCardListForm extends PagedListPage {
    protected List cards;

    @BundleField(key = "PARAMETR")
    private String parameter;

    public CreditCardListForm(Bundle savedState) {
        super(savedState);
        this.setRequest(new PackageKey("KK", this.parameter));
    }

    @Override
    public final Intent createIntent(Context context) {
        return new Intent(context, eCreditCardList.class);
    }

    @Override
    protected void populate( List items) {
        // A null list, as before any page is read, leaves items unchanged.
        if (this.cards != null) {
            int size = this.cards.size();
            for (int index = 0; index < size; index++) {
                CardDetails cardDetails = (CardDetails) this.cards.get(index);
                items.add(new CreditCardItem(this, cardDetails));
            }
        }
    }

    @Override
    public final void readPage(Page page) {
        // Each page replaces the stored list instead of adding to it.
        this.cards = ((CardSummary) page).getSchema().filterToList((byte) 0);
    }

    @Override
    public final WindowDescription createDataSource() {
        return new WindowDescription(28);
    }

    public final String getFirstCardNumber() {
        PackageKey packageKey = new PackageKey("NF", "NO_CREDITCARDS");

        try {
            CacheManager cache = ClientSession.getInstance().getCache();
            boolean cached = cache.contains(packageKey);
            // Missing info throws a coded error that the catch below rethrows as an app error with
            // code 10; an empty info list returns null.
            if (cached) {
                ContactSettingsGroup contactSettingsGroup = (ContactSettingsGroup) cache.getPage(packageKey);
                if (contactSettingsGroup.getInfo() == null) {
                    ErrorReporter.throwCodedError(277, 80L);
                }

                return contactSettingsGroup.getInfo().size() == 0 ? null : ((ContactSettings) contactSettingsGroup.getInfo().firstItem()).getPhone();
            } else {
                // On a cache miss the package is requested with the controller as listener and
                // null is returned, so callers get null until the package is in the cache.
                QueryCollection queryCollection = new QueryCollection();
                queryCollection.setListenerOnly(getController());
                queryCollection.insertItem(packageKey);
                ClientSession.getInstance().applyUpdate(queryCollection);
            }
        } catch (Exception e) {
            ErrorReporter.rethrowAsAppError(e, 10);
        }

        return null;
    }
}
