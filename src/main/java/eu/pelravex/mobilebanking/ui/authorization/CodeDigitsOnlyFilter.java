/*
 * Input filter for the code field that keeps only the digit characters of each inserted range and
 * shows a short toast for every character it drops; for example, pasting "1a2b" inserts "12" and
 * raises two toasts.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import app.resources.StringIds;

final class CodeDigitsOnlyFilter implements InputFilter {

    CodeDigitsOnlyFilter(eSummaryDialogForm eSummaryDialogForm) {
        form = eSummaryDialogForm;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder stringbuilder = new StringBuilder("");
        int i = start;
        do {
            int j = end;
            if (i < j) {
                char c = source.charAt(i);
                if (Character.isDigit(c)) {
                    stringbuilder.append(c);
                } else {
                    Toast.makeText(form, StringIds.IDS_DYNAMIC_FORM_ENTERDIGIT, Toast.LENGTH_SHORT).show();
                }
                i++;
                continue;
            } else {
                // The built string replaces the whole insertion, even when it is empty. For a
                // deletion, start equals end, so an empty string comes back and the deletion goes
                // ahead unchanged.
                return stringbuilder.toString();
            }
        } while (true);
    }

    final eSummaryDialogForm form;
}
