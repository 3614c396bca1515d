/*
 * Closes the dialog it is attached to, whichever button is pressed; DynamicMenuItem uses it on the
 * alert shown when no Skype handler exists.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    final DynamicMenuItem owner;

    DismissClickListener(DynamicMenuItem owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }

}
