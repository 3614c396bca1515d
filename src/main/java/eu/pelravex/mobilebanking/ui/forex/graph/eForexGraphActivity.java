/*
 * Shows the price history of one currency pair as a date/value line chart, reading all data from
 * its ForexGraphModel controller. onViewRefresh rebuilds the layout and chart view, onStateChanged
 * retitles and redraws, and refreshChart turns the model's rates, history record and range into
 * points. The options menu offers a refresh and a pair chooser; the chooser's listeners update the
 * model and then refresh or close the window.
 */
package eu.pelravex.mobilebanking.ui.forex.graph;

import app.resources.AnimationIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.trading.HistoryRecord;
import app.trading.PriceRecord;
import app.trading.RangeRecord;
import app.trading.VolatilityDescriptor;
import app.util.StringUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.eActionBar;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.bankingactivity.eBankingActivity;
import eu.pelravex.mobilebanking.ui.chartview.ChartSeries;
import eu.pelravex.mobilebanking.ui.chartview.eChartDateDoubleView;

import product.tp.TppRecord;
import product.tp.TppSchema;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class eForexGraphActivity extends eBankingActivity {
	private eChartDateDoubleView chart;
	
	/**
	 * Does nothing until rates, history record and range are all loaded and rates are non-empty.
	 */
	private void refreshChart() {
		ForexGraphModel mdl = getModel();
	    VolatilityDescriptor graph = mdl.getRates();
	    HistoryRecord pairInfo = mdl.getPairInfo();
	    RangeRecord settings = mdl.getChartSettings();
	    boolean canShow = graph!=null && pairInfo!=null && settings!=null && !graph.isEmpty();
	    if (canShow) {
	      chart.getConfig().setLabelStep(settings.getSteps());
	      List points = new ArrayList();
	      Date date = pairInfo.getDate();
	      // getCount is the step between points in seconds: with a count of 60, points sit at
	      // time0, time0+60s, time0+120s.
	      int tpsLag = pairInfo.getCount();
	      long time0 = date.getTime();
	      if (graph!=null) {
	        int numOfRates = graph.size();
	        // With getLow() equal to 1 the chart always gets getHigh()+1 points: for 3 rates and
	        // getHigh() 5, three priced points come first, then three null ones on the same time
	        // steps.
	        if (settings.getLow()==1) {
	          // fill the whole range, leaving points without a rate empty
	          for (int i=0; i<=settings.getHigh(); i++) {
	            if (i<numOfRates) {
	              PriceRecord pr = (PriceRecord) graph.getRow(i);
	              points.add(new ActivityGraphPoint(this, new Date(time0), Double.valueOf(pr.getPrice())));    
	            } else {
	              points.add(new ActivityGraphPoint(this, new Date(time0), null));
	            }
	            time0+=tpsLag*1000;
	          }
	        } else {
	          for (int i=0; i<numOfRates; i++) {
		        PriceRecord pr = (PriceRecord) graph.getRow(i);
		        points.add(new ActivityGraphPoint(this, new Date(time0), Double.valueOf(pr.getPrice())));
		        time0+=tpsLag*1000;
	          }
	        }
	      }
	      ChartSeries series = new ChartSeries();
	      // The old series is dropped first so each redraw replaces the line rather than adding
	      // one.
	      chart.clearSeries();
	      series.addPoints(points);
	      chart.addSeries(series);
	      chart.updatePaths();
	      Animation anim = AnimationUtils.loadAnimation(this, AnimationIds.fade_in);
	      chart.startAnimation(anim);
	    }
	}
	
	private AlertDialog createNoPairsDialog() {
	  AlertDialog.Builder builder = new AlertDialog.Builder(this);
	  builder.setTitle(StringIds.IDS_FOREX_GRAPH_CHOOSE_PAIR_CHOOSEFORM_TITLE);
	  builder.setMessage(StringIds.IDS_FOREX_GRAPH_CHOOSE_PAIR_CHOOSEFORM_NO_PAIRS);
	  return builder.create();
	}
	
    @Override
    protected final void onStateChanged(BuildReason br) {
    	ForexGraphModel talkingObject = getModel();
      String pairName = talkingObject.getPairName();
      if (!StringUtils.isNullOrEmpty(pairName)) {
        setTitle(pairName);
      }
      refreshChart();
    }

    @Override
    protected final void onViewRefresh(boolean isChanged) {
      super.onViewRefresh(isChanged);
      // Layout and chart view are inflated again on every refresh, so the chart field is rebound
      // here before any drawing.
      setContentView(LayoutIds.mobilebanking_forex_graph);
      if (!eActionBar.isInitialized()) {
        actionBar = (eActionBar) findViewById(ViewIds.action_bar);
        actionBar.setVisibility(View.VISIBLE);
      }
      chart = (eChartDateDoubleView) findViewById(ViewIds.mobilebanking_forex_graph);
      chart.setAxis(new ForexGraphFormatter());
      chart.requestFullUpdate();
      ForexGraphModel forexGraphModel = getModel();
      // Draws only once a pair is known (picked, restored or drawn before) and then marks the
      // model, which RefreshClickListener reads.
      if (forexGraphModel.getSelectedPair() != -1 || forexGraphModel.isRestored() || forexGraphModel.isRefreshed() ) {
        refreshChart();
        forexGraphModel = getModel();
        forexGraphModel.markRefreshed();
      }
    }
    
	@Override
	public final int getWindowId() {
		return -124;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
        case 201:
        	ForexGraphModel model = getModel();
        	TppSchema tpp = model.getPairList();
        	if (tpp!=null && tpp.size()>0) {
	        	List tmp = new ArrayList();
	        	int nSize = tpp.size();
	        	for (int i=0; i<nSize; i++) {
	        		TppRecord rec = (TppRecord) tpp.getRow(i);
	        		// Only records with spot id 1 appear in the chooser.
	        		if (rec.getSpotId()==1) {
	        			tmp.add(rec.getKey());
	        		}
	        	}
	        	String[] pairs = new String[tmp.size()];
	        	for (int i=0; i<pairs.length; i++) {
	        		pairs[i] = (String) tmp.get(i);
	        	}
	        	if (pairs.length>0) {
	                AlertDialog.Builder builder = new AlertDialog.Builder(this);
	                builder.setTitle(StringIds.IDS_FOREX_GRAPH_CHOOSE_PAIR_CHOOSEFORM_TITLE);
	                // The old index is preselected only while it fits the new list, else nothing
	                // is checked. Outside a restored screen the dialog cannot be backed out of, so
	                // cancel goes through RefreshClickListener.
	                builder.setSingleChoiceItems(pairs, model.getSelectedPair()<pairs.length?model.getSelectedPair():-1, new ActivityPairChoiceListener(this, model, pairs)).setNegativeButton(StringIds.IDS_CANCEL, new RefreshClickListener(this));
	                if (! getModel().isRestored()) {
	                	builder.setCancelable(false);
	                }
	                dialog = builder.create();
	        	} else {
	        		// Records exist but none has spot id 1.
	        		dialog = createNoPairsDialog();
	        	}
        	} else {
        		dialog = createNoPairsDialog();
        	}
        	break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
	}
	
    // Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add (1, 0, 0, StringIds.QTN_REFRESH_DIALOG_MENU_LABEL); // Refresh
        // Item 200 opens dialog 201 in onOptionsItemSelected.
        menu.add (1, 200, 0, StringIds.IDS_FOREX_GRAPH_CHOOSE_PAIR_MENU_LABEL);
        super.onCreateOptionsMenu(menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handledFlag = false;
        switch (item.getItemId()) {
        case 0:
        	try {
        		refresh();
        	} catch (Exception e) {
        	// A failed refresh is reported with code 5013 instead of reaching the menu caller.
        	ErrorReporter.showError (e, 5013);
        	}
        	handledFlag = true;
        	break;
        case 200:
        	// The chooser is built again each time, so it lists the pairs loaded since.
        	removeDialog(201);
        	showDialog(201);
        	handledFlag = true;
        	break;
        default:
        	handledFlag = super.onOptionsItemSelected (item); // Dispatch to superclass
        }
        return handledFlag;
    }

	// Conversion methods
    public final ForexGraphModel getModel() {
    	// The controller is expected to be the ForexGraphModel that created this activity's
    	// intent.
    	return (ForexGraphModel) getController();
    }
}
