/*
 * Flips the row's checked flag and redraws its check mark; the mark only changes on screen while
 * the row is visible.
 */
package app.ui.form;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    final AuthorizationFormScreen screen;
    final CheckRowItem row;

    ToggleClickListener(AuthorizationFormScreen screen, CheckRowItem row) {
        this.screen = screen;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        this.row.setChecked(!this.row.isChecked());
        this.row.refreshCheckState();
    }
}
