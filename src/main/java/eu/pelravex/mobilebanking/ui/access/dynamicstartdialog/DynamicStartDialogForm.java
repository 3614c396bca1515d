/*
 * Model for the start dialog list. It loads the CF package and the start-menu package, whose menu
 * id depends on whether the app is activated, then fills the list with flagged items wrapped as
 * StartDialogItem. The static layoutMode is shared with DynamicStartDialogFragment. The startKey
 * version follows the activation state, so closing a window reloads the list when the menu
 * changes. showForm also decides whether to open the What's New window.
 */
package eu.pelravex.mobilebanking.ui.access.dynamicstartdialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.config4.StartDialogConfig;
import app.offline.OfflineCache;
import app.offline.PackageKey;
import app.offline.Page;
import app.query.QueryCollection;
import app.query.SourceType;
import app.resources.StringIds;
import app.statements.StatementRoot;
import app.util.CommunicationActions;
import util.BundleField;
import app.util.ResourceHelper;

import cashflow.CashFlowTable;

import client.ClientSession;

import gridmodel.BaseListItem;

import app.items.ItemData;

import menu.MenuRecord;
import menu.WindowDescription;


import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.AbstractDynamicListFragment;
import eu.pelravex.mobilebanking.ui.settings.LayoutMode;

import services.ServiceLocator;

import tu.TuProduct;

import java.util.List;

public class DynamicStartDialogForm extends AbstractDynamicListFragment {

    /**
     * Because this is static, every instance shares it, and DynamicStartDialogFragment updates it
     * from the stored menu type during each build.
     */
    public static LayoutMode layoutMode = LayoutMode.List;

    @BundleField(key = "RUN_FROM_INACTIVITY_MONITOR")
    protected boolean runFromInactivityMonitor;

    @BundleField(key = "COMUNICATION_TYPE")
    protected SourceType communicationType;

    /**
     * Holds either the activated or the non-activated start-menu id, and onWindowClosed compares
     * it with the current state to detect a change.
     */
    private String startMenuId;
    private PackageKey startKey;

    private MenuRecord pdsInfo;

    public DynamicStartDialogForm(Bundle params) {
        super(params);

        communicationType = SourceType.XML_OFFLINE;

        if (runFromInactivityMonitor)  {
            StartDialogConfig config = ServiceLocator.createService(StartDialogConfig.class);
            if(config.isStartDialogEnabled()) {
                getNavigator().showMessage(
                        ResourceHelper.getString(StringIds.IDS_INFORMATION),
                        ResourceHelper.getString(StringIds.IDS_MSG_INACTIVITY2));
            }

        }

        eMobileBankingApp.getModules().get("eu.pelravex.mobilebanking.system.configuration.TutorialConfig");

        startMenuId = getStartMenuId();
        // startKey carries startMenuId as its version, and onWindowClosed updates that version in
        // place instead of creating a new key.
        startKey = new PackageKey("SM", startMenuId);
        PackageKey cfkey = new PackageKey("CF");
        OfflineCache cache = ClientSession.getInstance().getSettings();
        // A missing settings cache counts as not holding CF, so CF is then queued for loading.
        // Otherwise the cached page is invalidated in the session cache and the CF records are
        // fetched, with any failure only printed.
        if(cache != null ? !cache.contains(cfkey) : true) {
            // With no communication type the package is queued unfiltered, otherwise it is
            // filtered by that source type. The start-menu package below follows the same rule.
            if(communicationType == null) {
                loader.enqueue(cfkey);
            } else {
                loader.enqueueWithFilter(cfkey, communicationType);
            }
        } else {
            Page page = cache.load(cfkey);
            if (cache != null && page != null) {
                ClientSession.getInstance().getCache().invalidate(page);
            }
            try {
                ((CashFlowTable) ClientSession.getInstance().fetch(new PackageKey("CF"))).getRecords();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(communicationType == null) {
            loader.enqueue(startKey);
        } else {
            loader.enqueueWithFilter(startKey, communicationType);
        }
    }

    /**
     * showForm calls this in two cases: when the stored What's New id differs from the fetched
     * one, and on a first run when the session counter is set.
     */
    private void showWhatsNew() {
        launchWindowForResult(eWindowManager.newBuilder(261).withString("PARAMETR", "WHATSNEWID"), 1701);
    }

    private static String getStartMenuId() {
        return eMobileBankingApp.getSession().isActivated() ? "EMB_START_MENU_AA" : "EMB_START_MENU_BA";
    }

    /**
     * Shares the tell-friend text through the platform share action, using the activity context.
     * The fragment's options menu calls this.
     */
    public final void tellFriend() {
        String appName = ResourceHelper.getString(StringIds.IDS_TELL_FRIEND);
        Context context = getActivityContext().getContext();
        CommunicationActions.shareText(context, appName);
    }

    @Override
    public Intent createIntent(Context context) {
        return null;
    }

    @Override
    protected final BaseListItem createDynamicItem(ItemData item) {
        return new StartDialogItem(this, item);
    }

    @Override
    public final void onWindowClosed(CloseReason reason) {
        String newVersion = getStartMenuId();
        // Example: if activation finished while another window was open, the id moves from the BA
        // menu to the AA menu, and the list reloads even when the close reason is Without_Refresh.
        // Any reason other than Without_Refresh or Application_Is_Killed also reloads the list.
        boolean isStartMenuChanged = !startMenuId.equals(newVersion);
        boolean isClosedBySideBar = reason != CloseReason.Without_Refresh && reason != CloseReason.Application_Is_Killed;
        if (isStartMenuChanged || isClosedBySideBar) {
            startMenuId = newVersion;
            startKey.setVersion(startMenuId);
            onRefresh(true);
        } else {
            super.onWindowClosed(reason);
        }
    }


    @Override
    protected void populate(List items) {
        // Only items carrying flag 25 are added. The shared dataItems list is read under the
        // ClientSession lock.
        selectNewIcon(items);

        // When dataItems is null, only selectNewIcon runs and no items are added.
        if(dataItems != null) {
            synchronized(ClientSession.getLock()) {
                int size = dataItems.size();
                for (int i = 0; i < size; i++) {
                    ItemData itemData = (ItemData) dataItems.get(i);
                    if (itemData.hasFlag((byte) 25)) {
                        items.add(createDynamicItem(itemData));
                    }
                }
            }
        }
    }

    @Override
    public final void showForm(QueryCollection context) throws CodedException  {
        // The start-menu package may be absent, and in that case pdsInfo keeps its previous value.
        StatementRoot startM = (StatementRoot) ClientSession.getInstance().fetch(startKey);
        if(startM != null) {
            pdsInfo = startM.getPdsInfo();
        }

        // Both the data source assignment and the base showForm run under the same ClientSession
        // lock that populate takes.
        synchronized(ClientSession.getLock()) {
            try {
                dataSource = app.products.ServiceLocator.getSmsMessages(startMenuId);
            } catch (Exception e) {
                ErrorReporter.rethrowAsAppError(e, 452);
            }
            super.showForm(context);
        }

        PackageKey tupkg = new PackageKey("TU", "WHATSNEWID");
        if (context.containsItem(tupkg)) {
            String whatsNewItem = ClientSession.getInstance().fetch(tupkg).getId();
            String version = null;
            OfflineCache settings = ClientSession.getInstance().getSettings();
            if(settings != null && settings.contains(tupkg)) {
                TuProduct sc = (TuProduct) settings.load(tupkg);
                version = sc.getId();
                // Example: if the stored id is A and the fetched id is B, B is stored in the
                // settings cache and What's New opens. On the next show both ids are B and nothing
                // happens. A null fetched id never opens it.
                if (whatsNewItem != null && !whatsNewItem.equals(version)) {
                    TuProduct updatedTuProduct = (TuProduct) ClientSession.getInstance().fetch(tupkg);
                    settings.store(updatedTuProduct);
                    showWhatsNew();
                }
            } else {
                // On the first run the TU package is stored and saved when a settings cache
                // exists. What's New opens only if the session counter is set.
                Page readFromPackage = ClientSession.getInstance().fetch(tupkg);
                if (settings != null) {
                    settings.store(readFromPackage);
                    settings.save();
                }
                if(eMobileBankingApp.getSession().isCounterSet()) {
                    showWhatsNew();
                }
            }

        }
    }

    @Override
    public final WindowDescription createDataSource() {
        return new WindowDescription(3333);
    }
}
