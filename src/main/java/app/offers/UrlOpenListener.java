package app.offers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the offer reference in a viewer on confirmation.
 */
final class UrlOpenListener implements DialogInterface.OnClickListener {

    final OfferListItem ref;

    UrlOpenListener(OfferListItem item) {
        ref = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                final String url = ref.offer.getReference();
                Uri urlFormatted = Uri.parse(url.startsWith("http://") || url.startsWith("https://") ? url :
                        "http://" + url);
                final Intent intent = new Intent(Intent.ACTION_VIEW, urlFormatted);
                ref.context.startActivity(intent);
                break;
            default:

                break;
        }

    }
}
