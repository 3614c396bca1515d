/*
 * The clicked view's tag must be an AuthDataItem, otherwise the cast throws ClassCastException.
 * The item's title is opened as a link through LinkOpener in the banking form.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import app.authorization.AuthDataItem;
import app.util2.LinkOpener;

final class ItemActionClickListener implements View.OnClickListener {
    final AuthorizationSummaryForm owner;

    ItemActionClickListener(AuthorizationSummaryForm form) {
        this.owner = form;
    }

    @Override
    public final void onClick(View v) {
        AuthDataItem item = (AuthDataItem) v.getTag();
        LinkOpener.openUrl(owner.getBankingForm(), item.getTitle());
    }
}
