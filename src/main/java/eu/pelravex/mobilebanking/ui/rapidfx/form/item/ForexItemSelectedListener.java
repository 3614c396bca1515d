/*
 * Wraps the caller's selection listener for ForexSpinner and filters the callbacks that the widget
 * sends. It reads and clears the spinner's one-shot flags. A selection is forwarded only when its
 * position equals the spinner's actualPosition.
 */
package eu.pelravex.mobilebanking.ui.rapidfx.form.item;

import android.view.View;
import android.widget.AdapterView;

public final class ForexItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    final ForexSpinner spinner;
    AdapterView.OnItemSelectedListener wrappedListener;
    
    public ForexItemSelectedListener(ForexSpinner spinner, AdapterView.OnItemSelectedListener listener)
    {
        this.spinner = spinner;
        wrappedListener = listener;
    }
    
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        
        // A pending flag swallows one callback; otherwise only the tracked position is forwarded
        if (spinner.ignoreSelection)
        {
            spinner.ignoreSelection = false;
        }
        else if (spinner.restoring)
        {
            spinner.restoring = false;
        }
        else if (spinner.actualPosition == position)
        {
            // Example: after setSelection(2), actualPosition is 2, so a callback for position 2 is
            // forwarded and one for position 5 is dropped.
            if (wrappedListener != null)
                wrappedListener.onItemSelected(parent, view, position, id);
        }
        
    }
    
    @Override
    public final void onNothingSelected(AdapterView<?> parent)
    {
        // Nothing-selected events skip every flag check and are always forwarded when a listener
        // exists.
        if (wrappedListener != null)
            wrappedListener.onNothingSelected(parent);
    }
    
}
