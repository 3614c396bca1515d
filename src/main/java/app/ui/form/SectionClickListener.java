/*
 * Header tap handler for a mandatory section: it flips the right side between shown and gone, then
 * forwards the click to the wrapped listener if there is one.
 */
package app.ui.form;

import android.view.View;

final class SectionClickListener implements View.OnClickListener {
    final ExpandableSection section;
    final View.OnClickListener listener;

    SectionClickListener(ExpandableSection section, View.OnClickListener listener) {
        this.section = section;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.section.setRightVisible(!this.section.isRightVisible());
        if (this.listener != null) {
            this.listener.onClick(view);
        }
    }
}
