/*
 * Keeps the message rows, the selected row and its key for the message details screen. The
 * constructor queues an "MC" PackageKey for the selected key and for rows beside it. Later,
 * showForm copies summaries from ServiceLocator into rows whose keys a finished query contains,
 * and loadMessageIfNeeded queries one row that still has no summary. selectMessage keeps
 * selectedIndex and instrumentId in step, and createDataSource builds its WindowDescription from
 * that key.
 */
package eu.pelravex.mobilebanking.ui.stocks.messages;

import android.content.Context;
import android.content.Intent;

import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.postprocess.RequestCallback;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;
import eu.pelravex.mobilebanking.ui.stocks.StockPreferenceSetter;

import message.MessageHeaderFields;
import message.MessageRecord;
import message.MessageSummary;

import menu.WindowDescription;

public final class StocksMessageController extends BankingController {
	private static String CONTROLLER_NAME = "eStocksMessageActivityController";

	private MessageHeaderFields messages = null;

	private String instrumentId;

	private boolean detailsOnly;

	/**
	 * Index of the row whose key equals instrumentId; it stays 0 when no row matches, and with
	 * duplicate keys the last match wins.
	 */
	private int selectedIndex;

	public StocksMessageController(String instrumentId,
			MessageHeaderFields messages, boolean detailsOnly) {
		this.instrumentId = instrumentId;
		this.messages = messages;
		this.detailsOnly = detailsOnly;
		stateManager.enqueue(new PackageKey("MC", instrumentId));

		// queue the selected message's neighbours as well
		for (int i = 0; i < messages.size(); i++) {
			MessageRecord message = (MessageRecord) messages.getRow(i);
			if (message.getKey().equals(instrumentId)) {
				this.selectedIndex = i;
				if (i > 0) {
					stateManager.enqueue(new PackageKey("MC",
							((MessageRecord) messages.getRow(i - 1)).getKey()));

				}
				if (i < messages.size() - 2) {
					stateManager.enqueue(new PackageKey("MC",
							((MessageRecord) messages.getRow(i + 1)).getKey()));
				}
			}

		}

		((RequestCallback) getPresenter()).setConnectionConfig(new StockPreferenceSetter());
	}

	/**
	 * Both branches return the same string resource; outside details-only mode a failure of
	 * getYieldLimit is only printed and the title is still returned.
	 */
	public final String getDetailsTitle() {
		String title;

		if (detailsOnly) {
			title = ResourceHelper.getString(StringIds.IDS_STOCKS_MESSAGE_DETAILS);
		} else {
			try {
				ServiceLocator.getYieldLimit();
			} catch (Exception e) {
				e.printStackTrace();
			}
			title = ResourceHelper.getString(StringIds.IDS_STOCKS_MESSAGE_DETAILS);
		}

		return title;
	}

	@Override
	public final Intent createIntent(Context context) {
		Intent intent = new Intent(context, eStocksMessageActivity.class);
		return intent;
	}

	@Override
	public final void showForm(QueryCollection collection) {
		// A row gets a summary only when its MC key is in the finished collection and
		// ServiceLocator has map content for it; the summary is that content's first row. Other
		// rows keep their current summary.
		for (int i = 0; i < messages.size(); i++)
			if (collection.containsItem(new PackageKey("MC", ((MessageRecord) (messages.getRow(i))).getKey()))) {
				if (ServiceLocator.getMapContent(((MessageRecord) (messages.getRow(i))).getKey()) != null) {
					((MessageRecord) (messages.getRow(i))).setSummary((MessageSummary) ServiceLocator.getMapContent(
							((MessageRecord) (messages.getRow(i))).getKey()).getRow(0));
				}
			}
	}

	/**
	 * Position must be a valid row index; instrumentId follows it so createDataSource describes
	 * the newly selected message.
	 */
	public final void selectMessage(int position) {
		selectedIndex = position;
		this.instrumentId = ((MessageRecord) (messages.getRow(position))).getKey();
	}

	/**
	 * Does nothing when the row already has a summary; otherwise forces a refresh of its MC key,
	 * with the presenter set as the query's only listener.
	 */
	public final void loadMessageIfNeeded(int position) {
		if (((MessageRecord) messages.getRow(position)).getSummary() == null) {
			PackageKey pk = new PackageKey("MC", ((MessageRecord) (messages.getRow(position))).getKey());
			QueryCollection queryAction = new QueryCollection();
			queryAction.insertItem(pk);
			queryAction.setListenerOnly(getPresenter());
			queryAction.refresh(true);
		}
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	public final boolean isDetailsOnly() {
		return detailsOnly;
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(192, instrumentId);
	}

	public final MessageHeaderFields getMessages() {
		return messages;
	}

	public final MessageRecord getSelectedMessage() {
		return (MessageRecord) messages.getRow(selectedIndex);
	}

}
