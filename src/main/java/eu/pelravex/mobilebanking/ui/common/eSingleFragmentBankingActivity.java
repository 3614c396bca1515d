/*
 * Hosts a single fragment inside the single_fragment layout and uses FragmentActivityOptions as
 * its activity options. When the options menu is created, a dismissible BaseFragment gets a
 * SearchView built with that fragment as its query-text listener.
 */
package eu.pelravex.mobilebanking.ui.common;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.widget.SearchView;

import eu.pelravex.base.mobilebanking.ui.MobileBankingFragmentActivity;
import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;

public class eSingleFragmentBankingActivity extends MobileBankingFragmentActivity {


	@Override
	protected void initContent(Bundle savedInstanceState) throws IllegalAccessException, InstantiationException {
		activityOptions = new FragmentActivityOptions(this);
		// The layout is set before attaching, so that the main_fragment container id passed to
		// attachFragment belongs to the content view.
		setContentView(LayoutIds.single_fragment);
		attachFragment(fragmentClass, fragmentArguments, ViewIds.main_fragment);
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean superResult = super.onCreateOptionsMenu(menu);
		// The check needs both a BaseFragment and an action bar, because the SearchView takes the
		// action bar's themed context.
		if (getFragment() instanceof BaseFragment && getSupportActionBar() != null) {
			BaseFragment baseFragment = (BaseFragment) getFragment();
			if (baseFragment.isDismissible()) {
				SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
				searchView.setOnQueryTextListener(baseFragment);
			}
		}
		return superResult;
	}
}
