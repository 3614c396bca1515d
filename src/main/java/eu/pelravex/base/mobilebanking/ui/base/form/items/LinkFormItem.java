/*
 * Form row showing a clickable text with an optional icon. The constructor text serves both as the
 * FormItem label and as the link text, and a null text hides the link view. Clicks are handled
 * only by a listener set through setOnLinkClickListener. getValue returns the constructor text.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;

public final class LinkFormItem extends FormItem {

    private String text;
    private TextView linkView;

    public LinkFormItem(ActivityContext activityContext, String text, int id) {
        this(activityContext, text, id, LayoutIds.pelravex_item_link);
    }

    private LinkFormItem(ActivityContext activityContext, String text, int id, int layoutResId) {
        super(activityContext, text, id, layoutResId);

        this.text = text;
    
        linkView = (TextView) rootView.findViewById(ViewIds.pelravex_linkitem_label_text);
        // With a null text the view is hidden and getValue returns null.
        if (this.text == null) {
            linkView.setVisibility(View.GONE);
        }
        else {
            linkView.setVisibility(View.VISIBLE);
            linkView.setText(this.text);
        }
    }

    public final void setIconResource(int resid) {
        // The image view is looked up on each call rather than kept in a field.
        ImageView image = ((ImageView) getRootView().findViewById(ViewIds.link_item_image));
        image.setImageResource(resid);   
    }

    /**
     * Changes only the shown text; the text field, and so getValue, keeps the constructor value.
     */
    public final void setText(CharSequence text) {
        linkView.setText(text);    
    }
    
    /**
     * Enabling or disabling has no effect on this row.
     */
    @Override
    public final void setEnabled(boolean value) {         
    }

    public final TextView getLinkView() {
        return linkView;
    }

    public final void setOnLinkClickListener(View.OnClickListener listener) {
        this.linkView.setOnClickListener(listener);
    }

    @Override
    public final String getValue() {
        return text;
    }

    @Override
    public final FormItemType getType() {
        return FormItemType.FormItem_TextLink;
    }

    @Override
    public final void refresh() {
    }

}
