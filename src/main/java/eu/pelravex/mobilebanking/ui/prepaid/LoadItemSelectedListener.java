/*
 * Listens to the load item spinner of ePrepaidForm and, whenever an entry is chosen, copies that
 * entry's fee into the amount field through updateAmount.
 */
package eu.pelravex.mobilebanking.ui.prepaid;

import android.view.View;
import android.widget.AdapterView;

final class LoadItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ePrepaidForm form;

    LoadItemSelectedListener(ePrepaidForm formView) {
        this.form = formView;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        this.form.updateAmount();
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
