/*
 * Controller for the investment groups list. It queues the "IG" package key for loading, and its
 * intent targets eInvestmentGroupList under window 42. Before the form is shown, it looks up the
 * "IG"/"IWG" service data as its data source.
 */
package eu.pelravex.mobilebanking.ui.investments.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.offline.PackageKey;
import app.products.ServiceCalls;
import app.query.QueryCollection;

import app.items.StockInfo;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.AbstractDynamicListFragment;

import menu.WindowDescription;

public final class InvestmentGroupDescriptor extends AbstractDynamicListFragment {

	/**
	 * Creates the controller and registers the investment groups package key.
	 */
	public InvestmentGroupDescriptor(final Bundle bundle) {
		super(bundle);
		loader.enqueue(new PackageKey("IG"));
	}

	@Override
	public final Intent createIntent(final Context context) {
		return new Intent(context, eInvestmentGroupList.class);
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(42);
	}

	@Override
	public final void showForm(final QueryCollection collection) throws CodedException {
		try {
			dataSource = (StockInfo) ServiceCalls.lookup("IG", "IWG");
		} catch (final Exception e) {

			// Any lookup failure, including a failed cast to StockInfo, is passed to
			// rethrowAsAppError with code 518.
			ErrorReporter.rethrowAsAppError(e, 518);
		}
		super.showForm(collection);
	}

}
