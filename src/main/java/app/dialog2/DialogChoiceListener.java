/*
 * Applies the item index picked in a choice dialog as the host map fragment's layer type, then
 * closes the dialog.
 */
package app.dialog2;

import android.content.DialogInterface;

final class DialogChoiceListener
implements DialogInterface.OnClickListener {
    final MapFragment host;

    DialogChoiceListener(MapFragment mapFragment) {
        this.host = mapFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.host.layerType = n;
        this.host.applyLayerType();
        dialogInterface.dismiss();
    }
}
