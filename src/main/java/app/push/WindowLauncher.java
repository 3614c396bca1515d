/*
 * Builds the window launch for a push record and hands it to the host controller. buildLauncher
 * creates a builder for the window number held in the record's height, marks it to exit the app on
 * back, and passes the record's label. It then copies the record's owner data into the builder's
 * bundle and wraps it in a second builder for window -6, which is what the host launches. relaunch
 * repeats launch with the same record.
 */
package app.push;

import app.detail.DetailRecord;
import app.offline.Dictionary;
import login.session.LoginInfo;
import navigation.WindowExitMode;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

public final class WindowLauncher {

    WindowController host;

    DetailRecord request;

    LoginInfo builderCallback;

    public WindowLauncher(WindowController host, DetailRecord request, LoginInfo builderCallback) {
        this(host, request);
        this.builderCallback = builderCallback;
    }

    public WindowLauncher(WindowController host, DetailRecord request) {
        this.host = host;
        this.request = request;
    }

    public final void launch() {
        final WindowLauncherBuilder additionalWindow = buildLauncher();
        host.launchWindow(additionalWindow);
    }

    public final void relaunch() {
        launch();
    }

    public final WindowLauncherBuilder buildLauncher() {
        // create specific window to push data
        final WindowLauncherBuilder launcherBuilder = eWindowManager.newBuilder(request.getHeight());
        WindowExitMode defaultMode = WindowExitMode.NORMAL;
        launcherBuilder.withObject("EXIT_ON_BACK", WindowExitMode.EXIT_APP);
        launcherBuilder.withObject("PARAMETR", (Object) request.getLabel());
        // push content to window - we put all given data here
        Dictionary partialData = request.getOwner();
        // A record with no owner launches with only the exit mode and the label.
        if (partialData != null)
            partialData.writeToBundle(launcherBuilder.getWindowIntent().getBundle());
        // the specific window is wrapped in an additional launcher
        return eWindowManager.newBuilder(-6).withObject("ADDTIONAL_WINDOW_LAUNCHER", launcherBuilder);
    }
}
