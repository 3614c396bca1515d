/*
 * Wrapper that ButtonDoubleClickProtected installs around the caller's listener. It keeps the
 * owning button and that listener, and its onViewClick passes the clicked view on to the listener
 * unchanged.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

import app.util.ViewClickCallback;

import android.view.View;

final class DoubleClickGuardListener extends ViewClickCallback {

    final ButtonDoubleClickProtected owner;

    final View.OnClickListener listener;

    DoubleClickGuardListener(ButtonDoubleClickProtected owner, View.OnClickListener onClickListener) {
        this.owner = owner;
        listener = onClickListener;
    }

    @Override
    public final void onViewClick(View view) {
        listener.onClick(view);
    }
}
