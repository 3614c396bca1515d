/*
 * Shows a forex trade summary with a countdown and accept and cancel actions. buildContent reads
 * the activity's summary record: the first details row fills the text views and the reference, the
 * first settings row sets autoConfirm and the repeat counter, and the first code row starts a
 * one-second Timer whose CountdownTick drives the progress bar. The timer is cancelled on pause,
 * accept and timeout and restarted on resume, while startTime and the countdown length go into the
 * saved state so elapsed time still counts from the first start. On timeout the settings decide
 * between submitting acceptance, closing, or asking the user.
 */
package app.forex.summary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.config4.DateFormatter;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util2.CurrencyFormatter;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingFragment;

import forms.FormCode;
import forms.FormCodeSchema;
import forms.FormDetails;
import forms.FormDetailsSchema;
import forms.FormRecord;
import forms.FormSettings;
import forms.FormSettingsSchema;

import java.util.Timer;

public class ForexSummaryFragment extends BankingFragment {

	private TextView exchangeRateText;
	private TextView currencyPairText;
	private TextView transactionDateText;
	private TextView amountPurchasedText;
	private TextView billConsideredText;
	private TextView tradeDirectionText;
	private TextView amountSoldText;
	private TextView billChargedText;

	private Button acceptButton;
	private Button cancelButton;

	/**
	 * Its max is the countdown length in seconds and its progress the elapsed seconds.
	 */
	ProgressBar progressBar = null;
	/**
	 * Name from the first details row, submitted by the accept button.
	 */
	String reference;
	TextView progressText;
	/**
	 * When true, back and cancel cancel the order instead of just closing; onCreate sets it true
	 * and the first settings row's isLocked overrides it.
	 */
	private boolean autoConfirm;
	/**
	 * Null whenever no countdown runs; the listeners, the tick and onPause cancel it and set it
	 * back to null so startCountdown can schedule again.
	 */
	Timer timer;
	private CountdownTask countdownTask;
	/**
	 * Set by onTimeout so onResume does not restart a finished countdown.
	 */
	private boolean timedOut;
	/**
	 * timerActive, maxTime and remainingTime form the repeat counter CountdownTick steps each
	 * second; maxTime comes from the first settings row and is separate from the task's countdown
	 * length.
	 */
	boolean timerActive;
	int maxTime;
	int remainingTime;
	/**
	 * Milliseconds the elapsed countdown is measured from; saved and restored across recreation.
	 */
	long startTime;

	/**
	 * Updates the bar's max on every call but schedules only when no timer exists, so a second
	 * call never doubles the ticks; the first tick runs at once, then one every 1000 ms.
	 */
	private void startCountdown(int time) {
		progressBar.setMax(time);
		if (timer == null) {
			timer = new Timer();
			countdownTask = new CountdownTask(this);
			countdownTask.setMaxTime(time);
			timer.schedule(countdownTask, 0, 1000);
		}
	}

	/**
	 * Shared by the back key and the cancel button.
	 */
	final void onBackOrCancel() {
		if (autoConfirm) {
			((ForexSummaryActivity) getBankingController()).cancelFxOrder();
		} else {
			((ForexSummaryActivity) getBankingController()).closeWithReason(CloseReason.Back_Button_Clicked);
		}
	}

	@Override
	protected final BaseController createController(Bundle context) {
		return new ForexSummaryActivity(context);
	}

	@Override
	protected final void buildContent(BuildReason reason) {
		FormRecord summary = ((ForexSummaryActivity) getBankingController()).getSummary();
		// With no summary, only the title is set.
		if (summary != null) {
			FormDetailsSchema descriptor = summary.getDetails();
			if (descriptor != null) {
				// Only row 0 is shown, and its name becomes the reference the accept button
				// submits.
				FormDetails response = (FormDetails) descriptor.getRow(0);
				exchangeRateText.setText(Double.toString(response.getAmount()));
				currencyPairText.setText(response.getDescription());
				String transactionDateTxt = DateFormatter.getDateFormat().format(response.getDate());
				transactionDateText.setText(transactionDateTxt);
				String purchasedStr = CurrencyFormatter.formatAmount(response.getWeight(), response.getStreet());
				amountPurchasedText.setText(purchasedStr);
				billConsideredText.setText(response.getPostcode());
				tradeDirectionText.setText(response.getCountry());
				String soldStr = CurrencyFormatter.formatAmount(response.getRate(), response.getCity());
				amountSoldText.setText(soldStr);
				billChargedText.setText(response.getRegion());
				reference = response.getName();
			}
			FormSettingsSchema settingsDesc = summary.getSettings();
			if (settingsDesc != null) {
				FormSettings settings = (FormSettings) settingsDesc.getRow(0);
				// Reading the settings also refills remainingTime, so the repeat counter starts
				// from its full length.
				autoConfirm = settings.isLocked();
				timerActive = settings.isEnabled();
				maxTime = settings.getPriority();
				remainingTime = maxTime;
			}

			FormCodeSchema timeDescriptor = summary.getCode();
			if (timeDescriptor != null) {
				FormCode timeResponse = (FormCode) timeDescriptor.getRow(0);
				// The code row's value becomes the countdown length in seconds; without a code row
				// buildContent starts no timer.
				int waitTime = timeResponse.getCode();
				startCountdown(waitTime);
			}
		}
		setTitleRes(StringIds.IDS_FOREX_SUMMARY_WINDOW_TITLE);
	}

	/**
	 * Restores startTime and the countdown length from the keys onSaveInstanceState writes,
	 * creating the task if needed so onResume's startCountdown has a length and elapsed time keeps
	 * counting from the first start.
	 */
	@Override
	protected final void onControllerReady(Bundle data) {
		super.onControllerReady(data);
		if (data != null) {
			if (countdownTask == null) countdownTask = new CountdownTask(this);
			startTime = data.getLong("START_TIME");
			countdownTask.setMaxTime(data.getInt("MAX_TIME_IN_SECONDS"));
		}
	}

	@Override
	public final int getWindowId() {
		return 259;
	}

	@Override
	public final boolean isSubActionBarVisible() {
		return true;
	}

	@Override
	public final boolean handleBack() {
		// The result is set to -1 before routing the back press, and returning true marks it
		// handled.
		setResult(-1, null);
		onBackOrCancel();
		return true;
	}

	@Override
	public final void receiveMessage(WindowMessage cpt) {
		// Only a finish message whose request code is the after-OK reason's ordinal sets result -1
		// before the base handling.
		if (cpt.getMsgType() == WindowMessage.MSG_FINISH_ACTIVITY && cpt.requestCode == CloseReason.After_Communication_Ok_Status.ordinal())
			setResult(-1, null);
		super.receiveMessage(cpt);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// autoConfirm starts true, so back cancels the order until the settings say otherwise.
		setShowsDialog(false);
		autoConfirm = true;
		// Countdown measures from fragment creation; resetStartTime resets this.
		startTime = System.currentTimeMillis();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent; the views below are looked up in this layout.
		this.container = (ViewGroup) inflater.inflate(LayoutIds.transaction_summary_fx_layout, null);

		progressBar = this.container.findViewById(ViewIds.packet_progressbar);
		progressBar.setVisibility(View.VISIBLE);

		progressText = this.container.findViewById(ViewIds.packet_progressbar_text);
		exchangeRateText = this.container.findViewById(ViewIds.exchange_rate_text);
		currencyPairText = this.container.findViewById(ViewIds.currency_pair_text);
		transactionDateText = this.container.findViewById(ViewIds.transaction_date_text);
		amountPurchasedText = this.container.findViewById(ViewIds.amount_purchased_text);
		billConsideredText = this.container.findViewById(ViewIds.bill_considered_text);
		tradeDirectionText = this.container.findViewById(ViewIds.trade_direction_text);
		amountSoldText = this.container.findViewById(ViewIds.amount_sold_text);
		billChargedText = this.container.findViewById(ViewIds.bill_charged_text);

		acceptButton = this.container.findViewById(ViewIds.accept_button);
		acceptButton.setOnClickListener(new AcceptClickListener(this));

		cancelButton = this.container.findViewById(ViewIds.cancel_button);
		// The cancel button may be missing from the layout, unlike the accept button, which is
		// used unchecked.
		if (cancelButton != null)
			cancelButton.setOnClickListener(new CancelClickListener(this));
		initControllerView(savedInstanceState);
		return this.container;
	}

	@Override
	public void onPause() {
		// Stopping the timer keeps ticks from running while paused; startTime is kept, so time
		// away still counts, e.g. pausing at 20 s and resuming 15 s later shows 35.
		super.onPause();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts with the saved length unless already timed out, and the repeat counter is
		// refilled after each resume.
		if (countdownTask != null && !timedOut) {
			startCountdown(countdownTask.getMaxTime());
		}
		remainingTime = maxTime;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Makes sure a task exists so a length is always written; a fresh task writes 0.
		if (countdownTask == null) countdownTask = new CountdownTask(this);
		outState.putInt("MAX_TIME_IN_SECONDS", countdownTask.getMaxTime());
		outState.putLong("START_TIME", startTime);
	}

	/**
	 * Called by ForexStatusCallback on status 10 to restart the elapsed count.
	 */
	public final void resetStartTime() {
		startTime = System.currentTimeMillis();
	}

	/**
	 * Called by CountdownTick after the timer is stopped. A locked first settings row submits
	 * acceptance; otherwise an empty label on the first code row closes with the cancel reason,
	 * and a non-empty one is shown in a yes/no dialog handled by CancelDialogListener.
	 */
	final void onTimeout() {
		timedOut = true;
		FormSettingsSchema settingsDesc = ((ForexSummaryActivity) getBankingController()).getSummary().getSettings();
		if (settingsDesc != null && ((FormSettings) settingsDesc.firstItem()).isLocked())
			((ForexSummaryActivity) getBankingController()).submitAcceptance();
		else {
			String confirmation = ((FormCode) ((ForexSummaryActivity) getBankingController()).getSummary().getCode().getRow(0)).getLabel();
			if (TextUtils.isEmpty(confirmation))
				((ForexSummaryActivity) getBankingController()).closeWithReason(CloseReason.Cancel_Button_Clicked);
			else
				getNavigator().showYesNo(getString(StringIds.IDS_INFORMATION), confirmation, new CancelDialogListener(this));
		}
	}
}
