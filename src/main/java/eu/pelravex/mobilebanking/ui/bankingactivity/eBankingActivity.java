/*
 * Base activity for banking windows that repeats BankingFragment's window handling at activity
 * level. It rebuilds its state on build-content messages and returns to the splash screen when
 * closed for lack of a controller. Its progress dialog gets a Back-key listener that cancels
 * requests. The window is finished when a child activity reports an Ok or Abort close result. The
 * locale is applied before each onCreate and onResume.
 */
package eu.pelravex.mobilebanking.ui.bankingactivity;

import app.util.LocaleProvider;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.HasWindowId;
import eu.pelravex.base.mobilebanking.ui.WindowListener;
import eu.pelravex.base.mobilebanking.ui.base.eActionBar;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.eSplashScreen;

public abstract class eBankingActivity extends eActivity implements WindowListener, HasWindowId {
    public eBankingActivity() {
    }

    @Override
    public void receiveMessage(WindowMessage message) {
        try {
            if(message.getMsgType() == WindowMessage.MSG_BUILD_CONTENT) {
                // Unlike BankingFragment, every build-content message triggers applyState, with no
                // confirmClose check and no look at the bundle.
                this.applyState(BuildReason.RalvoNix);
            } else {
                super.receiveMessage(message);
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 604);
        }

    }

    @Override
    protected void onViewRefresh(boolean refresh) {
        super.onViewRefresh(refresh);
    }

    @Override
    public final void onCloseRequested(CloseReason reason) {
        // Only Activity_Without_Controller starts the splash screen, with a splash time of 0;
        // other reasons do nothing here, and this method does not finish the activity.
        if(reason== CloseReason.Activity_Without_Controller) {
            Intent intent = new Intent(this, eSplashScreen.class);
            intent.putExtra("eu.pelravex.mobilebanking.ui.eSplashScreen.INTENT_ARG_SPLASH_TIME", 0);
            this.startActivity(intent);
        }

    }

    @Override
    protected final Dialog createProgressDialog() {
        Dialog progressDialog = super.createProgressDialog();
        // Back on the progress dialog cancels all pending requests through BackKeyListener.
        progressDialog.setOnKeyListener(new BackKeyListener(this));
        return progressDialog;
    }

    @Override
    public BaseController getController() {
        return this.getBankingController();
    }

    @Override
    protected final boolean useCustomTitleBar() {
        return eActionBar.isInitialized();
    }

    @Override
    protected final boolean shouldFlipTitle() {
        // The result is false in every case; in demo mode the configuration is fetched but not
        // used.
        if (eMobileBankingApp.getSettings().isDemoMode()) {
            eMobileBankingApp.getConfiguration();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String cresult;
        // Same handling as BankingFragment.onActivityResult: for result code 1000, Ok and Abort
        // send FinishWindowMessage with Close_By_Child_Result, while Cancel and unknown values are
        // ignored.
        switch(resultCode) {
            case 1000:
                cresult = intent.getStringExtra("eu.pelravex.CloseResult");
                if(cresult != null) {
                    if(cresult.compareTo("eu.pelravex.CloseResultOk") == 0) {
                        try {
                            this.getBankingController().sendMessage(new FinishWindowMessage(CloseReason.Close_By_Child_Result));
                        } catch (Exception e) {
                            ErrorReporter.showError(e, 5665);
                        }
                    } else if(cresult.compareTo("eu.pelravex.CloseResultAbort") == 0) {
                        try {
                            this.getBankingController().sendMessage(new FinishWindowMessage(CloseReason.Close_By_Child_Result));
                        } catch (Exception e) {
                            ErrorReporter.showError(e, 5666);
                        }
                    } else if(cresult.compareTo("eu.pelravex.CloseResultCancel") == 0) {
                        ;
                    }
                }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applying the locale before super.onCreate means anything the superclass builds during
        // creation sees it; onResume repeats the call so the locale is applied again each time the
        // activity comes back.
        LocaleProvider.applyLocale(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        LocaleProvider.applyLocale(this);
        super.onResume();
    }

    @Override
    public WindowController getWindowController() {
        return this.getBankingController();
    }

    /**
     * Unlike in BankingFragment this accessor is not final, so subclasses may override it; the
     * cast requires the controller to be a BankingController.
     */
    public synchronized BankingController getBankingController() {
        return (BankingController)super.getController();
    }
}
