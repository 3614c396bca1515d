/*
 * Keeps only digits from each inserted range and shows a short toast asking for digits for every
 * rejected character. The returned string replaces the insertion, so pasting "12ab3" inserts "123"
 * and shows two toasts. Character.isDigit also accepts non-ASCII Unicode digits.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import app.resources.StringIds;

final class DigitOnlyInputFilter implements InputFilter {
    final AuthorizationSummaryForm owner;

    DigitOnlyInputFilter(AuthorizationSummaryForm form) {
        this.owner = form;
    }

    @Override
    public final CharSequence filter(CharSequence text, int start, int end, Spanned dest, int destStart, int destEnd) {
        StringBuilder filtered = new StringBuilder("");
        int idx = start;
        while (idx < end) {
            char ch = text.charAt(idx);
            if (Character.isDigit(ch)) {
                filtered.append(ch);
            } else {
                Toast.makeText(owner.getContext(), StringIds.IDS_DYNAMIC_FORM_ENTERDIGIT, Toast.LENGTH_SHORT).show();
            }
            ++idx;
        }
        return filtered.toString();
    }
}
