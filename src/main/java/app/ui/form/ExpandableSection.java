/*
 * Wrapper around an inflated two-column section: the left container holds one header view, the
 * right collects detail views. setContent fills the left side, sets the title and decides whether
 * the right side can be toggled by tapping the header.
 */
package app.ui.form;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import eu.pelravex.mobilebanking.R;

public final class ExpandableSection {
    private View view;
    /**
     * Null until setContent runs; addDetailItems groups rows by it.
     */
    private String title;

    public ExpandableSection(Context context) {
        this.view = View.inflate(context, R.layout.section_wrapper, null);
    }

    private LinearLayout getLeftContainer() {
        return (LinearLayout) view.findViewById(R.id.section_wrapper_left);
    }

    private LinearLayout getRightContainer() {
        return (LinearLayout) view.findViewById(R.id.section_wrapper_right);
    }

    public final String getTitle() {
        return this.title;
    }

    public final void addRightView(View view) {
        LinearLayout rightView = getRightContainer();
        rightView.addView(view);
        rightView.invalidate();
    }

    /**
     * Any previous left view is removed first. A mandatory section shows its right side only if
     * visible is true and gets a tap listener that toggles it; otherwise the right side is shown
     * and the header gets no listener from here.
     */
    public final void setContent(View view, String title, boolean mandatory, boolean visible, View.OnClickListener listener) {
        this.title = title;
        LinearLayout leftContainer = getLeftContainer();
        leftContainer.removeAllViews();
        leftContainer.addView(view);
        if (mandatory) {
            setRightVisible(visible);
            view.setOnClickListener(new SectionClickListener(this, listener));
            return;
        }
        setRightVisible(true);
    }

    public final void setRightVisible(boolean visible) {
        getRightContainer().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final View getView() {
        return this.view;
    }

    public final boolean isRightVisible() {
        return getRightContainer().getVisibility() == View.VISIBLE;
    }

    public final void hideLeft() {
        getLeftContainer().setVisibility(View.GONE);
    }

    public final void clearContainers() {
        getLeftContainer().removeAllViews();
        getRightContainer().removeAllViews();
    }
}
