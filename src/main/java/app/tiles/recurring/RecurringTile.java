/*
 * Tiles controller for window 256, keyed by the PARAMETR value. The constructor queues package
 * "SM" for that parameter, filtered by COMUNICATION_TYPE when one is given. showForm then reads
 * the cached StatementRoot for info and the tile entries. RecurringTileWindow reads the info owner
 * for its title.
 */
package app.tiles.recurring;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.query.SourceType;
import app.statements.StatementRoot;
import util.BundleField;

import client.ClientSession;

import eu.pelravex.mobilebanking.ui.dynamic.tiles.TilesHostActivity;

import java.util.List;

import menu.MenuRecord;
import menu.WindowDescription;

public final class RecurringTile extends TilesHostActivity {
	@BundleField(key = "PARAMETR", required = true)
	protected String parameter;

	@BundleField(key = "COMUNICATION_TYPE", required = false)
	protected SourceType communicationType;

	private MenuRecord info;

	private List entries;

	private PackageKey key;

	public RecurringTile(Bundle params) {
		super(params);
		final String currentParameter = parameter;
		// The key is the same in both branches; only the filter argument differs.
		if (communicationType == null) {
			key = new PackageKey("SM", parameter);
			stateManager.enqueue(key);
		} else {
			key = new PackageKey("SM", parameter);
			stateManager.enqueueWithFilter(key, communicationType);
		}
	}

	@Override
	public final Intent createIntent(Context context) {
		return null;
	}

	@Override
	public final void showForm(QueryCollection qc) {
		// Both reads depend on the key being cached. Until then, info and entries keep their
		// earlier values, starting as null.
		if (ClientSession.getInstance().getCache().contains(key)) {
			StatementRoot statementRoot = (StatementRoot) ClientSession.getInstance().fetch(key);
			if (statementRoot != null) {
				info = statementRoot.getPdsInfo();
			}
		}
		if (ClientSession.getInstance().getCache().contains(key)) {
			// Entries come from the message list for this parameter, filtered with 25.
			entries = ServiceLocator.getSmsMessages(parameter).filterToList((byte) 25);
		}
	}

	@Override
	public final List getTileItems() {
		// Returns null before showForm has found cached data.
		return entries;
	}

	public final String getInfo() {
		// Null until showForm has loaded a StatementRoot.
		return info != null ? info.getOwner() : null;
	}

	@Override
	public final WindowDescription createDataSource() {

		return new WindowDescription(256, parameter);
	}
}
