/*
 * Controller of the activation window that sends the two activation requests and finishes
 * activation. The constructor installs ActivationCommunicationListener as failure handler and
 * loads the settings. When FirstStepAutoResponse is on, it starts the init request at once without
 * a login. sendActivationCode and sendActivationRequest start ActivationInitRequest and
 * ActivationAuthRequest on the same controller, and the listener flips the activating flag that
 * the form reads. When the PR key arrives, showForm closes the window and moves on to profile
 * handling.
 */
package app.activation2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.activation.ActivationInfo;

import app.config2.AppSettings;
import app.config2.Feature;

import app.config4.EAccessConfig;

import menu.WindowDescription;

import app.offline.PackageKey;


import app.products.ServiceLocator;

import app.query.ExtendedResponseListener;
import app.query.QueryCollection;

import app.records.RecordEntry;
import app.records.RecordTable;

import app.session.ActivationAuthRequest;
import app.session.ActivationInitRequest;
import app.session.SessionRequests;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

public final class ActivationPresenter extends BankingFormBase {

    /**
     * ActivationCommunicationListener sets this flag: true after a successful init, false after a
     * warning on the auth request.
     */
    protected boolean activating = false;
    private ActivationInfo cachedSetup;
    private AppSettings accessSettings;

    @Override
    public final WindowDescription getWindowDescription() {
        return new WindowDescription(-1);
    }

    public ActivationPresenter(Bundle bundle) {
        super(bundle);
        try {
            // The listener receives this presenter twice, once as its presenter and once as its
            // base controller.
            getController().setFailureHandler(new ActivationCommunicationListener(this, this));
            loadMenuItems();
            loadAccount(EAccessConfig.configName);
            // Missing settings raise an exception that the catch below reports with code 6130. In
            // that case accessSettings stays null for callers of getAccessSettings.
            if(AppSettings.getSettingsValue() != null) {
                accessSettings = AppSettings.getSettingsValue();
            } else {
                throw new NullPointerException("eAccessSettings.getInstance() return null.");
            }
            if (accessSettings.getTokenCapabilities().hasCapability(Feature.FirstStepAutoResponse)) {
                // With the automatic first step the init request carries a null id. Otherwise
                // ActivationNextClickListener sends the typed login.
                sendActivationCode((String) null);
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 6130);
        }
    }

    public final void sendActivationCode(String id) {
        SessionRequests.getInstance();
        ExtendedResponseListener controller = getController();
        new ActivationInitRequest(id).start(controller);
    }

    public final void sendActivationRequest(String login, String password, String phone) {
        SessionRequests.getInstance();
        ExtendedResponseListener controller = getController();
        new ActivationAuthRequest(login, password, phone).start(controller);
    }

    @Override
    public final void showForm(QueryCollection queries) {
        // Only the PR package key finishes activation. It is the key that
        // ActivationCommunicationListener.requestActivation queues.
        if (queries.containsItem(new PackageKey("PR"))) {
            try {
                WindowMessage closeMessage = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
                // The close message carries the ordinal of After_Communication_Ok_Status as its
                // request code.
                closeMessage.requestCode = CloseReason.After_Communication_Ok_Status.ordinal();

                sendMessage(closeMessage);
                RecordTable profiles = ServiceLocator.getProfile();
                // With exactly one profile, that profile becomes the login handler and the app is
                // marked active before window -6 opens. With zero or several profiles, the profile
                // list opens for result 30 and closes on back.
                if (profiles.size() == 1) {
                    RecordEntry profile = profiles.getRecord(0);
                    eMobileBankingApp.getSettings().setLoginHandler(profile);
                    eMobileBankingApp.getInstance().setActive(true);
                    final WindowLauncherBuilder builder = eWindowManager.newBuilder(-6);
                    launchWindow(builder);
                } else {
                    final WindowLauncherBuilder builder = eWindowManager.newBuilder(-5);
                    builder.withBoolean("PROFILE_LIST_CLOSE_ON_BACK", true);
                    launchWindowForResult(builder, 30);
                }

            } catch (Exception e) {
                ErrorReporter.showError(e, 113);
            }
        }

        // This assignment runs on every call, whether or not PR was present.
        cachedSetup = ActivationInfo.getInstance();
    }

    @Override
    public final boolean isActive() {

        return false;
    }

    public final AppSettings getAccessSettings() {
        return accessSettings;
    }

    public final boolean isActivating() {
        return activating;
    }
    
    @Override
    public final Intent createIntent(Context context) {
            return null;
    }
}
