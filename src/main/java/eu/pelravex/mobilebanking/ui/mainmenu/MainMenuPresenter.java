/*
 * Controller for the main menu screen. It enqueues the menu ("MN") and profile ("PR") packages,
 * builds list or grid items according to its view mode, and runs the tell-a-friend flow. It also
 * holds a window launcher from its bundle for the fragment to take once. showForm routes results:
 * a TELL_FRIEND notification result opens a share, and anything else loads the menu section as the
 * data source and lets the base class build the list.
 */
package eu.pelravex.mobilebanking.ui.mainmenu;

import app.postprocess.RequestCallback;
import app.util.CommunicationActions;
import util.BundleKey;
import app.util.ResourceHelper;

import app.resources.StringIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.WindowDescription;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.base.mobilebanking.ui.base.grid.GridItem;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.AbstractDynamicListFragment;
import eu.pelravex.mobilebanking.ui.settings.LayoutMode;

import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import client.ClientSession;
import contacts.ContactSettings;
import contacts.ContactSettingsGroup;
import contacts.ContactSettingsSection;
import mobile.minutes.MinutesSection;
import gridmodel.BaseListItem;
import app.items.ItemData;

import java.util.List;

public class MainMenuPresenter extends AbstractDynamicListFragment {
    /**
     * Replaced in the constructor by the session's menu type; MainMenuFragment keeps it in sync
     * through setViewMode.
     */
    protected LayoutMode viewMode = LayoutMode.List;
    /**
     * Annotated with the same key that MainMenuDynamicActivity reads from its extras, and handed
     * out once through takeWindowLauncher.
     */
    @BundleKey(
            key = "ADDTIONAL_WINDOW_LAUNCHER"
    )
    protected eWindowManager.WindowLauncherBuilder windowLauncherBuilder;

    public MainMenuPresenter(Bundle b) {
        super(b);
        this.viewMode = eMobileBankingApp.getSession().getMenuType();
        this.loader.enqueue(new PackageKey("MN"));
        // "PR" is the package MainMenuFragment checks in the cache before offering profile
        // switching.
        this.loader.enqueue(new PackageKey("PR"));
        ((RequestCallback) this.getController()).setSuccessHandler(new MainMenuErrorCallback(this, this));
    }

    private void showTellFriend(ContactSettingsSection c) {
        // In demo mode a section with no contact gives the tell-a-friend string; otherwise the
        // contact's phone is used.
        String number = eMobileBankingApp.getSettings().isDemoMode() ? (c.isEmpty() ? ResourceHelper.getString(StringIds.IDS_TELL_FRIEND) : ((ContactSettings) c.firstItem()).getPhone()) : ((ContactSettings) c.firstItem()).getPhone();
        // The chosen text is handed to a share action; in demo mode it can be the tell-a-friend
        // string instead of a phone.
        CommunicationActions.shareText(this.getActivityContext().getContext(), number);
    }

    public final void tellFriend() {
        // Same key that showForm checks to recognise the answer to this request.
        PackageKey key = new PackageKey("NF", "TELL_FRIEND");

        try {
            if (!ClientSession.getInstance().getCache().contains(key)) {
                QueryCollection ex = new QueryCollection();
                // If the notification is not cached, it is requested with this controller as the
                // only listener; showForm sees the key in the answer and shows the share. If it is
                // cached, the share is shown at once.
                ex.setNotify(false);
                ex.setListenerOnly(this.getController());
                ex.insertItem(key);
                ClientSession.getInstance().applyUpdate(ex);
            } else {
                this.showTellFriend(ServiceLocator.getNotifications("TELL_FRIEND"));
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 72);
        }

    }

    public final eWindowManager.WindowLauncherBuilder takeWindowLauncher() {
        // Read-and-clear, so a second call returns null until the field is set again.
        eWindowManager.WindowLauncherBuilder result = this.windowLauncherBuilder;
        this.windowLauncherBuilder = null;
        return result;
    }

    public final LayoutMode getViewMode() {
        return this.viewMode;
    }

    @Override
    public Intent createIntent(Context context) {
        return null;
    }

    @Override
    protected final BaseListItem createDynamicItem(ItemData dynamicData) {
        BaseListItem result = null;
        // List uses the base item and Grid a GridItem built with the activity context. Wheel, or
        // any other mode, yields null.
        if (this.viewMode == LayoutMode.List) {
            result = super.createDynamicItem(dynamicData);
        } else if (this.viewMode == LayoutMode.Grid) {
            result = new GridItem(this.getActivityContext().getContext(), dynamicData);
        }

        return result;
    }

    public final void setViewMode(LayoutMode viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    protected void populate(List models) {
        if (this.dataSource != null) {
            // dataSource is set in showForm; when present, dataItems is replaced by its filtered
            // list before the base populate runs.
            this.dataItems = this.dataSource.filterToList((byte) 25);
        }

        super.populate(models);
    }

    @Override
    public final void showForm(QueryCollection models) throws CodedException {
        // A tell-a-friend result shows the share from the group's "INF" section and skips the base
        // showForm, so the menu is not rebuilt.
        if (models.containsItem(new PackageKey("NF", "TELL_FRIEND"))) {
            PackageKey groupLabel = new PackageKey("NF", "TELL_FRIEND");
            ContactSettingsGroup group = (ContactSettingsGroup) ClientSession.getInstance().fetch(groupLabel);
            ContactSettingsSection section = (ContactSettingsSection) group.getChild("INF");
            this.showTellFriend(section);
        } else {
            try {
                // The "MN" section's group becomes the data source that populate filters. Failures
                // go to ErrorReporter.rethrowAsAppError with code 5525.
                MinutesSection profiles = (MinutesSection) ClientSession.getInstance().fetch(new PackageKey("MN"));
                this.dataSource = profiles.getMmiGroup();
            } catch (Exception e) {
                ErrorReporter.rethrowAsAppError(e, 5525);
            }

            super.showForm(models);
        }

    }

    @Override
    public final WindowDescription createDataSource() {
        // The data source is described by window id -6, the same id the fragment and the activity
        // return.
        return new WindowDescription(-6);
    }
}
