/*
 * Reacts to the save checkbox on the prepaid form: checking it shows the name field and the
 * authorization checkbox, and unchecking it hides both again.
 */
package eu.pelravex.mobilebanking.ui.prepaid;

import android.view.View;
import android.widget.CompoundButton;

final class AuthCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ePrepaidForm form;

    AuthCheckedListener(ePrepaidForm formView) {
        this.form = formView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // This visibility goes with validation, since validate requires a name only while the save
        // checkbox is checked.
        if (isChecked) {
            this.form.nameField.setVisibility(View.VISIBLE);
            this.form.authPrepaidCheckbox.setVisibility(View.VISIBLE);
            this.form.nameField.refresh();
        } else {
            this.form.nameField.setVisibility(View.GONE);
            this.form.authPrepaidCheckbox.setVisibility(View.GONE);
            this.form.phoneField.refresh();
        }
    }
}
