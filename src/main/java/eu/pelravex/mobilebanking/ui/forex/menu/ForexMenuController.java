/*
 * Controller of the forex menu list, shown by eForexMenuList under window id -123. It queues the
 * RM package on construction. In showForm it reads that package from the client session as a
 * RemittanceFeature and uses its instruction as the list's data source before running the
 * inherited showForm.
 */
package eu.pelravex.mobilebanking.ui.forex.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.offline.PackageKey;
import app.query.QueryCollection;
import app.remittance.RemittanceFeature;

import client.ClientSession;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.AbstractDynamicListFragment;

import menu.WindowDescription;

public final class ForexMenuController extends AbstractDynamicListFragment {

	public ForexMenuController(final Bundle currentState) {
		super(currentState);

		this.loader.enqueue(new PackageKey("RM"));
	}

	@Override
	public final Intent createIntent(final Context context) {
		return new Intent(context, eForexMenuList.class);
	}

	@Override
	public final void showForm(final QueryCollection loyaltyQuery) throws CodedException {
		try {
			// The fetched package must be a RemittanceFeature; an exception from the fetch or the
			// cast is passed to ErrorReporter.rethrowAsAppError.
			this.dataSource = ((RemittanceFeature) ClientSession.getInstance().fetch(
					new PackageKey("RM"))).getInstruction();
		} catch (final Exception e) {
			ErrorReporter.rethrowAsAppError(e, 212);
		}
		super.showForm(loyaltyQuery);
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(-123);
	}
}
