/*
 * Hosts HelloBankingActivity as its controller inside a simple list layout, shown inline rather
 * than as a dialog. Its ProgressManager is created lazily from the inflated view. Its state is
 * restored when the controller view is set up and saved with the instance state.
 */
package eu.pelravex.mobilebanking.ui.access.hello;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.progress.ProgressController;
import eu.pelravex.base.mobilebanking.ui.base.progress.ProgressManager;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingFragment;

public final class HelloFragment extends BankingFragment {

	ProgressManager progressManager;

	@Override
	protected final BaseController createController(Bundle bundle) {
		// Each call builds a new controller from the given bundle, and constructing that
		// controller also starts a login request.
		return new HelloBankingActivity(bundle);
	}

	@Override
	protected final void buildContent(BuildReason reason) {
	}

	@Override
	public final ProgressController getProgressManager() {		
		// Built on first use because findView needs the container that onCreateView inflates
		// beforehand.
		if(progressManager == null) {
			progressManager = new ProgressManager(findView(ViewIds.progress_manger_view));
		}
		return progressManager;
	}

	@Override
	public final void initControllerView(Bundle bundle) {
		((ProgressManager) getProgressManager()).restoreState(bundle);
		super.initControllerView(bundle);
	}

	@Override
	public final int getWindowId() {
		return 0;
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setShowsDialog(false);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Inflated without a parent. The container must be set before initControllerView, the
		// first caller of getProgressManager.
		this.container = (ViewGroup) inflater.inflate(LayoutIds.pelravex_simple_list, null);
		initControllerView(savedInstanceState);
		
		return this.container;
	}
	
	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		((ProgressManager) getProgressManager()).saveState(bundle);
	}
}
