/*
 * A radio group that remembers its checked id and applies it again on each attach to a window,
 * falling back to a default id when none is remembered. The id is also kept across instance-state
 * saving inside a Bundle.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class eRadioGroupView extends RadioGroup {

    int checkedId = -1;
    int defaultCheckId = -1;
    boolean checking = false;

    public eRadioGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public final void setDefaultCheckId(final int id) {
        defaultCheckId = id;
    }

    @Override
    public void check(int id) {
        checkedId = id;
        // checking is true only while super.check runs from this method.
        checking = true;
        super.check(id);
        checking = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (checkedId != -1) {
            check(checkedId);
        } else {
            // With no default set this passes -1, which makes RadioGroup clear the selection.
            check(defaultCheckId);
        }

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle b = (Bundle) state;
        Parcelable superState = b.getParcelable("SuperState");

        super.onRestoreInstanceState(superState);
        // state must be the Bundle from onSaveInstanceState; the restored id is applied on the
        // next onAttachedToWindow.
        checkedId = b.getInt("FocusIndex");

    }

    @Override
    public Parcelable onSaveInstanceState() {

        Parcelable superState = super.onSaveInstanceState();

        Bundle b = new Bundle();
        b.putParcelable("SuperState", superState);
        // Refreshes checkedId from the actual selection before storing it.
        checkedId = getCheckedRadioButtonId();
        b.putInt("FocusIndex", checkedId);

        return b;
    }


}
