/*
 * Base context for the details list. It holds the parameter and item type from the bundle,
 * requests the "GD" package keyed by both, and on data reads the FormModule's items and a title.
 * The title is the payment data owner, or the account list label. populate gives the items to
 * DetailsItemBuilder without a selection map, so every row is shown. Subclasses reuse cacheKey and
 * hasCachedData.
 */
package eu.pelravex.mobilebanking.ui.genericdetails;

import app.fields.FormModule;
import menu.MenuRecord;
import menu.WindowDescription;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.resources.StringIds;
import util.BundleField;
import app.util.ResourceHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import java.util.List;

/**
 * Class provides data services to eGenericDetailsList. Parameter and item type instances are being held.
 */
public class DetailsListContext extends BaseMobileBankingList {

    @BundleField(value = "PARAMETR", required = true)
    private String parameter;

    @BundleField(value = "ITEM_TYPE", required = true)
    private Integer itemType;

    /**
     * Set by the deprecated constructor here and by DelegatingDetailsContext.handleNewBundle;
     * hasCachedData and onData look up the package with it.
     */
    protected PackageKey cacheKey;

    private String title;

    private List items;

    public DetailsListContext(Bundle arguments) {
        super(arguments);
    }

    /**
     * Creates the context directly from the parameter and the item type.
     *
     * @deprecated
     */
    @Deprecated
    public DetailsListContext(String parameter, Integer itemType) {
        // The fields are assigned directly, not injected, since the empty bundle holds neither
        // value.
        this(new Bundle());
        this.parameter = parameter;
        this.itemType = itemType;
        cacheKey = new PackageKey("GD", parameter);
        cacheKey.putValue(FormModule.ITEM_LIST_KEY, itemType);
        loader.enqueue(cacheKey);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public WindowDescription createDataSource() {
        return new WindowDescription(-167, parameter);
    }

    @Override
    public Intent createIntent(Context ctx) {
        return new Intent(ctx, eGenericDetailsList.class);
    }

    public String getHeaderText() {
        return null;
    }

    public final String getParameter() {
        return parameter;
    }

    public final int getItemType() {
        // Unboxes itemType, so a null value throws here.
        return itemType;
    }

    @Override
    protected void populate(List target) {
        DetailsItemBuilder factory = new DetailsItemBuilder();
        factory.buildItems(this, items, target);
    }

    @Override
    public void onData(PackageRegistry cache) {
        super.onData(cache);

        // With no package for the key, items and title keep their previous values, which are null
        // before the first data.
        if (hasCachedData(cache)) {
            FormModule module = (FormModule) cache.getPackageByKey(cacheKey);
            items = module.getItems();

            MenuRecord paymentData = module.getPaymentData();
            if (paymentData != null) {
                this.title = paymentData.getOwner();
            } else {
                this.title = ResourceHelper.getString(StringIds.IDS_ACC_LIST_DETAILS_MENU_LABEL);
            }
        }
    }

    public boolean prepareMenu(Menu menu) {
        return false;
    }

    public boolean onMenuItemSelected(MenuItem item, Context context) {
        return false;
    }

    protected final boolean hasCachedData(PackageRegistry cache) {
        return cache.containsKey(cacheKey);
    }

    /**
     * @return the items
     */
    public List getDetailItems() {
        return items;
    }
}
