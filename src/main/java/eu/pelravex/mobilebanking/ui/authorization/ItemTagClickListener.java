/*
 * The clicked view's tag must be a FieldItem, otherwise the cast fails. The item's format string
 * is opened as a link through LinkOpener in the banking form.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import app.fields.FieldItem;
import app.util2.LinkOpener;

final class ItemTagClickListener implements View.OnClickListener {
    final AuthorizationSummaryForm owner;

    ItemTagClickListener(AuthorizationSummaryForm form) {
        this.owner = form;
    }

    @Override
    public final void onClick(View v) {
        FieldItem item = (FieldItem) v.getTag();
        LinkOpener.openUrl(owner.getBankingForm(), item.getFormat());
    }
}
