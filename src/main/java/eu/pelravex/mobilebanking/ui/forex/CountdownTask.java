/*
 * Timer task that runs once a second for the presenter. It lowers the presenter's shared
 * remaining-seconds counter and pushes the new value to whichever form type is attached. At zero
 * it stops itself and submits the transaction. While no activity is attached a tick does nothing,
 * so the count stays frozen.
 */
package eu.pelravex.mobilebanking.ui.forex;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final ForexTransactionPresenter presenter;

    CountdownTask(ForexTransactionPresenter owner) {
        presenter = owner;
    }

    @Override
    public final void run() {
        ActivityContext activity = presenter.getActivityContext();
        if (activity != null) {
            presenter.remainingSeconds--;
            if (activity != null) {
                if (activity instanceof eForexTransactionForm)
                    ((eForexTransactionForm) activity).updateTimer(presenter.remainingSeconds, presenter.totalSeconds);
                else if (activity instanceof ForexTransactionForm)
                    ((ForexTransactionForm) activity).updateTimerProgress(presenter.remainingSeconds, presenter.totalSeconds);
            }
            // Cancel this task before submitting, so no further tick can fire, then clear the
            // running flag that startCountdown checks.
            if (presenter.remainingSeconds <= 0) {
                cancel();
                presenter.submitTransactionOnce();
                presenter.countdownRunning = false;
            }
        }
    }
}
