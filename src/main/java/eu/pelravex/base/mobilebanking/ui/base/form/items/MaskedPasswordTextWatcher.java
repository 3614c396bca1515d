/*
 * Keeps the masked password view's drawing state in step with edits. Each single-character
 * insertion starts a one-second reveal of that character, each deletion cancels the reveal, and
 * text longer than maxLength is cut back. beforeTextChanged records the old length so that
 * onTextChanged can tell one-step edits from larger jumps.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

final class MaskedPasswordTextWatcher implements TextWatcher {
    // set before truncating setText so the re-entrant call is skipped
    boolean suppressNext;
    /**
     * Copied from the view at construction, while the view's maxLength is still 0, and updated by
     * MaskedPasswordView.setEditableFlags.
     */
    int maxLength;
    EditText editText;
    int previousLength;
    final MaskedPasswordView view;

    public MaskedPasswordTextWatcher(MaskedPasswordView view, EditText editText, int maxLength) {
        this.view = view;
        this.suppressNext = false;
        this.previousLength = 0;
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Editable text = this.editText.getText();
        // Keeps the caret at the end, so input is always appended and focusIndex can equal the
        // text length.
        Selection.setSelection(text, text.length());
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        this.previousLength = sequence.length();
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (!this.suppressNext) {
            String text = this.editText.getText().toString();
            int length = text.length();
            // Growth by more than one character, such as a multi-character paste, skips this block
            // and leaves focusIndex unchanged; deletions give a negative difference and pass.
            if (sequence.length() - this.previousLength <= 1) {
                if (length <= this.maxLength) {
                    if (count != 0) {
                        this.view.revealing = true;
                        this.view.cancelReveal();
                        this.view.revealTimer = new RevealTimer(this.view);
                        this.view.revealTimer.start();
                    } else {
                        this.view.cancelReveal();
                    }

                    this.view.postInvalidate();
                    this.view.focusIndex = length;
                } else if (length > this.maxLength) {
                    // With maxLength 8, a ninth character gives length 9 and the text is cut back
                    // to its first 8 characters.
                    String truncated = text.substring(0, this.view.maxLength);
                    this.suppressNext = true;
                    this.editText.setText(truncated);
                }
            }
        } else {
            this.suppressNext = false;
        }

    }
}
