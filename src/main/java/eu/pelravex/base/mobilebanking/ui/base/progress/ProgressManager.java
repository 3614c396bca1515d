package eu.pelravex.base.mobilebanking.ui.base.progress;

import android.os.Bundle;
import android.view.View;

/**
 * Shows the view while at least one showProgress call is unmatched by hideProgress; the count is not clamped, so
 * extra hideProgress calls drive it negative and later showProgress calls must first climb back above zero.
 */
public final class ProgressManager implements ProgressController {

	View view;

	int referenceCount = 0;

	public ProgressManager(View view) {
		super();
		this.view = view;
	}

	@Override
	public final String getServiceName() {
		return "PROGRESS_MANAGER_SERVICE";
	}

	public final void saveState(Bundle outState) {
		// Only the count is saved; restoreState reads the same key and recomputes visibility from
		// it.
		outState.putInt("efrergerge", referenceCount);
	}

	@Override
	public final void showProgress() {
		this.referenceCount++;
		updateVisibility();
	}

	public final void restoreState(Bundle savedInstanceState) {
		// A null bundle or one without the key leaves the current count and visibility untouched.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("efrergerge")) {
				this.referenceCount = savedInstanceState.getInt("efrergerge");
				updateVisibility();
			}
		}
	}

	@Override
	public final void hideProgress() {
		this.referenceCount--;
		updateVisibility();
	}

	/**
	 * Change the visibility state of the UI component
	 */
	private void updateVisibility() {
		if (referenceCount > 0) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

}
