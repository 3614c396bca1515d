/*
 * Model behind the defined prepaid list. The constructor queues a load of the "DQ" package and
 * installs DefinePrepaidRefreshHandler. showForm then fetches that package's QueueGroup from the
 * client session and keeps its records, and populate turns each record with flag 0 into a
 * DefinePrepaidListItem. The screen opens through eDefinePrepaidList, and the window id 184 in
 * createDataSource matches the one both list views return.
 */
package eu.pelravex.mobilebanking.ui.prepaid.defineprepaid;

import client.ClientSession;
import app.offline.PackageKey;
import app.queue.QueueGroup;
import app.queue.QueueItemTags;
import app.queue.QueueRecord;
import app.query.QueryCollection;
import menu.WindowDescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import java.util.List;

public final class DefinePrepaidListController extends BaseMobileBankingList {

	/**
	 * Records of the fetched group. The field is null until showForm runs, so populate adds
	 * nothing before then.
	 */
	private QueueItemTags items;

	public DefinePrepaidListController(Bundle savedInstanceState) {
		super(savedInstanceState);

		PackageKey key = new PackageKey("DQ");
		loader.enqueue(key);
		// Passing this twice makes the controller both the target of the refresh and the handler's
		// parent window.
		getController().setFailureHandler(new DefinePrepaidRefreshHandler(this, this));
	}

	// Lets the refresh handler reach the inherited refresh
	static void refreshView(DefinePrepaidListController controller) {
		controller.onRefresh(true);
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, eDefinePrepaidList.class);
	}

	/**
	 * Populate list of predefined prepaid.
	 * @param o The list with all elements that will be shown on screen.
	 */
	@Override
	protected final void populate(List o) {
		if (items != null) {
			selectNewIcon(o);
			for (int i = 0, e = items.size(); i < e; ++i) {
				QueueRecord item = (QueueRecord) items.getRow(i);
				if (item.hasFlag((byte) 0)) {
					o.add(new DefinePrepaidListItem(this, item));
				}
			}
		}
	}

	@Override
	public final void showForm(QueryCollection packages) throws CodedException {

		super.showForm(packages);

		PackageKey key = new PackageKey("DQ");
		QueueGroup group = (QueueGroup) ClientSession.getInstance().fetch(key);
		items = group.getItem();
	}

	@Override
	public final WindowDescription createDataSource() {
		WindowDescription desc = new WindowDescription(184);
		return desc;
	}
}
