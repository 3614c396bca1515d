/*
 * Read-only form row made of a caption and a separate value text. The caption string is passed to
 * setLabel after valueView is bound to item_text_text_view. The value is kept in label2 and shown
 * in labelView, which is hidden whenever no value is given. setEnabled does nothing, and getValue
 * reads back whatever text labelView currently holds.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;

public final class LabelFormItem extends FormItem {
    protected TextView labelView;
    protected CharSequence label2;

    public LabelFormItem(ActivityContext activityContext, String label, CharSequence value, int id, int layoutResId) {
        super(activityContext, label, id, layoutResId);
        label2 = value;

        valueView = (TextView) rootView.findViewById(ViewIds.item_text_text_view);
        setLabel(this.label);
        labelView = (TextView) rootView.findViewById(ViewIds.pelravex_item_label_text);
        // A null value hides labelView instead of showing empty text.
        if (label2 == null) {
            labelView.setVisibility(View.GONE);
        }
        else {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(label2);
        }
    }

    /**
     * Enabling or disabling has no effect on this row.
     */
    @Override
    public final void setEnabled(boolean value) {
    }

    public final TextView getLabelView() {
        return labelView;
    }

    /**
     * A null argument hides labelView but leaves label2 and the view's text as they were, so
     * getValue still returns the previous value. A non-null value is stored, shown and made
     * visible.
     */
    public final void setValue(CharSequence label) {
        if (label == null) {
            labelView.setVisibility(View.GONE);
        }
        else {
            label2 = label;
            if (label2 == null) {
                labelView.setVisibility(View.GONE);
            }
            else {
                labelView.setVisibility(View.VISIBLE);
                labelView.setText(label2);
            }
        }
        // postInvalidate schedules a redraw and may be called from outside the UI thread.
        labelView.postInvalidate();
    }

    public final void hideLabel(){
        labelView.setVisibility(View.GONE);
        labelView.postInvalidate();
    }

    public LabelFormItem(ActivityContext activityContext, String label, String value, int id) {
        this(activityContext, label, value, id, LayoutIds.pelravex_item_label);
    }

    public final void setOnLabelClickListener(View.OnClickListener listener) {
        this.labelView.setOnClickListener(listener);
    }

    @Override
    public final String getValue() {
        // Reads the text from the view, so a value that is currently hidden is still returned.
        return this.labelView.getText().toString();
    }

    @Override
    public final FormItemType getType() {
        return FormItemType.FormItem_Label;
    }

    @Override
    public final void refresh() {
        // Refreshing only moves focus to the value view.
        labelView.requestFocus();
    }

}
