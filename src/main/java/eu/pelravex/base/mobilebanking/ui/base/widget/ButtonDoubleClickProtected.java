/*
 * Button that wraps each non-null click listener in a DoubleClickGuardListener before handing it
 * to the framework; passing null clears the listener without wrapping.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class ButtonDoubleClickProtected extends Button {

    public ButtonDoubleClickProtected(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener == null ? null : new DoubleClickGuardListener(this, onClickListener));
    }
}
