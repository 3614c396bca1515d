/*
 * Hides the filter search view once its exit animation ends and turns off filtering in the list's
 * controller. SimpleListFragment.onBack attaches it to that exit animation.
 */
package eu.pelravex.base.mobilebanking.ui.base.list;

import android.view.View;
import android.view.animation.Animation;

import eu.pelravex.base.mobilebanking.ui.base.widget.voicesearch.eVoiceSearchView;

final class FilterAnimationListener implements Animation.AnimationListener {
    final SimpleListFragment owner;
    final eVoiceSearchView searchView;

    FilterAnimationListener(SimpleListFragment owner, eVoiceSearchView searchView) {
        this.owner = owner;
        this.searchView = searchView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        searchView.setVisibility(View.GONE);
        ((FilterableList) owner.getController()).setFiltering(false);
        // This runs after filtering is switched off. If the field held text, FilterTextWatcher
        // then filters the list with an empty query.
        searchView.getOutputField().setText("");
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
