/*
 * Presenter behind the forex transaction form. On creation it queues the "AA" and "TP" packages,
 * and when they arrive showForm builds the account lists, posts an FXAUTO_CREATE query and loads
 * the pair rows. A once-a-second Timer drives CountdownTask, which lowers remainingSeconds here.
 * When the count reaches zero, or when the window detaches through finishCountdown,
 * submitTransactionOnce sends a cancel for the open transaction at most once. The handler stores
 * the transaction record, and the send, detail and cancel requests all use its key.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.device.DeviceState;
import app.finder.ServiceFinder;
import app.offline.PackageKey;
import app.postprocess.RequestCallback;
import app.process.ProcessRecord;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.util.AmountFormatter;
import client.ClientSession;
import commands.CommandSender;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;
import eu.pelravex.mobilebanking.ui.forex.pairrates.OrderSide;
import eu.pelravex.mobilebanking.ui.forex.pairrates.RateSource;
import menu.WindowDescription;
import product.tp.TpRecord;
import product.tp.TpcSchema;

import app.query.PostQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public final class ForexTransactionPresenter extends BankingFormBase {
    /**
     * True while a Timer is scheduled; it is public because CountdownTask clears it at zero.
     */
    public boolean countdownRunning = false;
    /**
     * Makes submitTransactionOnce send its request at most once per presenter.
     */
    boolean submitted = false;
    ForexRefreshHandler rateRefresher = new ForexRefreshHandler(this);
    /**
     * Both counters start from the device state's attempt count. remainingSeconds is then lowered
     * by CountdownTask, or recomputed from startTime in refreshCountdown.
     */
    public int remainingSeconds = DeviceState.getInstance().getAttemptCount();
    int totalSeconds = DeviceState.getInstance().getAttemptCount();
    /**
     * Wall-clock milliseconds of the first startCountdown, with 0 meaning it has not started. It
     * is never reset, so elapsed time is always measured from the first start.
     */
    private long startTime = 0;
    /**
     * Set by stopCountdown. pauseCountdown restores its earlier value, so refreshCountdown treats
     * a pause differently from a stop.
     */
    private boolean paused2 = false;
    private ForexQuote parameters;
    private Timer countdownTimer;
    ProcessRecord transaction;
    private List pairRates;
    private List pairNames;
    private List pairCodes;
    private List tradeablePairs;

    public ForexTransactionPresenter(Bundle bundle) {
        super(bundle);
        // The presenter acts as both the window and the result listener for its own handler.
        setController(new ForexTransactionHandler(this, this, this));
        ((RequestCallback) getController()).setFailureHandler(new ForexProcessListener(this, this));
        parameters = (ForexQuote) bundle.get("PARAMETR");
        // These two packages are the ones showForm checks for.
        commandChannel.enqueue(new PackageKey("AA"));
        commandChannel.enqueue(new PackageKey("TP"));
        countdownRunning = false;
    }

    final void submitTransactionOnce() {
        // A request goes out only when a transaction exists and is still open. The flag is set
        // first, so a later call from the timer or from detach sends nothing.
        if (!submitted && transaction != null && transaction.isOpen()) {
            submitted = true;
            CommandSender sender = eMobileBankingApp.getInstance().getStorage();
            String instanceId = transaction.getKey();
            sender.cancelFx(getController(), instanceId);
        }
    }

    public final String getParamCode() {
        return parameters.getPairCode();
    }

    public final void openTransactionDetail() {
        if (transaction != null)
            eMobileBankingApp.getInstance().getStorage().sendFxStatus(getController(), transaction.getKey());
    }

    /**
     * The first tick comes one second after the call and then every second. A call made while the
     * countdown is running is ignored, so only one Timer is active at a time.
     */
    public final void startCountdown() {
        if (!countdownRunning) {
            if (startTime == 0)
                startTime = System.currentTimeMillis();

            countdownRunning = true;
            countdownTimer = new Timer();
            countdownTimer.scheduleAtFixedRate(new CountdownTask(this), 1000, 1000);
        }
    }

    /**
     * The rate refresh is cancelled and paused2 is set even when no countdown was running.
     */
    public final void stopCountdown() {
        if (countdownRunning && countdownTimer != null) {
            countdownTimer.cancel();
            countdownRunning = false;
        }
        rateRefresher.cancelRefresh();
        paused2 = true;
    }

    /**
     * Stops the countdown like stopCountdown but keeps paused2 as it was.
     */
    public final void pauseCountdown() {
        boolean paused = this.paused2;
        stopCountdown();
        this.paused2 = paused;
    }

    /**
     * Nothing happens until a Timer has been created. If the countdown is running or stopped, the
     * current values are only redrawn. Otherwise the remaining time is recomputed from wall time
     * and the countdown restarts.
     */
    public final void refreshCountdown() {
        if (countdownTimer != null)
            if (countdownRunning || paused2) {
                ActivityContext activity = getActivityContext();
                if (activity != null) {
                    if (activity instanceof eForexTransactionForm)
                        ((eForexTransactionForm) activity).updateTimer(remainingSeconds, totalSeconds);
                    else if (activity instanceof ForexTransactionForm)
                        ((ForexTransactionForm) activity).updateTimerProgress(remainingSeconds, totalSeconds);
                }
            }
            else {
                // Example: with 60 total seconds and a start 25 s ago, 35 remain. After 70 s the
                // value is clamped to 0, and the first tick then takes it to -1 and ends the
                // countdown.
                int elapsed = (int) ((System.currentTimeMillis() - startTime) / 1000);
                remainingSeconds = totalSeconds - elapsed;
                if (remainingSeconds < 0)
                    remainingSeconds = 0;

                startCountdown();
            }
    }

    public final ForexQuote getParameters() {
        return parameters;
    }

    @Override
    public final Intent createIntent(Context context) {
        return new Intent(context, eForexTransactionForm.class);
    }

    public final void sendTransaction(double amount, int index, Date date, RateSource rateSource, String rate, String externalSource) {
        String source = rateSource == RateSource.External ? "" : externalSource;
        // transaction must already be set. The order side and the rate source are sent as their
        // enum ordinals.
        eMobileBankingApp.getInstance().getStorage().fxAutoAck(getController(), transaction.getKey(), parameters.getPairRates().ordinal(), amount, index, date, rateSource.ordinal(), rate, source);
    }

    public final void setPairType(OrderSide orderSide) {
        parameters.setPairRates(orderSide);
    }

    @Override
    public final void showForm(QueryCollection collection) {
        // The purchase and sale account codes from the quote are looked up by name. The
        // FXAUTO_CREATE query is posted only when the sale-account lookup returns entries, and
        // only the controller receives its reply.
        if (collection.containsItem(new PackageKey("AA", null))) {
            String firstCode = parameters.getPurchaseAccount();
            String secondCode = parameters.getSaleAccount();
            pairNames = ServiceFinder.listByName(firstCode);
            pairCodes = ServiceFinder.listByName(secondCode);
            if (pairCodes.size() != 0) {
                String firstName = parameters.getFirstCurrencyName();
                String secondName = parameters.getSecondCurrencyName();
                String pairName = parameters.getPairName();
                String pairDescription = parameters.getPairDescription();
                OrderSide side = parameters.getPairRates();
                double changeValue = parameters.getChangeValue();
                // Parameter order: currency names, pair name, description, order-side ordinal,
                // then the change value formatted to 2 decimals.
                String[] params = {firstName, secondName, pairName, pairDescription, Integer.toString(side.ordinal()), AmountFormatter.format(changeValue, 2)};
                PostQuery query = new PostQuery("FXAUTO_CREATE", params);
                query.setListenerOnly(getController());
                ClientSession.getInstance().getSync().send(query);
            }
        }

        if (collection.containsItem(new PackageKey("TP", null))) {
            // Every row of the top-up schema is copied into a new list. With no schema, pairRates
            // becomes null, so getPairRates can return null.
            tradeablePairs = ServiceFinder.listAvailable();
            TpcSchema schema = ServiceLocator.getTopUpInfo();
            List list;
            if (schema != null) {
                list = new ArrayList();
                for (int index = 0; index < schema.size(); index++)
                    list.add((TpRecord) schema.getRow(index));

            }
            else {
                list = null;
            }

            pairRates = list;
        }
    }

    @Override
    public final void detach() {
        // Timers are stopped and any pending cancel is sent before the base class detaches.
        finishCountdown();
        super.detach();
    }

    @Override
    public final boolean isBusy() {
        // Always reports not busy.
        return false;
    }

    @Override
    public final WindowDescription getWindowDescription() {
        return new WindowDescription(-121);
    }

    public final List getPairRates() {
        return pairRates;
    }

    public final void finishCountdown() {
        stopCountdown();
        submitTransactionOnce();
    }

    public final List getPairNames() {
        return pairNames;
    }

    public final List getPairCodes() {
        return pairCodes;
    }
}
