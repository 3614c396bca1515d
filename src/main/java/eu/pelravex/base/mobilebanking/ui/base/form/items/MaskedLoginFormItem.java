/*
 * Login input built around a MaskedPasswordView that is created in code and inserted into the
 * inflated row at child index 1, right after the first child. A boolean mask, its length and a
 * count of visible characters are handed to that view: first the empty defaults, later the values
 * given to setMask. A button in the row flips the view between showing all positions and only the
 * editable ones. Which of two listener classes handles the button depends on the constructor used.
 * getValue returns the typed text, and getStyle maps its length onto mask positions.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.AnimationIds;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;

public final class MaskedLoginFormItem extends FormItem {

    /**
     * This runs after the super constructor, so host is already set here.
     */
    Animation fadeAnimation = AnimationUtils.loadAnimation(host.getContext(), AnimationIds.fade_in);
    MaskedPasswordView maskedView;
    TextView toggleButton;
    /**
     * Starts empty with maskLength 0, so until setMask is called the view gets no editable
     * positions and getStyle returns 0.
     */
    boolean[] mask = new boolean[0];
    /**
     * Passed to the view only by the constructors; setMask hands its own argument to the view
     * without updating this field.
     */
    private int visibleChars = 20;
    private int maskLength;

    public MaskedLoginFormItem(ActivityContext activityContext, String label) {
        // Both constructors use the fixed item id 104 and the same row layout.
        super(activityContext, label, 104, LayoutIds.pelravex_item_mask_login);

        // set label
        TextView labelView = (TextView) rootView.findViewById(ViewIds.pelravex_item_mask_login_label);
        labelView.setText(this.label);
        float textSize = labelView.getTextSize();
        
        maskedView = new MaskedPasswordView(this.host.getContext());
        // The view takes the item's id, so it can be found by that id in the view hierarchy.
        maskedView.setId(id);
        maskedView.setEditableFlags(this.mask, this.maskLength, this.visibleChars);
  
        LinearLayout layout = (LinearLayout) rootView;
        // Index 1 puts the view right after the first child. The toggle listeners rely on it
        // staying there, since they remove and re-add child 1.
        layout.addView(maskedView, 1);
        toggleButton = (TextView) rootView.findViewById(ViewIds.TextView02);

        // setFreezesText makes the toggle button save its text, which the listeners change, with
        // the view's instance state.
        toggleButton.setFreezesText(true);
        toggleButton.setOnClickListener(new MaskedLoginToggleListener(this, layout));
    }

    public MaskedLoginFormItem(ActivityContext activityContext, String label, int maxFractionDigits, boolean hasComma,
                               boolean hasTrailingComma, int color) {
        super(activityContext, label, 104, LayoutIds.pelravex_item_mask_login);

        TextView labelView = (TextView) rootView.findViewById(ViewIds.pelravex_item_mask_login_label);
        labelView.setText(this.label);
        float textSize = labelView.getTextSize();

        // This variant passes the number formatting options, a color and the label's text size to
        // the view, and also recolors the label from a theme attribute.
        maskedView = new MaskedPasswordView(this.host.getContext(), maxFractionDigits, hasComma, hasTrailingComma,
                                            color, textSize);
        maskedView.setId(id);
        maskedView.setEditableFlags(this.mask, this.maskLength, this.visibleChars);

        labelView.setTextColor(ResourceHelper.getThemeColor(this.host.getContext(), AttrIds.masked_password_label));
        
        LinearLayout layout = (LinearLayout) rootView;

        layout.addView(maskedView, 1);
        toggleButton = (TextView) rootView.findViewById(ViewIds.TextView02);

        toggleButton.setFreezesText(true);
        // This constructor attaches MaskedLoginToggleListenerAlt instead of
        // MaskedLoginToggleListener.
        toggleButton.setOnClickListener(new MaskedLoginToggleListenerAlt(this, layout));
    }

    @Override
    public final void setEnabled(boolean value) {
        maskedView.setEnabled(value);
        maskedView.setFocusable(value);
        maskedView.setFocusableInTouchMode(value);
    }

    @Override
    public final FormItemType getType() {
        return FormItemType.FormItem_MaskLogin;
    }

    /**
     * Stores the mask and length and, once the view exists, reapplies them with requestLayout and
     * postInvalidate so that size and drawing follow the new mask. maskedView is null only until a
     * constructor has created it.
     */
    public final void setMask(boolean[] mask, int length, int visibleChars) {
        this.mask = mask;
        this.maskLength = length;
        if (maskedView != null) {
            maskedView.setEditableFlags(this.mask, this.maskLength, visibleChars);
            maskedView.requestLayout();
            maskedView.postInvalidate();
        }
    }

    public final MaskedPasswordView getMaskedView() {
        return maskedView;
    }

    @Override
    public final String getValue() {
        return maskedView.getText().toString();
    }

    public final void hideToggle() {
        toggleButton.setVisibility(View.GONE);
    }

    // Counts the mask positions reached by the entered characters.
    @Override
    public final int getStyle() {
        // Walks the mask, counting true entries as editable positions, and stops at the first
        // position whose editable count exceeds the text length. Example: mask [false, true, true,
        // false, true] with text "ab" (length 2) counts 0, 1, 2, 2, 3 and stops at position 4, so
        // it returns 4. If the text covers every editable position the result is mask.length.
        // Empty text or an empty mask returns 0.
        int visiblePos = 0;
        int editablePos = 0;
        int digitsCount = 0;

        String value = getValue();
        int textLength = value.length();

        if (textLength != 0) {
            while (true) {
                if (visiblePos >= this.mask.length) {
                    digitsCount = this.mask.length;
                    break;
                }

                if (textLength < 0) {
                    digitsCount = visiblePos;
                    break;
                }

                if (mask[visiblePos]) { editablePos += 1; }

                if (textLength < editablePos) {
                    digitsCount = visiblePos;
                    break;
                } else {
                    visiblePos += 1;
                }
            }
        } else {
            digitsCount = 0;
        }

        return digitsCount;
    }

    @Override
    public final void refresh() {
        // Refreshing moves focus to the masked view; the toggle listeners call this to restore
        // focus.
        maskedView.requestFocus();
    }

    public final void clearBackground() {
        maskedView.setBackgroundColor(16777215);
    }
}
