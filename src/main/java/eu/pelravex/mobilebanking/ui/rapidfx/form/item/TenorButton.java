/*
 * Button that keeps a Revision tenor across view state save and restore. The base state and the
 * serialized tenor travel together in one Bundle. On restore the text is set from the tenor's
 * name, or to defaultText when no tenor was saved.
 */
package eu.pelravex.mobilebanking.ui.rapidfx.form.item;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Button;

import app.files.Revision;

public class TenorButton extends Button
{
    
    Revision tenor;
    private String defaultText = "";
    
    public TenorButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    public TenorButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public TenorButton(Context context)
    {
        super(context);
    }
    
    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // Any state that is not a Bundle goes straight to the base class, and the text is left
        // untouched.
        if (state instanceof Bundle)
        {
            Bundle bundle = (Bundle) state;
            tenor = (Revision) bundle.getSerializable("TENOR_SAVE_PREFIX");
            // The base state is restored before setText, so the text chosen below is the final
            // one.
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
            
            if (tenor != null)
            {
                setText(tenor.getName());
            }
            else
            {
                setText(defaultText);
            }
        }
        else
            super.onRestoreInstanceState(state);
    }
    
    @Override
    public Parcelable onSaveInstanceState()
    {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        
        // tenor may be null. The restore then falls back to defaultText.
        bundle.putSerializable("TENOR_SAVE_PREFIX", tenor);
        return bundle;
    }
    
}
