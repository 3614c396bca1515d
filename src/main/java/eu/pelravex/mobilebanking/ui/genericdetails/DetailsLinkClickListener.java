/*
 * Click handler for link rows. It opens the URL held in the detail's format string, either
 * straight away or after a confirmation dialog with the information title and a message, as
 * withMessage decides.
 */
package eu.pelravex.mobilebanking.ui.genericdetails;

import app.fields.FieldItem;
import app.util2.LinkOpener;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;

final class DetailsLinkClickListener implements View.OnClickListener {
    final DetailsItemBuilder builder;
    final FieldItem detail;
    final Boolean withMessage;

    DetailsLinkClickListener(DetailsItemBuilder builder, FieldItem detail, Boolean withMessage) {
        this.builder = builder;
        this.detail = detail;
        this.withMessage = withMessage;
    }

    @Override
    public final void onClick(View v) {
        // Taken from the builder when clicked, so it is the host of the builder's most recent
        // build.
        WindowController host = builder.host;

        String link = detail.getFormat();
        String title = ResourceHelper.getString(StringIds.IDS_INFORMATION);
        String message = ResourceHelper.getString(StringIds.IDS_MAP_WWW_NO_MOBILE_VERSION);

        // withMessage is unboxed here, so it must not be null.
        if (withMessage) {
            LinkOpener.showConfirmDialog(host, link, title, message);
        } else {
            LinkOpener.openUrl(host, link);
        }
    }
}
