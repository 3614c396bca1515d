/*
 * Runs the first login stage behind eLoginFirstStageForm, the activity that createIntent returns.
 * The constructor reads the balance-indicator setting and clears the offline registry. It then
 * installs LoginEventHandler for failures and FilteredEventListener for successes, and builds the
 * LoginResultHandler and PushHandler that those handlers forward to. requestLogin sends the
 * login-init request and performLogin sends the credentials, both through the same controller. A
 * successful response holding the "PR" package reaches showForm, which opens the next window and
 * closes this one. getActiveFlags picks the capability set from firstLogin, and both this class
 * and the form consult it to decide which steps and fields exist.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.config4.EAccessConfig;
import backup.BackupSettings;
import backup.BackupSettingsGroup;
import app.config2.AppSettings;
import app.config2.Capabilities;
import app.config2.EncryptedField;
import app.config2.Feature;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.AppPreferences;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;
import login.session.LoginInfo;
import menu.WindowDescription;
import app.offline.PackageKey;
import app.offline.Registry;
import app.products.ServiceLocator;
import app.records.RecordEntry;
import app.records.RecordTable;
import app.push.PushHandler;
import app.query.QueryCollection;
import app.query.ExtendedResponseListener;
import app.session.DeviceType;
import app.session.LoginInitRequest;
import app.session.SessionRequests;
import util.BundleField;
import app.util.IntUtils;
import app.config.whatnew.WhatNewConfig;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

/**
 * Controller obsługujący logowanie do aplikacji.
 */
public final class LoginController extends BankingFormBase {

    /**
     * When set, performLogin encrypts the password with it before sending; when null, the password
     * goes out as typed.
     */
    EncryptedField passwordCipher;
    /**
     * Read by eLoginFirstStageForm.onStateChanged to switch the form into its password step, with
     * mask and image.
     */
    boolean imageAuthentication = false;

    private boolean reactivationAvailable = true;

    /** Flaga wskazująca, czy ma wyświetlać się wskaźnik salda */
    protected int balanceIndicator = 0;

    private View.OnClickListener reactivateClickListener = new ReactivateClickListener(this);

    /**
     * Receives the success results that the push handler declines, via FilteredEventListener.
     */
    protected LoginResultHandler formController;
    /**
     * Gets the first look at each successful result's store; it is built with gcmAction.
     */
    protected PushHandler menuController;
    /**
     * Source of both capability sets that getActiveFlags chooses between.
     */
    private AppSettings loginProfiles;

    /**
     * Parametr otwieranego okna
     */
    @BundleField(key = "PARAMETR")
    protected int windowParameter;

    /**
     * Passed to PushHandler in the constructor.
     */
    @BundleField(key = "GCM_ACTION")
    protected LoginInfo gcmAction;

    /**
     * Handed on to LoginResultHandler, and nested into every launcher that
     * buildAdditionalWindowLauncher builds.
     */
    @BundleField(key = "ADDTIONAL_WINDOW_LAUNCHER")
    protected WindowLauncherBuilder additionalWindowLauncher;

    /**
     * Selects between the pin and selected-screen capability sets and is sent with the login-init
     * and auth requests; onKeyUp also uses it to decide whether the back question appears.
     */
    @BundleField(key = "IS_FISRT_LOGIN")
    boolean firstLogin;

    /**
     * Flaga wskazująca, czy proces, którego elementem jest logowanie jest uruchamiany po zakończeniu IdleTimera
     */
    @BundleField(key = "RUN_FROM_INACTIVITY_MONITOR")
    private boolean runFromInactivityMonitor;

    /**
     * Konstruktor.
     *
     * @param session the session
     */
    public LoginController(Bundle session) {
        super(session);

        // The balance-indicator flag is read from the "AZ" group before the Registry.clear() call
        // below. A missing group or row leaves balanceIndicator at 0, and a value that is not a
        // decimal integer makes parseInt throw NumberFormatException out of the constructor.
        BackupSettingsGroup backupSet = (BackupSettingsGroup) Registry.getInstance().find("AZ");
        if (backupSet != null) {
            BackupSettings setting = (BackupSettings) backupSet.getInfo().findRowByKey("EMB_BalanceIndicator_Enabled");
            if (setting != null) {
                balanceIndicator = Integer.parseInt(setting.getValue());
            }
        }

        Registry.getInstance().clear();

        // Both handlers take this controller: failures go to LoginEventHandler, successes go to
        // FilteredEventListener, which forwards to the formController and menuController created
        // just below.
        getController().setFailureHandler(new LoginEventHandler(this, this));
        getController().setSuccessHandler(new FilteredEventListener(this, this));

        loadAccount(EAccessConfig.configName);
        // formController gets the additionalWindowLauncher bundle value as it stands after
        // super(session).
        formController = new LoginResultHandler(this, getController());
        formController.launcherBuilder = additionalWindowLauncher;
        menuController = new PushHandler(this, getController(), gcmAction);
        loginProfiles = AppSettings.getSettingsValue();

        eMobileBankingApp.getConfiguration();

        eMobileBankingApp.getSettings().isDemoMode();

        reactivationAvailable = false;

        // This must follow the loginProfiles assignment, because getActiveFlags reads it. With
        // FirstStageAutoResponse, the login-init request is sent at once with a null login, before
        // the user types anything.
        if (getActiveFlags().hasCapability(Feature.FirstStepAutoResponse)) {
            requestLogin(null);
        }

        AppPreferences sess = eMobileBankingApp.getSession();
        // Counts one more logon each time this controller is constructed.
        sess.setLogonCount(sess.getLogonCount() + 1);
    }

    /**
     * Stops the application lifecycle and then registers the login callback, in that order.
     */
    static void endSession() {
        eMobileBankingApp app = eMobileBankingApp.getInstance();
        app.getLifecycle().stop();
        app.registerLoginCallback();
    }

    /**
     * Buduje WindowLauncherBuilder otwierający menu główne dla aktywnego profilu albo listę profili.
     *
     * @return Obiekt buildera
     */
    private WindowLauncherBuilder buildAdditionalWindowLauncher() {
        // A single profile is taken as is, whatever its active state. With several, the first
        // active one in table order wins; for example, three profiles with only index 1 active
        // select index 1. An empty table, or one with no active profile, leaves record null.
        RecordTable profile = ServiceLocator.getProfile();
        int profileCount = profile.size(), counter = 0;
        RecordEntry record = null;

        if (profile.size() == 1) {
            record = (RecordEntry) profile.getRow(0);
        } else {
            while ((counter < profileCount) && (record == null)) {
                RecordEntry recTmp = profile.getRecord(counter++);
                if (recTmp.isActive()) {
                    record = recTmp;
                }
            }
        }

        WindowLauncherBuilder windowLauncherBuilder = null;
        // A chosen profile becomes the settings' login handler, and the app is marked active,
        // before the builder for window -6 is made. Without a profile, the what's-new version is
        // saved and the profile-list builder is set to close on back.
        if (record != null) {
            eMobileBankingApp.getInstance().setActive(true);
            eMobileBankingApp.getSettings().setLoginHandler(record);

            windowLauncherBuilder = eWindowManager.newBuilder(-6)
                    .withObject("ADDTIONAL_WINDOW_LAUNCHER", additionalWindowLauncher);
        } else {
            eMobileBankingApp.getSession().saveWhatsNewVersion();

            windowLauncherBuilder = eWindowManager.newBuilder(-5)
                    .withObject("ADDTIONAL_WINDOW_LAUNCHER", additionalWindowLauncher)
                    .withBoolean("PROFILE_LIST_CLOSE_ON_BACK", true);
        }

        return windowLauncherBuilder;
    }

    public final boolean getImageAuthentication() {
        return imageAuthentication;
    }

    /**
     * Gets the first login.
     *
     * @return the first login
     */
    public final boolean getFirstLogin() {
        return firstLogin;
    }

    public final boolean getRunFromInactivityMonitor() {
        return runFromInactivityMonitor;
    }

    @Override
    public final Intent createIntent(Context context) {
        return new Intent(context, eLoginFirstStageForm.class);
    }

    /**
     * Request login.
     *
     * @param login the login
     */
    public final void requestLogin(String login) {
        // When IntUtils.isUnset reports windowParameter as unset, a LoginInitRequest carrying it
        // is started on the controller; otherwise SessionRequests.loginInit sends only the login
        // and firstLogin. login is null when the constructor triggers this call.
        if (IntUtils.isUnset(windowParameter)) {
            SessionRequests.getInstance();
            ExtendedResponseListener controller = getController();
            new LoginInitRequest(login, firstLogin, windowParameter).start(controller);
        } else {
            SessionRequests.getInstance();
            SessionRequests.loginInit(getController(), login, firstLogin);
        }
    }

    /**
     * Perform login.
     *
     * @param login the login
     * @param password the password
     * @param pinClickString the pin click string
     * @param pinMask the pin mask
     * @param dt the dt
     * @throws UnsupportedEncodingException the unsupported encoding exception
     * @throws NoSuchAlgorithmException the no such algorithm exception
     */
    public final void performLogin(String login, String password, String pinClickString, String pinMask,
            DeviceType dt) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        String encryptPass = password;
        // The login serves as the second argument to encrypt. Its exceptions propagate to the
        // caller; eLoginFirstStageForm.performLoginAction reports them with code 535.
        if (passwordCipher != null) {
            encryptPass = passwordCipher.encrypt(password, login);
        }

        SessionRequests.getInstance();
        SessionRequests.loginAuth(getController(), login, encryptPass, pinClickString, firstLogin, pinMask, dt);
    }

    /**
     * Po zalogowaniu z powodzeniem (nie błędem!), otwieramy domyślne okno programu.
     */
    @Override
    public final void showForm(QueryCollection cf) {

        boolean profileRejected = false;

        // Only a response containing the "PR" package moves on; any other collection leaves the
        // window as it is.
        if (cf.containsItem(new PackageKey("PR"))) {
            try {
                RecordTable profile = ServiceLocator.getProfile();
                // Exactly one profile lacking flag 0 is rejected: the error is shown,
                // WithoutRefreshRunnable closes the window afterwards, and nothing else in this
                // method runs. With two or more profiles this check is skipped.
                if (profile.size() == 1 && !profile.getRecord(0).hasFlag((byte) 0)) {
                    profileRejected = true;
                    ErrorReporter.showErrorThen(new CodedException(), new WithoutRefreshRunnable(this));
                }
                if (!profileRejected) {
                    eMobileBankingApp.getConfiguration();
                    eMobileBankingApp.getModules().get(WhatNewConfig.configName);
                    WhatNewConfig.isWhatNewEnabled();

                    // With what's-new pending, the what's-new window is opened carrying the
                    // follow-up launcher, which is built first, so its profile choice is already
                    // applied. A failure there is reported with code 180, and the finish message
                    // below is still sent.
                    if (eMobileBankingApp.getSession().isWhatsNewPending()) {
                        try {
                            WindowLauncherBuilder windowLauncherBuilder = eWindowManager
                                    .newBuilder(-41).withString("PARAMETR", "WHATS_NEW")
                                    .withObject("ADDTIONAL_WINDOW_LAUNCHER", buildAdditionalWindowLauncher());
                            eMobileBankingApp.getSession().saveWhatsNewVersion();
                            launchWindow(windowLauncherBuilder);
                        } catch (Exception e) {
                            ErrorReporter.showError(e, 180);
                        }
                    } else {
                        // Otherwise the follow-up window is opened directly, for result with
                        // request code 462.
                        launchWindowForResult(buildAdditionalWindowLauncher(), 462);
                    }

                    // After either launch, this window is closed with the Without_Refresh ordinal
                    // as request code.
                    WindowMessage msg = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
                    msg.requestCode = CloseReason.Without_Refresh.ordinal();
                    sendMessage(msg);
                }
            } catch (Exception e) {
                // Any other exception, including one from the profile check, is reported with code
                // 566 and the window stays open.
                ErrorReporter.showError(e, 566);
            }
        }
    }

    public final boolean shouldFlipTitle() {
        return false;
    }

    @Override
    public final WindowDescription getWindowDescription() {
        // Same id that eLoginFirstStageForm.getWindowId returns.
        return new WindowDescription(-4);
    }

    /**
     * Buduje flagi, które zostają użyte do wyboru wyświetlanych elementów UI na ekranie logowania
     *
     * @return obiekt flag
     */
    public final Capabilities getActiveFlags() {
        // Recomputed on each call, so the answer follows firstLogin and loginProfiles as they are
        // when asked.
        if (firstLogin) {
            return loginProfiles.getPinCapabilities();
        } else {
            return loginProfiles.getSelectedScreen();
        }
    }

    public final boolean getReactivationAvailable() {
        return reactivationAvailable;
    }

    public final View.OnClickListener getReactivateClickListener() {
        return reactivateClickListener;
    }

    public final AppSettings getLoginProfiles() {
        return loginProfiles;
    }
}
