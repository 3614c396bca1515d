/*
 * Shows two data-usage values and a date read from the session, with each value parsed as a
 * double, formatted to two decimals and followed by unitSuffix. onViewRefresh inflates the layout,
 * looks up the views and wires the clear button to DataCounterClearListener. onStateChanged then
 * fills those views, so it relies on onViewRefresh having run first, or the view fields are still
 * null. The listener writes straight into the package-visible view fields and unitSuffix.
 */
package eu.pelravex.mobilebanking.ui.stocks.datacounter;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;

import android.widget.Button;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.stocks.eStocksBankingActivity;

public class eStocksDataCounterActivity extends eStocksBankingActivity {

    /**
     * Package-visible so DataCounterClearListener can rewrite it after a reset; null until
     * onViewRefresh looks it up.
     */
    TextView inputView;

    TextView outputView;

    TextView clearDateView;

    private Button clearButton;

    /**
     * Appended after both formatted usage values, both here and in DataCounterClearListener, so
     * the two code paths show the same unit.
     */
    public String unitSuffix = " KB";

    public eStocksDataCounterActivity() {
    }

    @Override
    protected final void onStateChanged(BuildReason buildReason) {
        actionBarBottom.selectTab(4);
        String usageIn = eMobileBankingApp.getSession().getDataUsage();
        String usageOut = eMobileBankingApp.getSession().getSecondaryDataUsage();


        // parseDouble throws on a null or non-numeric session value, so the session must hold a
        // number string here.
        inputView.setText(AmountFormatter.format(Double.parseDouble(usageIn), 2) + unitSuffix);
        outputView.setText(AmountFormatter.format(Double.parseDouble(usageOut), 2) + unitSuffix);
        clearDateView.setText(eMobileBankingApp.getSession().getLastSyncDate());
        setTitle(getString(StringIds.IDS_DATA_COUNTER_FORM_TITLE));
    }

    @Override
    protected final void onViewRefresh(boolean reason) {
        super.onViewRefresh(reason);
        // The layout must be set before bindViews and the findViewById calls, which look their
        // views up in it.
        setContentView(LayoutIds.stocks_data_counter);
        bindViews();
        inputView = (TextView) findViewById(ViewIds.stock_datacounter_input);
        outputView = (TextView) findViewById(ViewIds.stock_datacounter_output);
        clearButton = (Button) findViewById(ViewIds.stock_datacounter_button_clear);
        clearDateView = (TextView) findViewById(ViewIds.stock_datacounter_clear_date);
        // setOnClickListener replaces any earlier listener, so repeated refreshes leave one
        // DataCounterClearListener on the new button.
        clearButton.setOnClickListener(new DataCounterClearListener(this));
    }

    @Override
    public final BaseController getController() {
        return (DataCounterModule) super.getBankingController();
    }

    @Override
    public final int getWindowId() {
        return 0;
    }

    @Override
    public final WindowController getWindowController() {
        return (DataCounterModule) super.getBankingController();
    }

    /**
     * Leaving this screen closes the controller directly with Closed_By_Developer instead of
     * asking the user first.
     */
    @Override
    protected final void showLeaveDialog() {
        ((DataCounterModule) super.getBankingController()).closeWithReason(CloseReason.Closed_By_Developer);
    }
}
