/*
 * Adapter that ForexSpinner places around the caller's adapter. Count, items, ids and drop-down
 * rows all come from the delegate. The closed view comes from the delegate too, except while
 * showPlaceholder is on, when a freshly inflated placeholder row is used. Toggling the flag
 * refreshes observers and asks the spinner to lay out and redraw.
 */
package eu.pelravex.mobilebanking.ui.rapidfx.form.item;

import app.resources.LayoutIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public final class ForexSpinnerAdapter extends ArrayAdapter
{
    
    public SpinnerAdapter delegate;
    final ForexSpinner spinner;
    LayoutInflater inflater;
    
    Context context;
    
    boolean showPlaceholder = false;
    
    public ForexSpinnerAdapter(ForexSpinner spinner, Context context, SpinnerAdapter formAdapter)
    {
        // The layout given to ArrayAdapter is not used for rows, because getView and
        // getDropDownView are both overridden.
        super(context, LayoutIds.pelravex_spinner_label);
        this.spinner = spinner;
        this.context = context;
        delegate = formAdapter;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public final SpinnerAdapter getDelegate()
    {
        return delegate;
    }
    
    public final void setShowPlaceholder(boolean showPlaceholder)
    {
        this.showPlaceholder = showPlaceholder;
        // Observers are refreshed first, then layout and redraw are requested so the closed view
        // is rebuilt under the new flag.
        notifyDataSetChanged();
        spinner.requestLayout();
        spinner.invalidate();
    }
    
    @Override
    public final int getCount()
    {
        // Every forwarding method calls the delegate directly, so it must be non-null.
        return delegate.getCount();
    }
    
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        return delegate.getDropDownView(position, convertView, parent);
    }
    
    @Override
    public final Object getItem(int position)
    {
        return delegate.getItem(position);
    }
    
    @Override
    public final long getItemId(int position)
    {
        return delegate.getItemId(position);
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        if (showPlaceholder)
        {
            // The placeholder is inflated fresh on each call and convertView is not reused.
            // Position is ignored, so the closed view shows the same text whatever is selected.
            TextView view = (TextView) inflater.inflate(LayoutIds.simple_spinner_dropdown_item, parent, false);
            view.setText("TODO");
            return view;
        }
        else
        {
            return delegate.getView(position, convertView, parent);
        }
    }
    
}
