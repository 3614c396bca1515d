/*
 * Base activity for the stocks screens that implements the bottom bar navigation. bindViews wires
 * the top and bottom action bars and registers the activity as the bottom bar's listener. Each of
 * the five show methods closes the current banking controller with Closed_By_Developer, opens the
 * requested screen and passes 0, 0 to ActivityTransitions.overridePendingTransition. The back key
 * is intercepted so the user is asked before leaving, and the static resumed flag follows the
 * onResume and onPause calls of all stocks activities.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import app.resources.StringIds;
import app.resources.ViewIds;
import app.util2.ActivityTransitions;

import android.app.AlertDialog;
import android.view.KeyEvent;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.eActionBar;
import eu.pelravex.mobilebanking.ui.bankingactivity.eBankingActivity;
import eu.pelravex.mobilebanking.ui.stocks.edit.StocksEditRequest;
import eu.pelravex.mobilebanking.ui.stocks.information.StocksInformationRequest;
import eu.pelravex.mobilebanking.ui.stocks.list.StocksListScreen;

public abstract class eStocksBankingActivity extends eBankingActivity implements StocksNavigationListener
{

    /**
     * Static, so one flag is shared by every stocks activity: the latest onResume sets it and the
     * latest onPause clears it.
     */
    public static boolean resumed = false;
    public eStocksActionBarBottom actionBarBottom = null;

    /**
     * Must run after setContentView, because it looks the bars up in the current layout; a layout
     * without the bottom bar leaves actionBarBottom null and registers no listener.
     */
    protected final void bindViews()
    {
        actionBar = (eActionBar) findViewById(ViewIds.action_bar);
        actionBarBottom = (eStocksActionBarBottom) findViewById(ViewIds.action_bar_bottom);
        if (actionBarBottom != null)
        {
            actionBarBottom.setListener(this);
        }
    }

    @Override
    public void showInformation()
    {
        // The current controller is closed before the next screen is opened, the same order every
        // show method here uses.
        getBankingController().closeWithReason(CloseReason.Closed_By_Developer);
        new StocksInformationRequest("STOCK_INFO_SUB").open();
        ActivityTransitions.overridePendingTransition(this, 0, 0);
    }

    @Override
    protected void onViewRefresh(boolean configurationChanged)
    {
        super.onViewRefresh(configurationChanged);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Back is handled on key up and only for a tracked event; after the dialog is shown the
        // method returns false without calling the superclass, so the default back handling is
        // skipped. Other keys fall through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isKeyTracked(event))
        {
            showLeaveDialog();
            return false;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        resumed = true;
    }

    @Override
    public void showList()
    {
        getBankingController().closeWithReason(CloseReason.Closed_By_Developer);
        new StocksListScreen().open();
        ActivityTransitions.overridePendingTransition(this, 0, 0);
    }

    @Override
    public final void showEdit()
    {
        getBankingController().closeWithReason(CloseReason.Closed_By_Developer);
        new StocksEditRequest().open();
        ActivityTransitions.overridePendingTransition(this, 0, 0);
    }

    /**
     * Cancel only dismisses the dialog, while Ok closes the banking controller through
     * LeaveConfirmListener.
     */
    protected void showLeaveDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(StringIds.IDS_INFORMATION));
        builder.setMessage(getString(StringIds.IDS_VMB_STOCK_LEAVE_MESSAGE));
        builder.setNegativeButton(getString(StringIds.IDS_CANCEL), new LeaveCancelListener(this));
        builder.setPositiveButton("Ok", new LeaveConfirmListener(this));
        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void showNews()
    {
        getBankingController().closeWithReason(CloseReason.Closed_By_Developer);
        new StocksNewsFragment().open();
        ActivityTransitions.overridePendingTransition(this, 0, 0);
    }

    @Override
    public void showStatistics()
    {
        getBankingController().closeWithReason(CloseReason.Closed_By_Developer);
        new StocksStatisticsFragment().open();
        ActivityTransitions.overridePendingTransition(this, 0, 0);
    }
}
