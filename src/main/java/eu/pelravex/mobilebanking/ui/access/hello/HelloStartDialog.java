/*
 * Activity hosting the hello window. initContent adds a single HelloFragment under the tag
 * HelloWindow and registers HelloWindowInterceptor on the window build chain, so matching window
 * requests open in this activity's main fragment slot. Message 68765 from the login listener
 * schedules HelloDelayedRefresh 500 ms later when the controller has no view. Pressing back
 * restarts the app.
 */
package eu.pelravex.mobilebanking.ui.access.hello;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.AppRestarter;

import android.os.Bundle;
import android.os.Handler;

import com.actionbarsherlock.view.Menu;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.common.FragmentActivityOptions;
import eu.pelravex.mobilebanking.ui.common.eSingleFragmentBankingActivity;

import interceptor.WindowInterceptorChain;

public class HelloStartDialog extends eSingleFragmentBankingActivity {

	@Override
	protected final void openAdditionalWindow(Bundle bundle) {
		// The sliding menu is enabled for every additional window opened from here.
		bundle.putBoolean("SLIDING_MENU_ENABLED", true);
		super.openAdditionalWindow(bundle);
	}

	/**
	 * The controller of the hello window, the fragment that initContent adds.
	 */
	final BaseController getController() {
		// Fails if no HelloWindow fragment is present, so initContent must have run first.
		return ((BaseFragment) getSupportFragmentManager().findFragmentByTag("HelloWindow")).getController();
	}

	@Override
	public final void receiveMessage(WindowMessage message) {
		switch (message.getMsgType()) {
		case 68765:
			// A controller that still has a view is left alone; other message types go to the base
			// class.
			if (!getController().hasView()) {
				new Handler().postDelayed(new HelloDelayedRefresh(this), 500L);
			}
			break;
		default:
			super.receiveMessage(message);
		}
	}

	@Override
	protected final void initContent(Bundle bundle) throws IllegalAccessException, InstantiationException {
		activityOptions = new FragmentActivityOptions(this);
		setContentView(LayoutIds.single_fragment);
		// After recreation the fragment manager restores the existing fragment, so a new one is
		// added only when none is found.
		if (getSupportFragmentManager().findFragmentByTag("HelloWindow") == null) {
			HelloFragment helloFragment = new HelloFragment();
			helloFragment.setArguments(fragmentArguments);
			getSupportFragmentManager().beginTransaction()
					.add(ViewIds.main_fragment, helloFragment, "HelloWindow").commit();
		}
		((WindowInterceptorChain) find("WINDOW_BUILD_INTERCEPTOR")).addInterceptor(new HelloWindowInterceptor(this));
	}

	@Override
	public void onBackPressed() {
		AppRestarter.restart(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		eMobileBankingApp.getConfiguration();
		return super.onCreateOptionsMenu(menu);
	}
}
