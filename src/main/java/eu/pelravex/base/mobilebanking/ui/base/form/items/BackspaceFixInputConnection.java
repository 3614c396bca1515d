/*
 * Wraps the input connection that EditTextTypeNumberBackspaceFix creates, and forwards every call
 * to it except deleteSurroundingText. On API levels 14 to 19 that method turns a one-character
 * backward delete into key events. The view reference is only stored.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.os.Build;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * On API levels 14 to 19 turns the deletion of one character before the cursor
 * into a DEL key down/up pair.
 */

final class BackspaceFixInputConnection extends InputConnectionWrapper {

    final EditTextTypeNumberBackspaceFix view;

    public BackspaceFixInputConnection(EditTextTypeNumberBackspaceFix view,
                                       InputConnection inputConnection)
    {
        // The second argument marks the wrapper as mutable, so its target connection may later be
        // replaced through setTarget.
        super(inputConnection, true);
        this.view = view;
    }


    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        boolean result = true;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH
                && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            // Only a delete of exactly one character before the cursor and none after is
            // rewritten. For example, (1, 0) becomes DEL down then DEL up, while (2, 0) or (1, 1)
            // are passed on unchanged. The up event is sent only if the down event returned true,
            // and the method returns their combined result.
            if (beforeLength == 1 && afterLength == 0) {
                // backspace
                result = super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                result = super.deleteSurroundingText(beforeLength, afterLength);
            }
        } else {
            result = super.deleteSurroundingText(beforeLength, afterLength);
        }
        return result;
    }
}
