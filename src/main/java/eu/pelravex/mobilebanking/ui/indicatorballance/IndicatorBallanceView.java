/*
 * Displays a balance indicator whose look depends on an integer state and an optional BalanceInfo.
 * setState and setBalance each store their value and call refresh, which shows or hides the child
 * views. In state 1 it shows a loading spinner, a percent bar with time and date, or a message,
 * depending on the balance status. States 0 and 2 show a message through updateVisibility, and any
 * other state hides the whole view. Balance and state are saved to a Bundle and restored from it
 * across instance-state changes.
 */
package eu.pelravex.mobilebanking.ui.indicatorballance;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.DateFormatter;
import app.util.ResourceHelper;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import eu.BalanceInfo;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.settings.indicatorballance.ProgressLayout;

import java.util.Date;

public class IndicatorBallanceView extends LinearLayout {

    /**
     * Cap for the displayed percentage; larger values are clamped and prefixed with a "more than"
     * string.
     */
    private static final Double MAX_PERCENT = 100d;
    /**
     * Turns the balance's fraction into a percentage; for example, 0.42 becomes 42.
     */
    public static final Double PERCENT_FACTOR = 100d;
    ProgressBar percentProgress;
    TextView labelView;
    TextView currentBalanceLabel;
    ProgressLayout percentLayout;
    ProgressBar loadingIndicator;
    TextView messageView;
    TextView balanceTimeView;
    TextView balanceDateView;
    LinearLayout messageContainer;
    ImageView helpView;
    ImageView refreshView;
    BalanceInfo balance;
    /**
     * Starts at -1, which falls into the default branch of refresh and hides the view until a
     * state is set.
     */
    Integer state = -1;

    public IndicatorBallanceView(final Context context) {
        this(context, null);
    }

    public IndicatorBallanceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), LayoutIds.indicator_ballance, this);

        percentProgress = (ProgressBar) findViewById(ViewIds.balance_indicator_balance_percent_progress);
        labelView = (TextView) findViewById(ViewIds.balance_indicator_label);
        currentBalanceLabel = (TextView) findViewById(ViewIds.balance_indicator_current_balance_label);
        percentLayout = (ProgressLayout) findViewById(ViewIds.progress_procentage_layout);
        loadingIndicator = (ProgressBar) findViewById(ViewIds.balance_indicator_loading_indicator);
        messageView = (TextView) findViewById(ViewIds.balance_indicator_message);
        balanceTimeView = (TextView) findViewById(ViewIds.balance_indicator_current_balance_time);
        balanceDateView = (TextView) findViewById(ViewIds.balance_indicator_current_balance_date);
        messageContainer = (LinearLayout) findViewById(ViewIds.balance_indicator_message_container);
        helpView = (ImageView) findViewById(ViewIds.balance_indicator_help_view);
        refreshView = (ImageView) findViewById(ViewIds.balance_indicator_refresh_view);
        // Runs with state -1 and no balance, so the view starts hidden.
        refresh();
    }

    private void setContentVisibility(final int visible) {
        percentProgress.setVisibility(visible);
        currentBalanceLabel.setVisibility(visible);
        percentLayout.setVisibility(visible);
        balanceTimeView.setVisibility(visible);
        balanceDateView.setVisibility(visible);
    }

    /**
     * The visible flag matters only once the session's logon count exceeds 5; then false hides the
     * view. Otherwise the view is shown with the message, and the spinner, content and refresh
     * icon are hidden. The message is the balance's own, or a not-set string when there is no
     * balance.
     */
    private void updateVisibility(final boolean visible) {
        boolean setVisible = true;
        if (eMobileBankingApp.getSession().getLogonCount() > 5 && !visible) {
            setVisible = false;
        }
        String message = ResourceHelper.getString(StringIds.IDS_INDICATOR_BALLNCE_NOT_SET);

        if (balance != null) {
            message = balance.getMessage();
        }

        if (setVisible) {
            setVisibility(View.VISIBLE);
            loadingIndicator.setVisibility(View.GONE);
            setContentVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
            refreshView.setVisibility(View.GONE);

        } else {
            setVisibility(View.GONE);
        }
    }

    private void refresh() {
        // The view is made visible first, and each branch then sets its final visibility.
        setVisibility(View.VISIBLE);
        switch (state) {
        default:
            setVisibility(View.GONE);
            break;
        // In state 1 everything is hidden first, so each branch below shows only its own views;
        // with no balance yet, only the spinner appears.
        case 1:
            setVisibility(View.VISIBLE);
            messageContainer.setVisibility(View.GONE);
            loadingIndicator.setVisibility(View.GONE);
            setContentVisibility(View.GONE);
            if (balance == null) {
                loadingIndicator.setVisibility(View.VISIBLE);
            } else {

                Double percent;
                String percentFormat;
                BalanceInfo info;
                String percentString;
                Date date;
                switch (balance.getStatus()) {
                case Ok:
                    info = balance;
                    setContentVisibility(View.VISIBLE);
                    // A maximum of 100 matches the clamp, so the bar cannot be overfilled.
                    percentProgress.setMax(100);
                    percentFormat = "%.0f";
                    // For example, 1.37 gives 137, which is clamped to 100 and shown as the "more
                    // than" prefix plus "100 %"; 0.424 gives 42.4, shown as "42 %" by %.0f.
                    percent = info.getPercent() * PERCENT_FACTOR;
                    if (percent > MAX_PERCENT) {
                        percent = MAX_PERCENT;
                        percentFormat = ResourceHelper.getString(StringIds.IDS_INIDCATOR_BALLANCE_MRE_THAN) + " " + percentFormat;
                    }
                    percentString = String.format(percentFormat, percent) + " %";
                    currentBalanceLabel.setText(percentString);
                    // The layout gets the rounded value and the bar gets the truncated intValue,
                    // so 42.6 gives 43 and 42.
                    percentLayout.setPercent((int) Math.round(percent));
                    percentProgress.setProgress(percent.intValue());

                    date = info.getDate();
                    if (date != null) {
                        balanceTimeView.setText(DateFormatter.formatTime(date));
                        balanceDateView.setText(DateFormatter.format(date));
                        balanceDateView.setVisibility(View.VISIBLE);
                        balanceTimeView.setVisibility(View.VISIBLE);
                    } else {
                        balanceTimeView.setVisibility(View.GONE);
                        balanceDateView.setVisibility(View.GONE);
                    }

                    break;
                // Warning shows the message with a refresh icon; Error shows it with a help icon
                // instead.
                case Warning:
                    info = balance;
                    messageContainer.setVisibility(View.VISIBLE);
                    helpView.setVisibility(View.GONE);
                    refreshView.setVisibility(View.VISIBLE);
                    messageView.setText(info.getMessage());
                    break;
                case Error:
                    info = balance;
                    messageContainer.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.GONE);
                    helpView.setVisibility(View.VISIBLE);

                    messageView.setText(info.getMessage());
                    break;
                }
            }
            break;

        // States 0 and 2 differ only in whether updateVisibility may hide the view.
        case 0:
            updateVisibility(false);
            break;

        case 2:
            updateVisibility(true);
            break;

        }

    }

    public final Integer getState() {
        return state;
    }

    public final void setBalance(final BalanceInfo balance) {
        this.balance = balance;
        refresh();
    }

    public final void setState(final Integer state) {
        this.state = state;
        refresh();
    }

    public final void setLabel(final String label) {
        labelView.setText(label);
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        if (state != null) {
            final Bundle bundle = (Bundle) state;
            // The keys must match those written in onSaveInstanceState; a non-null state is cast
            // to the Bundle built there.
            super.onRestoreInstanceState(bundle.getParcelable("SUPER_STATEwfwefwe"));
            balance = (BalanceInfo) bundle.get("INDICATOR_TAGererte");
            // getInt unboxes the Integer written by putSerializable, and a missing key yields 0.
            this.state = bundle.getInt("INDICATOR_STATE_TAGererte");
            refresh();
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();

        final Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER_STATEwfwefwe", superState);
        // Storing balance through putSerializable requires BalanceInfo to be Serializable; state
        // is stored as a boxed Integer.
        bundle.putSerializable("INDICATOR_TAGererte", balance);
        bundle.putSerializable("INDICATOR_STATE_TAGererte", state);

        return bundle;
    }

}
