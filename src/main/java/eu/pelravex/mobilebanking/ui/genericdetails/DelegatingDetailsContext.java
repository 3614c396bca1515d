/*
 * Extends DetailsListContext by handing titles, header text, menus, row building and record
 * loading to a GenericDetailsContext. The class of that delegate comes from GenericDetailsConfig
 * for the item type. handleNewBundle must run before the other methods. It creates the delegate,
 * enqueues the "GD" package for the parameter and item type, and creates the selection map. Until
 * then those fields are null. onData keeps the package's items and owner title, and showForm seeds
 * the selection map from each field's handler. The fragment toggles entries through
 * toggleSelection, and populate passes the map on so dividers can hide the rows under them.
 */
package eu.pelravex.mobilebanking.ui.genericdetails;

import app.config4.GenericDetailsConfig;
import app.fields.FieldItem;
import app.fields.FieldRecord;
import app.fields.FormModule;
import menu.MenuRecord;
import menu.WindowDescription;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.query.QueryCollection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import client.ClientSession;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import commands.CommandChannel;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import java.util.HashMap;
import java.util.List;

public class DelegatingDetailsContext extends DetailsListContext {
    private GenericDetailsContext delegate;
    private List delegateItems;
    /**
     * Owner from the package's payment data; while null, getTitle falls back to the delegate's
     * menu label.
     */
    private String ownerTitle;
    /**
     * Maps a handler's field key to a Boolean; DetailsItemBuilder adds the rows after a divider
     * only while its entry is true.
     */
    HashMap selectionMap;

    public DelegatingDetailsContext(Bundle arguments) {
        super(arguments);
    }

    /**
     * Creates the context from the parameter and the item type; without a bundle one is built from them.
     *
     * @deprecated
     */
    @Deprecated
    public DelegatingDetailsContext(String parameter, Integer itemType, Bundle b) {
        super(parameter, itemType);
        // The built bundle uses the same keys as the required bundle fields of DetailsListContext,
        // so reinjection finds both values.
        if (b == null) {
            b = new Bundle();
            b.putString("PARAMETR", parameter);
            b.putInt("ITEM_TYPE", itemType);
        }
        reinjectBundle(b);
    }

    /**
     * Reads the GenericDetailsConfig that handleNewBundle loaded just before and instantiates the
     * class it gives for the item type through its no-argument constructor. On failure it reports
     * error 5402 or 5403 and returns null.
     */
    private GenericDetailsContext createDelegate() {
        GenericDetailsConfig config = (GenericDetailsConfig) getCurrentItem();
        GenericDetailsContext delegate = null;

        try {
            delegate = (GenericDetailsContext) config.getDetailsClass(getItemType()).newInstance();
            // The delegate's onMenuItemSelected passes this parent list on to onOptionSelected.
            delegate.setParentList(this);
        } catch (InstantiationException e) {
            ErrorReporter.showError(new CodedException(e, 5402L), 5402);
        } catch (IllegalAccessException e) {
            ErrorReporter.showError(new CodedException(e, 5403L), 5403);
        }

        return delegate;
    }

    /**
     * Only required fields count; the fragment toggles and reloads only for these.
     */
    public static boolean isActionable(FieldRecord field) {
        return field != null && field.isRequired();
    }

    @Override
    public final String getTitle() {
        return ownerTitle == null ? delegate.getMenuLabel() : ownerTitle;
    }

    @Override
    public final String getHeaderText() {
        return delegate.getHeaderText();
    }

    public final GenericDetailsContext getDelegate() {
        return delegate;
    }

    @Override
    public Intent createIntent(Context ctx) {
        return new Intent(ctx, eGenericDetailsListV2.class);
    }

    public final void inflateMenu(Menu menu, MenuInflater inflater, Context activity) {
        delegate.inflateMenu(menu, inflater, activity);
    }

    @Override
    protected final void populate(List target) {
        // Unlike the base populate, the selection map goes along, so collapsed sections are left
        // out.
        delegate.buildDetailsItems(this, delegateItems, target, selectionMap);
    }

    @Override
    public final void onData(PackageRegistry cache) {
        // The base class reads the same package into its own fields; here the items and owner are
        // kept separately for this class's getters.
        super.onData(cache);

        if (hasCachedData(cache)) {
            FormModule module = (FormModule) cache.getPackageByKey(cacheKey);
            this.delegateItems = module.getItems();

            MenuRecord paymentData = module.getPaymentData();
            if (paymentData != null) {
                this.ownerTitle = paymentData.getOwner();
            } else {
                this.ownerTitle = null;
            }
        }

        // Runs on every call, even when the "GD" package is not yet in the cache.
        delegate.loadDetails(cache);
    }

    @Override
    public void showForm(QueryCollection queries) throws CodedException {
        super.showForm(queries);

        // The selection map is rebuilt only when the answered queries include this parameter's
        // "GD" package.
        if (queries.containsItem(new PackageKey("GD", getParameter()))) {
            FormModule module = (FormModule) ClientSession.getInstance().fetch(cacheKey);
            delegateItems = module.getItems();

            // Cleared first so keys from an earlier form do not survive.
            selectionMap.clear();

            for (FieldItem item : (List<FieldItem>) delegateItems) {
                final FieldRecord field = item.getHandler();

                // A required field starts as its read-only flag and a non-required one starts as
                // true. For example, a required field that is not read-only starts false, so its
                // section stays hidden until toggled. Items without a handler get no entry.
                if (isActionable(field)) {
                    selectionMap.put(field.getKey(), field.isReadOnly());
                } else if (field != null && !field.isRequired()) {
                    selectionMap.put(field.getKey(), true);
                }
            }
        }
    }

    public final boolean onMenuItemSelected(MenuItem item) {
        return delegate.onMenuItemSelected(item);
    }

    public final void toggleSelection(FieldRecord field) {
        final String key = field.getKey();
        // The key must already be in the map; for an absent key the null value is unboxed and
        // throws.
        final Boolean selectedBeforeToggle = (Boolean) selectionMap.get(key);
        selectionMap.put(key, !selectedBeforeToggle);
    }

    @Override
    public final boolean shouldRestore(Bundle previousArgs) {
        // Restores only when both the parameter and the item type equal the current arguments;
        // previousArgs must hold a "PARAMETR" string.
        return previousArgs.getString("PARAMETR").equals(getArguments().getString("PARAMETR")) && previousArgs.getInt("ITEM_TYPE") == getArguments().getInt("ITEM_TYPE");
    }

    public final boolean isChecked(FieldRecord field) {
        final String key = field.getKey();
        // Same precondition as toggleSelection: an absent key throws on unboxing.
        return (Boolean) selectionMap.get(key);
    }

    @Override
    public final boolean handleNewBundle(Bundle newBundle) {
        // Drops requests still queued for the previous bundle before the new ones are enqueued.
        loader.flush();
        super.handleNewBundle(newBundle);

        // Must precede createDelegate, which reads the loaded configuration as the current item.
        loadItem("eu.pelravex.mobilebanking.system.configuration.eGenericDetailsConfig");
        this.delegate = createDelegate();
        // Injects the delegate's bundle fields, such as PACKAGE_INDEX and PAGE_NUMBER, and stores
        // the parameter as its details key.
        delegate.setup(getParameter(), newBundle);

        cacheKey = new PackageKey("GD", getParameter());
        // The item type goes into the key, so each type of the same parameter is a separate
        // package.
        cacheKey.putValue(FormModule.ITEM_LIST_KEY, getItemType());
        loader.enqueue(cacheKey);

        // Fills the delegate's record at once from data already in the primary cache; onData
        // repeats this when new data arrives.
        delegate.loadDetails(ClientSession.getInstance().getCache().getPrimary());

        GenericDetailsContext delegateLoader = this.delegate;
        CommandChannel loader = this.loader;
        if (delegateLoader.getCacheKey() != null) {
            loader.enqueue(delegateLoader.getCacheKey());
        }

        // A fresh empty map; showForm fills it once the form package is answered.
        selectionMap = new HashMap();
        return false;
    }

    @Override
    public WindowDescription createDataSource() {
        return new WindowDescription(-167, getParameter());
    }

    /**
     * @return the items
     */
    @Override
    public final List getDetailItems() {
        return delegateItems;
    }

}
