/*
 * Opens the URL item's current value, read at click time, through the form view's window
 * controller.
 */
package app.form3;

import android.view.View;

import app.form.model.FormView;
import app.util2.LinkOpener;

final class UrlClickListener implements View.OnClickListener {
    final UrlFormItem owner;
    final FormView context;

    UrlClickListener(UrlFormItem owner, FormView context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        LinkOpener.openUrl(this.context.getWindowController(), this.owner.getValue());
    }
}
