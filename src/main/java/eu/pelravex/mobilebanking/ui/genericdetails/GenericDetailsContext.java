package eu.pelravex.mobilebanking.ui.genericdetails;

import app.config4.GenericDetailsConfig;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.resources.DataRecord;
import app.resources.StringIds;
import services.ServiceLocator;
import util.BundleField;
import util.BundleInjector;
import app.util.ResourceHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import java.util.HashMap;
import java.util.List;

/**
 * Class responsible for defining non-UI information needed by eGenericDetailsList, i.e.: - what data we want to fetch (getCacheKey &#64; getTypeOrdinal) - what items to display build as part of
 * eGenericDetailsList content (buildDetailsItems) - display menu (inflateMenu) - handle menu clicks (onOptionSelected).
 *
 * An app extension simply extends this abstract class and implements its abstract methods.
 */
public abstract class GenericDetailsContext {
    /**
     * Arguments handed to setup; BundleInjector fills the annotated fields below from them.
     */
    protected Bundle arguments;
    protected String detailsKey;
    /**
     * Left null when the bundle has no PACKAGE_INDEX entry.
     */
    @BundleField(value = "PACKAGE_INDEX")
    public String packageIndex = null;
    @BundleField(value = "PAGE_NUMBER")
    public String pageNumber = null;

    protected DataRecord details;

    public BaseMobileBankingList parentList;

    /**
     * Called by the owning list right after the delegate is created, so parentList is null until
     * then.
     */
    public final void setParentList(BaseMobileBankingList parentList) {
        this.parentList = parentList;
    }

    public abstract Integer getTypeOrdinal();

    public abstract String getObjectName();

    public abstract String getMenuLabel();

    public abstract int getContextId();

    public abstract PackageKey getCacheKey();

    public abstract String getHeaderText();

    /**
     * This method defines the string to display if the generated adapter list is empty. Override this method to provide your own text. By default this method will return
     * <code>ResourceHelper.getString(StringIds.IDS_EMPTY_LIST)</code>.
     *
     * @return the text shown for an empty list
     */
    protected String getEmptyText() {
        return ResourceHelper.getString(StringIds.IDS_EMPTY_LIST);
    }

    /**
     * Sets the current details record; a null record is ignored.
     *
     * @param details
     */
    public final void setDetails(DataRecord details) {
        // A null record never overwrites an earlier one, so loadDetails or a later setDetails call
        // can only replace details, not clear them.
        if (details != null) {
            this.details = details;
        }
    }

    public final DataRecord getDetails() {
        return details;
    }

    public final BaseMobileBankingList getParentList() {
        return parentList;
    }

    /**
     * Method responsible for defining how generic detail items, should be built. Default implementation delegates to the details factory of GenericDetailsConfig.
     */
    public void buildDetailsItems(DelegatingDetailsContext host, List items, List target, HashMap selectionMap) {
        // The service is created before the static factory is asked for, so the factory has its
        // configuration in place.
        ServiceLocator.createService(GenericDetailsConfig.class);
        GenericDetailsConfig.createDetailsFactory().buildItemsFiltered(host, items, target, selectionMap);
    }

    /**
     * Creates menu items for generic details screen
     *
     * @param menu
     * @param inflater
     * @param ctx
     */
    public void inflateMenu(Menu menu, MenuInflater inflater, Context ctx) {
    }

    /**
     * Handles a selected menu option. Returns false by default.
     *
     * @param id
     * @return
     */

    public boolean onOptionSelected(int id, BaseMobileBankingList parentEGenericDetails) {
        return false;
    }

    /**
     * Passes the id of the selected menu item on to onOptionSelected.
     *
     * @param item
     * @return
     * @see MenuItem
     */
    public boolean onMenuItemSelected(MenuItem item) {

        // Passes the stored parent list, which is null if setParentList was never called.
        return onOptionSelected(item.getItemId(), parentList);

    }

    /**
     * Handles an activity result. Does nothing by default.
     *
     * @param resultCode
     * @param data
     * @param host
     */
    protected void handleActivityResult(int resultCode, Intent data, BaseController host) {
    }


    /**
     * Reflection errors during injection are printed and swallowed, so the fields keep their
     * defaults and setup still returns normally.
     */
    public void setup(String detailsKey, Bundle arguments) {
        this.detailsKey = detailsKey;
        this.arguments = arguments;
        try {
            BundleInjector.inject(this, this.arguments);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void loadDetails(PackageRegistry cache) {
        // Nothing is loaded when there is no cache key or the package is not cached yet; a
        // subclass returning a key must also return a matching object name and record key.
        if (getCacheKey() != null && cache.containsKey(getCacheKey())) {
            setDetails((DataRecord) cache.getPackageByKey(getCacheKey()).getChild(getObjectName()).findRowByKey(this.detailsKey));
        }
    }

    /**
     * Debug text only; it calls getTypeOrdinal, so a subclass must not return a value that fails
     * when concatenated.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Starting concrete eGeneralDetailsBaseContext:");
        sb.append("\n");
        sb.append(getClass().getCanonicalName());
        sb.append("\nfor details object Type with ordinal number: >>" + getTypeOrdinal() + " <<");
        sb.trimToSize();
        return sb.toString();
    }
}
