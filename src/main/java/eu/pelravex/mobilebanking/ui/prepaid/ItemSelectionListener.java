/*
 * Selection handler for an adapter view on the prepaid form. Each new selection makes the form
 * refresh its load items, and losing the selection does nothing.
 */
package eu.pelravex.mobilebanking.ui.prepaid;

import android.view.View;
import android.widget.AdapterView;

final class ItemSelectionListener implements AdapterView.OnItemSelectedListener
{
    final ePrepaidForm form;

    ItemSelectionListener( ePrepaidForm form )
    {
        super();
        this.form = form;
    }

    public final void onItemSelected( AdapterView adapterview, View view, int i, long l )
    {
        form.refreshLoadItems();
    }

    public final void onNothingSelected( AdapterView adapterview )
    {}

}
