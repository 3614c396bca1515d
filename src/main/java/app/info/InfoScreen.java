/*
 * Dialog that shows one notification chosen by a parameter. The constructor optionally switches
 * the query data mode to the bundle's COMUNICATION_TYPE, queues a package request keyed "NF" with
 * the parameter, and adds an OK button. When results arrive, showForm takes the first notification
 * for the parameter and fills the title and body from it. Pressing OK closes the window through
 * InfoOkListener, which then calls runAction to launch an extra window or run onOkAction.
 */
package app.info;

import app.dialog.ActionButton;
import app.dialog.MessageDialogForm;

import contacts.ContactSettings;
import contacts.ContactSettingsSection;

import app.offline.PackageKey;

import app.products.ServiceLocator;

import app.query.QueryCollection;
import app.query.SourceType;

import app.resources.StringIds;

import util.BundleField;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.os.Bundle;

import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

public class InfoScreen extends MessageDialogForm {

    @BundleField(key = "PARAMETR")
    protected String parameter;
    @BundleField(key = "ADDTIONAL_WINDOW_LAUNCHER")
    protected WindowLauncherBuilder launcher;
    private ContactSettings message;
    /**
     * Runs only when no launcher was supplied; it stays null unless set.
     */
    protected Runnable onOkAction = null;

    public InfoScreen(Bundle data) {
        super(data);
        // A missing COMUNICATION_TYPE leaves the query's data mode as it was.
        SourceType type = (SourceType) data.getSerializable("COMUNICATION_TYPE");
        if (type != null) {
            getCommandChannel().getQuery().setDataMode(type);
        }
        // The request uses parameter as it stands once super(data) has returned.
        commandChannel.enqueue(new PackageKey("NF", parameter));
        addButton(new ActionButton("OK", new InfoOkListener(this)));
    }

    @Override
    public final void showForm(QueryCollection container) {
        super.showForm(container);
        ContactSettingsSection informations = ServiceLocator.getNotifications(this.parameter);
        // With no notifications for the parameter, title and text keep whatever super.showForm
        // set.
        if (informations.size() > 0) {
            this.message = (ContactSettings) informations.firstItem();
            String title = this.message.getName();
            // A null, empty or whitespace-only name such as "  " falls back to the default
            // information title.
            if (StringUtils.isNullOrEmpty(title) || title.trim().length() == 0) {
                setTitle(ResourceHelper.getString(StringIds.IDS_INFORMATION_DEFAULT_TITLE));
            } else {
                setTitle(this.message.getName());
            }
            // The body follows a fixed order: the getEmail value is rendered as HTML, otherwise
            // the getPhone value as plain text, otherwise the "no message" string.
            if (this.message.hasEmail()) {
                setHtml(this.message.getEmail());
            } else if (this.message.hasPhone()) {
                setText(this.message.getPhone());
            } else {
                setText(ResourceHelper.getString(StringIds.IDS_INFORMATION_NO_MESSAGE));
            }
        }
    }

    /**
     * The launcher takes precedence over onOkAction and is started with request code 12; the
     * method returns true when either ran and false when neither is set.
     */
    public final boolean runAction() {
        if (launcher != null) {
            launchWindowForResult(launcher, 12);
            return true;
        }
        if (onOkAction != null) {
            onOkAction.run();
            return true;
        }
        return false;
    }
}
