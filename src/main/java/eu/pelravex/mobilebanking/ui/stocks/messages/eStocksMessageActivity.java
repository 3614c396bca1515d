/*
 * Shows stock messages one per page in an eMessageGallery, with SMS and mail share buttons and a
 * button that opens the message's instrument. onViewRefresh sets the layout and binds the action
 * bar, share buttons and gallery. onStateChanged then fills the gallery from a copy of the
 * controller's rows, so it needs the gallery that onViewRefresh found. Selection changes arrive
 * through StocksMessageItemSelectedListener, which calls updateShowInstrumentButton and
 * fillShareBundles; all state comes from the StocksMessageController behind getBankingController.
 */
package eu.pelravex.mobilebanking.ui.stocks.messages;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import app.login2.LoginParams;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.stocks.ui.MessageAdapter;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.eActionBar;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.ItemListLoader;
import eu.pelravex.mobilebanking.ui.bankingactivity.eBankingActivity;
import eu.pelravex.mobilebanking.ui.share.MailShareButton;
import eu.pelravex.mobilebanking.ui.share.SmsShareButton;

import message.MessageRecord;

import java.util.ArrayList;

public class eStocksMessageActivity extends eBankingActivity {
	private SmsShareButton smsShareButton;
	private MailShareButton mailShareButton;

	private eMessageGallery messageGallery;

	Button showInstrumentButton;

	@SuppressWarnings("boxing")
	final void updateShowInstrumentButton() {
		StocksMessageController controller = (StocksMessageController) super.getBankingController();

		ArrayList list = null;
		try {
			list = ItemListLoader.load(controller.createDataSource());
		} catch (Exception e) {
			ErrorReporter.showError(e, 5382);
		}

		showInstrumentButton.setVisibility(View.GONE);
		if (((StocksMessageController) super.getBankingController()).isDetailsOnly() && list != null
				&& list.size() != 0) {
			LoginParams message = (LoginParams) list.get(0);

			String instrumentName = message.getUserName();
			if (showInstrumentButton != null) {
				showInstrumentButton.setVisibility(View.VISIBLE);
				showInstrumentButton.setText(instrumentName);
				showInstrumentButton.setOnClickListener(new ShowInstrumentClickListener(this, message));
			}
		}
	}

	public final StocksMessageController getMessageController() {
		return ((StocksMessageController) super.getBankingController());
	}

	@Override
	protected final void onStateChanged(BuildReason reason) {
		showInstrumentButton = (Button) findViewById(ViewIds.show_instrument_button);
		showInstrumentButton.setVisibility(View.INVISIBLE);
		MessageAdapter adapter = new MessageAdapter(this, LayoutIds.stocks_message_details_webview,
				((StocksMessageController) super.getBankingController()).getMessages().copyItems());
		adapter.setMessageSource((StocksMessageController) super.getBankingController());
		messageGallery.setAdapter(adapter);
		messageGallery.setSelection(((StocksMessageController) super.getBankingController()).getSelectedIndex());
		actionBar.setTitle((CharSequence) ((StocksMessageController) super.getBankingController()).getDetailsTitle());
		actionBar.setRightVisibility(View.GONE);

		updateShowInstrumentButton();
	}

	@Override
	protected final void onViewRefresh(boolean firstRefresh) {
		super.onViewRefresh(firstRefresh);
		setContentView(LayoutIds.stocks_message_details);
		actionBar = (eActionBar) findViewById(ViewIds.action_bar);
		actionBar.setTitle((CharSequence) ((StocksMessageController) super.getBankingController()).getDetailsTitle());

		// init share buttons
		this.smsShareButton = (SmsShareButton) findViewById(ViewIds.sms_share_button);
		smsShareButton.setActivity(this);
		this.mailShareButton = (MailShareButton) findViewById(ViewIds.mail_share_button);
		mailShareButton.setActivity(this);

		messageGallery = (eMessageGallery) findViewById(ViewIds.message_gallery);
		messageGallery.setOnItemSelectedListener(new StocksMessageItemSelectedListener(this));
	}

	@Override
	public final BaseController getController() {
		return (StocksMessageController) super.getBankingController();
	}

	@Override
	public final int getWindowId() {
		return 192;
	}

	@Override
	protected final boolean hasSearchButton() {
		return false;
	}

	@Override
	public final WindowController getWindowController() {
		return (StocksMessageController) super.getBankingController();
	}

	/**
	 * Builds share extras from the selected message. HTML in the text, summary title and sender
	 * name is reduced to plain text, and a missing summary or sender becomes an empty string.
	 */
	public final void fillShareBundles() {
		MessageRecord message = ((StocksMessageController) super.getBankingController())
				.getSelectedMessage();
		String messageText = Html.fromHtml(message.getMessageText()).toString();
		String smsSummary = "";
		if (message.getSummary() != null) {
			smsSummary = Html.fromHtml(message.getSummary().getSummaryTitle()).toString();
		}
		String smsTitle = "";
		if (message.getSenderName() != null) {
			smsTitle = Html.fromHtml(message.getSenderName()).toString();
		}

		// With a link prefix of "Link" and sender "X", sms_body reads "Link: X", a newline, then
		// the footer; with no sender it is "Link: " followed by the newline and the footer.
		Bundle smsExt = new Bundle();
		smsExt.putString("sms_body", ResourceHelper
				.getString(StringIds.IDS_STOCKS_MESSAGE_LINK_PREFIX) + ": " + smsTitle + "\n"
				+ ResourceHelper.getString(StringIds.IDS_STOCK_MESSAGE_EMAIL_FOOTER));
		smsShareButton.setExtras(smsExt);

		Bundle mailExt = new Bundle();
		if (StringUtils.isNotEmpty(smsTitle)) {
			mailExt.putString("link", smsTitle);
		}
		mailExt.putString("description", messageText);

		Bundle mailExt2 = new Bundle();
		if(smsTitle != null){
			mailExt2.putString("text", smsTitle);
		}

		Bundle mailExt3 = new Bundle();
		// The email body repeats the SMS text but separates the footer with two HTML line breaks
		// instead of a newline.
		mailExt3.putString("email_body",
				ResourceHelper.getString(StringIds.IDS_STOCKS_MESSAGE_LINK_PREFIX) + ": " + smsTitle + "<br><br>"
						+ ResourceHelper.getString(StringIds.IDS_STOCK_MESSAGE_EMAIL_FOOTER));
		mailShareButton.setExtras(mailExt3);

	}
}
