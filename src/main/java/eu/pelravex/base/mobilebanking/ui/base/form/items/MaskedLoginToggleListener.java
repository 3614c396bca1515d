/*
 * Click handler for the toggle button of a MaskedLoginFormItem built with the first constructor.
 * Each click flips whether non-editable positions are hidden, re-inserts the view into the row and
 * updates the button text.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;
import android.widget.LinearLayout;

import app.resources.StringIds;

final class MaskedLoginToggleListener implements View.OnClickListener {
    final MaskedLoginFormItem owner;
    final LinearLayout layout;

    MaskedLoginToggleListener(MaskedLoginFormItem owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        // The flag is flipped from the view's current state, so repeated clicks alternate.
        boolean hideNoneEditableAlt = !owner.maskedView.isHideNoneEditable();
        owner.maskedView.setHideNoneEditable(hideNoneEditableAlt);

        // Focus is read before the view is removed, because removing a focused view clears its
        // focus; refresh gives it back afterwards.
        boolean hasFocus = owner.maskedView.isFocused();
        // Removes whatever sits at index 1 and puts the masked view back there, relying on the
        // constructor having placed it at that index.
        layout.removeViewAt(1);
        layout.addView(owner.maskedView, 1);
        if (hideNoneEditableAlt) {
            // While non-editable positions are hidden the button shows the all-positions text,
            // otherwise the editable-only text.
            owner.toggleButton.setText(StringIds.IDS_LOGIN_BTN_ALL);
        }
        else {
            owner.toggleButton.setText(StringIds.IDS_LOGIN_BTN_EDITABLE);
        }
        owner.maskedView.startAnimation(owner.fadeAnimation);

        if (hasFocus) {
            owner.refresh();
        }
        owner.maskedView.requestLayout();
        owner.maskedView.postInvalidate();
    }
}
