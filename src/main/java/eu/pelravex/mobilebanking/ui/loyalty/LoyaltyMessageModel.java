/*
 * Model behind the loyalty message dialog, with currentId and secondaryId injected from Bundle
 * keys. showForm rebuilds messages from the secondary id's header list, keeping records with flag
 * 0, and notes the position of the current message. It then calls selectMessage, which either
 * requests the content or fills title, subtitle and body from cache. The dialog's navigation
 * listeners call setIndex and then selectMessage before redrawing.
 */
package eu.pelravex.mobilebanking.ui.loyalty;

import message.MessageHeaderFields;
import message.MessageRecord;
import message.MessageSummary;
import message.MessageSummaryFields;
import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import util.BundleField;
import app.util.StringUtils;
import client.ClientSession;
import menu.WindowDescription;

import android.content.Context;
import android.content.Intent;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import java.util.ArrayList;

public final class LoyaltyMessageModel extends BankingFormBase {

	@BundleField(value = "PARAMETR")
	protected String currentId;
	/**
	 * The dialog holds this same list through getMessages, so clearing and refilling it here also
	 * changes what the dialog sees.
	 */
	protected ArrayList messages = new ArrayList();
	protected String title;
	protected String subtitle;
	protected String body;
	@BundleField(value = "PARAMETR_SECOND")
	private String secondaryId;
	public String selectedId;
	protected MessageSummaryFields detail;

	private MessageHeaderFields loyaltyList;
	private int index;

	public final ArrayList getMessages() {
		return messages;
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, eLoyaltyMessageDialog.class);
	}

	public final void selectMessage(String messageId) {
		PackageKey key = new PackageKey("MC", messageId);
		// not cached yet: request the content, otherwise read it from the cache
		if (!ClientSession.getInstance().getCache().contains(key)) {
			// On this path only currentId changes; title, subtitle and body keep their previous
			// values while the request, with the form's controller as listener, is applied.
			currentId = messageId;
			QueryCollection builder = new QueryCollection();
			builder.setListenerOnly(getController());
			builder.insertItem(key);
			ClientSession.getInstance().applyUpdate(builder);
		} else {
			// The cached content is used only if messageId matches a listed message's secondary
			// key. If no key matches, nothing changes; if keys repeat, the last match wins.
			for (int i = 0; i < messages.size(); i++) {
				if (((MessageRecord) messages.get(i)).getSecondaryKey().equals(
						messageId)) {
					detail = ServiceLocator.getMapContent(messageId);
					MessageSummary summary = (MessageSummary) detail.getRow(0);
					title = ((MessageRecord) messages.get(i))
							.getMessageText();
					body = summary.getSummaryText();
					// The subtitle is written only when the body is empty. Otherwise it keeps
					// whatever value it had before, possibly from an earlier message.
					if (StringUtils.isNullOrEmpty(body)) {
						subtitle = summary.getSummaryTitle();
					}
					selectedId = messageId;
				}
			}
		}
	}

	@Override
	public final void showForm(QueryCollection requestBuilder) {
		loyaltyList = ServiceLocator
				.getMainHistory(secondaryId);
		// On a cache hit, selectMessage fetches this content again and overwrites detail.
		detail = ServiceLocator.getMapContent(currentId);
		// messages is created with the model, so it is only cleared here before it is refilled on
		// each run.
		messages.clear();
		// Example: headers A (flag 0), B (no flag 0) and C (flag 0, key equal to currentId) give
		// messages [A, C] and index 1. If currentId is absent, index keeps its old value.
		for (int i = 0; i < loyaltyList.size(); i++) {
			MessageRecord messanger = (MessageRecord) loyaltyList.getRow(i);
			if (messanger.hasFlag((byte) 0)) {
				messages.add(messanger);
				if (messanger.getSecondaryKey().equals(currentId)) {
					index = messages.size() - 1;
					selectedId = currentId;
				}
			}
		}
		selectMessage(currentId);
	}

	/**
	 * This only stores the position; the displayed message changes only through selectMessage.
	 */
	public final void setIndex(int index) {
		this.index = index;
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(55, currentId);
	}

	public final int getIndex() {
		return index;
	}

	public final String getTitle() {
		return title;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final String getBody() {
		return body;
	}
}
