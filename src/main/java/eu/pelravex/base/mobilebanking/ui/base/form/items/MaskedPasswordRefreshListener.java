/*
 * Same as the click listener used by the first constructor: sets the view's text back onto itself,
 * which reruns its text watcher and redraws.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;

final class MaskedPasswordRefreshListener implements View.OnClickListener {
    final MaskedPasswordView view;

    MaskedPasswordRefreshListener(MaskedPasswordView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        this.view.setText(this.view.getText());
    }
}
