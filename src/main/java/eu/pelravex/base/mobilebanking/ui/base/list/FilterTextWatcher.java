/*
 * Passes edits in the filter search field to SimpleListFragment.applyFilter, which hands the query
 * to the controller's Filter. buildContent registers it on the field.
 */
package eu.pelravex.base.mobilebanking.ui.base.list;

import android.text.Editable;
import android.text.TextWatcher;

final class FilterTextWatcher implements TextWatcher {
    final SimpleListFragment fragment;

    FilterTextWatcher(SimpleListFragment owner) {
        fragment = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // DO NOTHING
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // DO NOTHING
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, setText("") on an already empty field reports 0, 0, 0 and is skipped.
        // Clearing "ab" reports before=2 and filters with "".
        if( start != 0 || before != 0 || count != 0 )
            fragment.applyFilter(s.toString());
    }
}
