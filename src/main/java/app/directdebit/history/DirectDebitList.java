/*
 * Controller for window 277, the list of all direct debits. It requests package "PZ" with no
 * parameter. readPage copies the records under the "PZL" child, and populate wraps each one in a
 * DirectDebitItem, in order and without headers.
 */
package app.directdebit.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.offline.Page;
import app.offline.PackageKey;

import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import menu.WindowDescription;
import pz.PzDefinition;
import pz.PzRecord;

public final class DirectDebitList extends PagedListPage {
	private List items = new ArrayList();

	public DirectDebitList(Bundle in) {
		super(in);
		setRequest(new PackageKey("PZ"));
	}

	@Override
	@Deprecated
	public final Intent createIntent(Context ctx) {
		return null;
	}

	@Override
	protected final void populate(List target) {
		Iterator i = items.iterator();
		while (i.hasNext()) {
			target.add(new DirectDebitItem(this, (PzRecord) i.next()));
		}
	}

	@Override
	public final void readPage(Page page) {
		PzDefinition definition = (PzDefinition) page.getChild("PZL");
		if (definition != null) {
			// A fresh copy replaces the list, and a missing "PZL" child empties it.
			items = definition.copyItems();
		} else {
			items.clear();
		}
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(277);
	}
}
