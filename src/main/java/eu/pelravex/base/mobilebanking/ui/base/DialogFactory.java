/*
 * Builds, without showing, an AlertDialog with a title, a message and one neutral button labelled
 * text, whose click calls listener. The caller must call show() on the returned dialog.
 */
package eu.pelravex.base.mobilebanking.ui.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class DialogFactory {
    public static AlertDialog createAlertDialog(Context context,
                                                CharSequence title,
                                                CharSequence message,
                                                CharSequence text,
                                                DialogInterface.OnClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNeutralButton(text, listener);
        return builder.create();
    }
}
