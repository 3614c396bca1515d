/*
 * Fragment that draws a price chart for one currency pair, using its ForexGraphModel controller.
 * fillChart builds the chart from the model's rate rows, pair info (start date and step) and range
 * settings. It is called on view refresh, on build, on message 100 and when the "TG" package
 * arrives for the current pair. Dialog 201 lists the spot pairs; PairChoiceListener passes the
 * pick to the model and calls refresh so the model fetches again. The options menu offers refresh
 * and the pair dialog.
 */
package eu.pelravex.mobilebanking.ui.forex.graph;

import app.offline.PackageKey;
import app.resources.AnimationIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.trading.HistoryRecord;
import app.trading.PriceRecord;
import app.trading.RangeRecord;
import app.trading.VolatilityDescriptor;
import app.util.StringUtils;
import product.tp.TppRecord;
import product.tp.TppSchema;
import app.query.QueryCollection;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingFragment;
import eu.pelravex.mobilebanking.ui.chartview.ChartSeries;
import eu.pelravex.mobilebanking.ui.chartview.eChartDateDoubleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ForexGraphActivity extends BankingFragment {
    /**
     * Looked up again on every onViewRefresh, because the layout is set anew each time.
     */
    private eChartDateDoubleView chartView;

    /**
     * Nothing is drawn unless rates, pair info and range are all present and the rates are
     * non-empty; otherwise the chart keeps what it last showed. Point times start at the history
     * date and move forward by the history count, in seconds, for each point.
     */
    private void fillChart() {
        boolean hasVolatility;
        boolean hasHistory;
        boolean hasRange;
        boolean isValid = true;
        ForexGraphModel model = (ForexGraphModel) ForexGraphActivity.this.getController();
        VolatilityDescriptor volatility = model.getRates();
        HistoryRecord history = model.getPairInfo();
        RangeRecord range = model.getChartSettings();
        if (volatility != null)
            hasVolatility = true;
        else
            hasVolatility = false;
        if (history != null)
            hasHistory = true;
        else
            hasHistory = false;
        if (range != null)
            hasRange = true;
        else
            hasRange = false;

        // A rate descriptor with no rows counts like a missing one.
        boolean disabled = volatility != null ? volatility.isEmpty() : false;
        if (!hasVolatility || !hasHistory || !hasRange || disabled)
            isValid = false;

        if (isValid) {
            chartView.getConfig().setLabelStep(range.getSteps());
            List points = new ArrayList();
            Date date = history.getDate();
            int count = history.getCount();
            long time = date.getTime();
            if (volatility != null) {
                int size = volatility.size();
                // When range low is 1, the series gets high+1 points: real prices for indexes
                // below the row count, and null values after that, so the time axis spans the
                // whole range. Example: high 5 with 3 rows gives 3 prices and 3 empty points.
                if (range.getLow() == 1) {
                    // Pad the series with empty points up to the full range
                    int index = 0;
                    while (index <= range.getHigh()) {
                        if (index < size) {
                            PriceRecord price = (PriceRecord) volatility.getRow(index);
                            points.add(new GraphPoint(ForexGraphActivity.this, new Date(time), Double.valueOf(price.getPrice())));
                        }
                        else
                            points.add(new GraphPoint(ForexGraphActivity.this, new Date(time), null));
                        index++;
                        // Example: a count of 60 puts the points one minute apart.
                        time += (long) (count * 1000);
                    }
                }
                else {
                    // In every other case there is exactly one point per row, with no padding.
                    int index = 0;
                    while (index < size) {
                        PriceRecord price = (PriceRecord) volatility.getRow(index);
                        points.add(new GraphPoint(ForexGraphActivity.this, new Date(time), Double.valueOf(price.getPrice())));
                        index++;
                        time += (long) (count * 1000);
                    }
                }
            }
            ChartSeries series = new ChartSeries();
            // Old series are removed so that only the latest data shows; the paths are then
            // rebuilt and the chart fades in.
            chartView.clearSeries();
            series.addPoints(points);
            chartView.addSeries(series);
            chartView.updatePaths();
            Animation animation = AnimationUtils.loadAnimation(getActivity(), AnimationIds.fade_in);
            chartView.startAnimation(animation);
        }
    }

    /**
     * A plain dialog with a title and a no-pairs message; no buttons are added here.
     */
    private AlertDialog createNoPairsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ForexGraphActivity.this.getActivity());
        builder.setTitle(StringIds.IDS_FOREX_GRAPH_CHOOSE_PAIR_CHOOSEFORM_TITLE);
        builder.setMessage(StringIds.IDS_FOREX_GRAPH_CHOOSE_PAIR_CHOOSEFORM_NO_PAIRS);
        return builder.create();
    }

    @Override
    public final void receiveMessage(WindowMessage message) {
        // Message 100 redraws the chart and 101 opens the pair dialog; other types go to the base
        // class.
        switch (message.getMsgType()) {
            case 100:
                fillChart();
                break;
            case 101:
                showDialog(201);
                break;
            default:
                super.receiveMessage(message);
        }
    }

    @Override
    protected final void onViewRefresh(boolean attached) throws CodedException {
        super.onViewRefresh(attached);
        // The layout, chart view and axis formatter are set up again on every view refresh.
        setLayout(LayoutIds.mobilebanking_forex_graph);
        chartView = (eChartDateDoubleView) findView(ViewIds.mobilebanking_forex_graph);
        chartView.setAxis(new ForexGraphFormatter());
        chartView.requestFullUpdate();
        ForexGraphModel model = (ForexGraphModel) getController();
        // The chart is drawn at once only when a pair is chosen or the window is restored or
        // refreshed; the model is marked refreshed after that.
        if (model.getSelectedPair() != -1 || model.isRestored() || model.isRefreshed()) {
            fillChart();
            ((ForexGraphModel) ForexGraphActivity.this.getController()).markRefreshed();
        }
    }

    @Override
    public final boolean confirmClose(QueryCollection collection) {
        // Returns true when the collection holds a package this window uses.
        boolean changed = false;
        ForexGraphModel model = (ForexGraphModel) getController();
        // The "TG" key includes the pair name, so data for any other pair is ignored here.
        if (collection.containsItem(new PackageKey("TG", model.getPairName()))) {
            fillChart();
            changed = true;
        }
        if (collection.containsItem(new PackageKey("TP"))) {
            // A pair list has arrived but no pair is chosen yet, so the user is asked to pick one.
            if (model.getPairName() == null)
                showDialog(201);
            changed = true;
        }
        return changed;
    }

    @Override
    protected final BaseController createController(Bundle bundle) {
        ForexGraphModel model;
        // If the model cannot be built, the stack trace is printed and null is returned as the
        // controller.
        try {
            model = new ForexGraphModel(bundle);
        }
        catch (Exception e) {
            e.printStackTrace();
            model = null;
        }

        return model;
    }

    @Override
    protected final void buildContent(BuildReason reason) {
        // The title is set only for a non-empty pair name. The chart is drawn in any case, since
        // fillChart checks its own inputs.
        String pairName = ((ForexGraphModel) getController()).getPairName();
        if (!StringUtils.isNullOrEmpty(pairName))
            setTitleText(pairName);
        fillChart();
    }

    @Override
    protected final void showDialog(int dialogId) {
        switch (dialogId) {
            case 201:
                AlertDialog dialog;
                ForexGraphModel model = (ForexGraphModel) getController();
                TppSchema pairList = ((ForexGraphModel) ForexGraphActivity.this.getController()).getPairList();
                if (pairList != null && pairList.size() > 0) {
                    List list = new ArrayList();
                    int size = pairList.size();
                    for (int index = 0; index < size; index++) {
                        TppRecord record = (TppRecord) pairList.getRow(index);
                        // Only records with spot id 1 are offered, each under its key.
                        if (record.getSpotId() == 1)
                            list.add(record.getKey());
                    }

                    String[] choices = new String[list.size()];
                    for (int index = 0; index < choices.length; index++)
                        choices[index] = (String) list.get(index);

                    if (choices.length > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ForexGraphActivity.this.getActivity());
                        builder.setTitle(StringIds.IDS_FOREX_GRAPH_CHOOSE_PAIR_CHOOSEFORM_TITLE);
                        // The model's chosen pair is preselected only when it is inside the list;
                        // -1 preselects nothing.
                        builder.setSingleChoiceItems(choices,
                                model.getSelectedPair() < choices.length ? model.getSelectedPair() : -1,
                                new PairChoiceListener(this, model, choices));
                        builder.setNegativeButton(StringIds.IDS_CANCEL, new CancelChoiceListener(this));
                        // Unless the model was restored, the dialog cannot be dismissed with back,
                        // so the user has to pick a pair or press cancel.
                        if (!((ForexGraphModel) getController()).isRestored())
                            builder.setCancelable(false);
                        dialog = builder.create();
                    }
                    else
                        dialog = createNoPairsDialog();
                }
                else
                    dialog = createNoPairsDialog();

                // Every path for id 201 reaches this point with a dialog to show.
                dialog.show();
                break;
            default:
                break;
        }
        // Called for every id, including 201.
        super.showDialog(dialogId);
    }

    @Override
    public final int getWindowId() {
        return -124;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both items are in group 1: id 0 refreshes and id 200 opens the pair dialog, as handled
        // in onOptionsItemSelected.
        menu.add(1, 0, 0, StringIds.QTN_REFRESH_DIALOG_MENU_LABEL);
        menu.add(1, 200, 0, StringIds.IDS_FOREX_GRAPH_CHOOSE_PAIR_MENU_LABEL);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case 0:
                try {
                    refresh();
                    break;
                }
                catch (Exception e) {
                    // A refresh error is reported with code 5013, and the item still counts as
                    // handled.
                    ErrorReporter.showError(e, 5013);
                    break;
                }
            case 200:
                showDialog(201);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public final ForexGraphModel getModel() {
        return (ForexGraphModel) getController();
    }

    /**
     * Asks the model to fetch its packages again, bypassing the cache.
     */
    public final void refresh() {
        getModel().getStateManager().setRunning(true);
    }
}
