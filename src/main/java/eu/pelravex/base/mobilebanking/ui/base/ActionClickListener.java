/*
 * Forwards any click to the fragment's onBack; BaseFragment puts it on the title bar's right
 * button.
 */
package eu.pelravex.base.mobilebanking.ui.base;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    ActionClickListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    final BaseFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.onBack();
    }
}
