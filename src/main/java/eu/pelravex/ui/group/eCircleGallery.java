/*
 * Gallery that replaces fling velocities with a fixed factor, can drop one scroll step, and keeps
 * the shared CircleState across instance-state save and restore. onSaveInstanceState wraps the
 * parent state and the adapter's CircleState in a Bundle. onRestoreInstanceState unpacks that
 * Bundle and keeps the state until setAdapter hands it to the next CircleAdapter.
 */
package eu.pelravex.ui.group;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

public class eCircleGallery extends Gallery {
    /**
     * A value of 0 disables flinging. Any other value replaces both velocities.
     */
    private int flingFactor = 1;
    private boolean skipNextScroll;
    private CircleState circleState = null;

    @Override
    public boolean onDown(MotionEvent e) {
        // Touch-down reports handled only while an adapter is set.
        return this.getAdapter() != null;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (this.flingFactor == 0) return false;
        // The real velocities are discarded. With the factor at 1, a fling of any speed passes
        // velocity 1 on both axes.
        return super.onFling(e1, e2, this.flingFactor, this.flingFactor);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle, and so was not produced by onSaveInstanceState here, goes
        // straight to the parent.
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle)state;
        this.circleState = (CircleState)bundle.getSerializable("mAngle");
        super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        // The cast requires the adapter to be a CircleAdapter at save time.
        bundle.putSerializable("mAngle", ((CircleAdapter)this.getAdapter()).getState());
        return bundle;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        // The flag swallows the horizontal distance of exactly one scroll event and then resets.
        if (this.skipNextScroll) {
            this.skipNextScroll = false;
            dx = 0.0f;
        }
        return super.onScroll(e1, e2, dx, dy);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // A restored state reaches the adapter only if restore ran before setAdapter. Its
        // selection is reset to 0 before it is handed over.
        if (this.circleState != null && adapter instanceof CircleAdapter) {
            this.circleState.setSelection(0);
            ((CircleAdapter)adapter).setState(this.circleState);
        }
        super.setAdapter(adapter);
    }

    public eCircleGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public eCircleGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
