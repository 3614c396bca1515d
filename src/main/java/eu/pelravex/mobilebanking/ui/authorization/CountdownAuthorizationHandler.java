/*
 * Authorization step that runs a one-second countdown for an AuthDataItem whose title holds the
 * starting seconds, and reports ticks and completion through the two listeners. bind stores the
 * item and starts a java.util.Timer running CountdownTask, which writes remainingSeconds,
 * cancelled and finished back into this object from the timer thread. isActive and handleRequest
 * stop the timer, and handleBack calls the start routine again. Once cancelled is set, that
 * routine only replays the last tick instead of restarting.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import java.util.Timer;

import app.authorization.AuthDataItem;
import app.query.QueryContext;
import app.status2.AuthorizationStep;

public final class CountdownAuthorizationHandler extends AuthorizationStep {
    private boolean running = false;
    OnCountdownTickListener tickListener;
    OnCountdownFinishedListener finishListener;
    /**
     * Last remaining count, written by CountdownTask on each tick.
     */
    int remainingSeconds;
    AuthDataItem item;
    private Timer timer;
    /**
     * Set when the timer is stopped or runs out. After that, startCountdown never schedules a new
     * timer and only replays state to the tick listener.
     */
    boolean cancelled = false;
    /**
     * Set by CountdownTask at zero; a replay then reports 0 of 100.
     */
    boolean finished = false;

    private void startCountdown() {
        if (cancelled) {
            if (tickListener != null) {
                if (finished) {
                    tickListener.onCountdownTick(0, 100, item);
                } else {
                    // The item title must parse as an int, otherwise NumberFormatException is
                    // thrown.
                    int total = Integer.parseInt(item.getTitle());
                    tickListener.onCountdownTick(remainingSeconds, total, item);
                }
            }
        } else if (!running && !item.isSelected()) {
            int total = Integer.parseInt(item.getTitle());
            running = true;
            timer = new Timer();
            // First run after one second, then every second.
            timer.scheduleAtFixedRate(new CountdownTask(this, total), 1000, 1000);
        }
    }

    /**
     * Returns true only when a running timer was actually cancelled.
     */
    private boolean stopCountdown() {
        if (running) {
            cancelled = true;
            timer.cancel();
            running = false;
            return true;
        }
        return false;
    }

    public final void bind(AuthDataItem item) {
        this.item = item;
        if (!running) {
            startCountdown();
        }
    }

    public final void setFinishListener(OnCountdownFinishedListener listener) {
        this.finishListener = listener;
    }

    public final void setTickListener(OnCountdownTickListener listener) {
        this.tickListener = listener;
    }

    public final boolean isRunning() {
        return running;
    }

    @Override
    public final boolean isActive() {
        // Always reports inactive and, as a side effect, stops the countdown.
        stopCountdown();
        return false;
    }

    @Override
    public final boolean handleRequest(QueryContext ctx) {
        stopCountdown();
        return false;
    }

    @Override
    public final boolean handleBack(QueryContext ctx) {
        startCountdown();
        return false;
    }
}
