/*
 * Spinner in which position -1 means "no selection". setSelection(-1) switches its wrapping
 * ForexSpinnerAdapter to a placeholder instead of calling the base class. The requested position
 * is kept in actualPosition and saved with the view state. Every adapter and listener passed in is
 * wrapped. restoring is set before the restore-time setSelection so the listener drops that
 * callback.
 */
package eu.pelravex.mobilebanking.ui.rapidfx.form.item;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

public class ForexSpinner extends Spinner
{
    
    private ForexItemSelectedListener listener;
    protected ForexSpinnerAdapter formAdapter;
    /**
     * Holds the position last passed to setSelection. -1 means no selection and shows the
     * placeholder. The listener forwards only callbacks that match this value.
     */
    protected int actualPosition = -1;
    /**
     * Set during state restore so the listener swallows the selection callback that follows, then
     * clears it.
     */
    boolean restoring = false;
    /**
     * When set, the listener drops exactly one callback and clears the flag.
     */
    boolean ignoreSelection = false;
    
    public ForexSpinner(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    public ForexSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public ForexSpinner(Context context)
    {
        super(context);
    }
    
    private void setAdapterPlaceholder(boolean show)
    {
        if (formAdapter != null)
        {
            formAdapter.setShowPlaceholder(show);
        }
    }
    
    @Override
    public SpinnerAdapter getAdapter()
    {
        // Returns the caller's adapter rather than the wrapper, so callers see the items they
        // supplied.
        return formAdapter != null ? formAdapter.getDelegate() : super.getAdapter();
    }
    
    private static final String SUPER_STATE_BUNDLE_TAG = "SUPER_STATE_BUNDLE_TAGENBNJKRTNRJT";
    private static final String ACTUAL_POSITION_BUNDLE_TAG = "ACTUAL_POSITION_BUNDLE_TAGBFDEBIWNFWE";
    
    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        if (null != state)
        {
            // Expects the Bundle written by onSaveInstanceState. The base state is unwrapped from
            // it before being passed to super.
            Bundle bundle = (Bundle) state;
            
            super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE_BUNDLE_TAG));
            // Set before setSelection so that the callback this selection causes is dropped
            // instead of forwarded.
            restoring = true;
            setSelection(bundle.getInt(ACTUAL_POSITION_BUNDLE_TAG));
        }
        else
        {
            super.onRestoreInstanceState(state);
        }
    }
    
    @Override
    public Parcelable onSaveInstanceState()
    {
        Parcelable superSavedState = super.onSaveInstanceState();
        
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_STATE_BUNDLE_TAG, superSavedState);
        bundle.putInt(ACTUAL_POSITION_BUNDLE_TAG, actualPosition);
        
        return bundle;
    }
    
    @Override
    public void setAdapter(SpinnerAdapter adapter)
    {
        // Every adapter is wrapped, which lets the placeholder be toggled and lets getAdapter hand
        // back the original.
        formAdapter = new ForexSpinnerAdapter(this, getContext(), adapter);
        super.setAdapter(formAdapter);
    }
    
    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener)
    {
        // The wrapper is created even for a null listener. It then still consumes the flags but
        // forwards nothing.
        this.listener = new ForexItemSelectedListener(this, listener);
        super.setOnItemSelectedListener(this.listener);
    }
    
    @Override
    public void setSelection(int position)
    {
        if (isInEditMode())
        {
            super.setSelection(position);
        }
        else
        {
            int oldPos = getSelectedItemPosition();
            // -1 only turns the placeholder on and leaves the base selection as it was.
            if (position == -1)
            {
                setAdapterPlaceholder(true);
            }
            else
            {
                setAdapterPlaceholder(false);
                super.setSelection(position);
            }
            
            actualPosition = position;
            // The framework sends no callback for -1 or for an unchanged position, so the listener
            // is called directly. getOnItemSelectedListener returns the wrapper, so the same
            // filtering applies. Example: with 3 selected, setSelection(3) produces this single
            // call.
            if (position == -1 || oldPos == position)
            {
                OnItemSelectedListener wraped = getOnItemSelectedListener();
                if (wraped != null)
                {
                    wraped.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
                }
            }
        }
    }
    
}
