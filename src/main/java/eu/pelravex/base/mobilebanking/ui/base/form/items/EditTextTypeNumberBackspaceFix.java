/*
 * Lets EditText create its input connection first and wraps it. It then overwrites the editor
 * attributes the keyboard reads, so each new connection asks for signed decimal numbers with a
 * Done action and no custom action label.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * EditText for signed decimal numbers whose input connection sends a single
 * backspace as a key down/up pair.
 */
public class EditTextTypeNumberBackspaceFix extends EditText {

    public EditTextTypeNumberBackspaceFix(Context context) {
        super(context);
    }

    public EditTextTypeNumberBackspaceFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextTypeNumberBackspaceFix(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // super.onCreateInputConnection fills outAttrs, so the assignments below must come after
        // it or they would be overwritten.
        BackspaceFixInputConnection connection = new BackspaceFixInputConnection(this, super.onCreateInputConnection(outAttrs));
        outAttrs.actionLabel = null;
        // The type is assigned rather than OR-ed, so any input type set in layout XML or by super
        // is discarded.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return connection;
    }
}
