/*
 * Input filter that keeps only the digits of inserted text and shows a short toast for each
 * character it drops.
 */
package app.ui.form;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;
import eu.pelravex.mobilebanking.R;

final class DigitsOnlyFilter implements InputFilter {
    final AuthorizationFormScreen screen;

    DigitsOnlyFilter(AuthorizationFormScreen screen) {
        this.screen = screen;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The returned string always replaces the inserted range: "12a3" becomes "123" with one
        // toast, and text with no digits inserts nothing.
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isDigit(c)) {
                stringBuilder.append(c);
            } else {
                Toast.makeText(this.screen.getContext(), R.string.PINInputRequireNumbers, 0).show();
            }
        }
        return stringBuilder.toString();
    }
}
