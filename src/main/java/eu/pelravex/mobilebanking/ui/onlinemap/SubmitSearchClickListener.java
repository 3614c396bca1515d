/*
 * Starts an address search with the text in the activity's search field, hiding the soft keyboard
 * first.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.StringUtils;

/**
 * Listener starting the search for the entered address
 */
final class SubmitSearchClickListener implements View.OnClickListener {
    private final eOnlineMapActivity activity;

    SubmitSearchClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String text = activity.searchEdit.getText().toString();
        // A null or empty field does nothing, so the keyboard stays open and no search runs.
        if (!StringUtils.isNullOrEmpty(text)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // A flag value of 0 asks for the keyboard to be hidden without extra hide options.
            imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
            activity.searchAddress(text);
        }
    }
}
