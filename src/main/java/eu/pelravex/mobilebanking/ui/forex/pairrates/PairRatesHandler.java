/*
 * Drives periodic rate refreshes on the handler's thread. A refresh message sends a RatesRequest.
 * A response that arrives within the device timeout stores the new rates in the controller, posts
 * them to the window as message 1001, arms a clear message and, in automatic mode, re-arms the
 * next refresh. Intervals come from DeviceState in seconds and are kept in milliseconds, and the
 * clear message empties the view's rates unless a fresh response replaces it first.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import android.os.Handler;
import android.os.Message;

import app.device.ConnectionStatus;
import app.device.DeviceState;
import app.offline.PackageRegistry;
import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;
import app.products.ServiceLocator;
import app.query.QueryContext;
import app.query.Request;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class PairRatesHandler extends Handler implements ResultListener {
    private static final int MESSAGE_CLEAR_PAIR_RATES = 2;
    private static final int MESSAGE_REFRESH_PAIR_RATES = 3;

    final ForexPairRatesController owner;
    private int workingIntervalMs;
    private long idleIntervalMs;
    private Object lock = new Object();
    RequestCallback rateLoader;

    public PairRatesHandler(ForexPairRatesController forexPairRatesController) {
	owner = forexPairRatesController;
	rateLoader = new RequestCallback(owner, this);
	loadIntervals();
    }

    /**
     * Batch size becomes the refresh interval and max attempts the idle interval, both times 1000;
     * without a DeviceState both stay zero, so every computed delay clamps to zero.
     */
    private void loadIntervals() {
	if (DeviceState.getInstance() != null) {
	    this.workingIntervalMs = DeviceState.getInstance().getBatchSize() * 1000;
	    this.idleIntervalMs = DeviceState.getInstance().getMaxAttempts() * 1000;
	}
    }

    private synchronized void requestRates() {
	synchronized (lock) {
	    new RatesRequest(this).start();
	}
    }

    public final void scheduleRefresh() {
	PairRatesListener view = (PairRatesListener) owner.getView();
	DeviceState device = DeviceState.getInstance();
	if (device.getStatus() == ConnectionStatus.WORKING) {
	    // Delay is what is left of the interval since the device's elapsed-millis timestamp, e.g.
	    // a 10000 ms interval with 4000 ms passed gives 6000 ms; an overdue refresh fires at once.
	    long delay = workingIntervalMs - (System.currentTimeMillis() - device.getElapsedMillis());
	    if (delay < 0) {
		delay = 0L;
	    }
	    // A refresh already queued is kept, so repeated calls don't stack requests.
	    if (!hasMessages(MESSAGE_REFRESH_PAIR_RATES)) {
		sendEmptyMessageDelayed(MESSAGE_REFRESH_PAIR_RATES, delay);
	    }
	} else if (view != null) {
	    PairRatesHandler refresher = owner.rateRefresher;
	    view.showRatesUnavailableDialog();
	}
    }

    public final void cancelRefresh() {
	removeMessages(MESSAGE_REFRESH_PAIR_RATES);
	removeMessages(MESSAGE_CLEAR_PAIR_RATES);
    }

    @Override
    public final synchronized void handleMessage(Message msg) {
	try {
	    switch (msg.what) {
	    case MESSAGE_CLEAR_PAIR_RATES:
		if (owner.hasView()) {
		    ((PairRatesListener) owner.getView()).clearRates();
		}
		break;
	    case MESSAGE_REFRESH_PAIR_RATES:
		requestRates();
		break;
	    default:
		break;
	    }
	} catch (Exception e) {
	    ErrorReporter.showError(e, 261);
	}
    }

    @Override
    public final void onData(PackageRegistry packageRegistry) {
    }

    @Override
    public final void onResponse(QueryContext ctx) {
	Request request = ctx.getSource();
	if (request instanceof RatesRequest) {
	    // Intervals are reloaded on the controller's refresher for each response, so DeviceState
	    // changes apply to the delays computed below.
	    owner.rateRefresher.loadIntervals();
	    // only responses that arrive within the timeout are used
	    if (System.currentTimeMillis()
		    - ((RatesRequest) request).lastSentMillis <= DeviceState.getInstance().getTimeoutSeconds() * 1000) {
		// Any pending clear is dropped and re-armed, e.g. an idle interval of 60000 ms with 15000
		// ms passed clears the rates in 45000 ms unless another response comes first.
		removeMessages(MESSAGE_CLEAR_PAIR_RATES);
		long start = DeviceState.getInstance().getElapsedMillis();
		long now = System.currentTimeMillis();
		long delay = idleIntervalMs - (now - start);
		if (delay < 0) {
		    delay = 0;
		}
		sendEmptyMessageDelayed(MESSAGE_CLEAR_PAIR_RATES, delay);
		owner.rates = ServiceLocator.getTransactionNotes();
		WindowMessage message = new WindowMessage(1001);
		message.getBundle()
			.putSerializable("eForexPairRatesListController_v2.PARAM_MESSAGE_REFRESH_PAIR_RATES", owner.rates);
		owner.sendMessage(message);
		if (DeviceState.getInstance().isAutomatic()) {
		    delay = workingIntervalMs - (now - start);
		    if (delay < 0) {
			delay = 0L;
		    }
		    // Removing first keeps at most one refresh queued.
		    removeMessages(MESSAGE_REFRESH_PAIR_RATES);
		    sendEmptyMessageDelayed(MESSAGE_REFRESH_PAIR_RATES, delay);
		}
	    }
	}
    }
}
