/*
 * Finishes hiding the filter bar when its exit animation ends, so the bar stays visible while the
 * animation plays.
 */
package eu.pelravex.base.mobilebanking.ui.base.list;

import android.view.View;
import android.view.animation.Animation;

import eu.pelravex.base.mobilebanking.ui.base.widget.voicesearch.eVoiceSearchView;

final class FilterHideListener implements Animation.AnimationListener {

	final eActivityList activity;
	final eVoiceSearchView filterView;

	FilterHideListener(eActivityList activity, eVoiceSearchView filterView) {
		this.activity = activity;
		this.filterView = filterView;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		// Left blank intentionally
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
		// Left blank intentionally
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		filterView.setVisibility(View.GONE);
		((FilterableList) activity.getController()).setFiltering(false);
		// Filtering is already off, and clearing the text fires the search watcher, which filters
		// the list again with the empty text.
		filterView.getOutputField().setText("");
	}
}
