/*
 * Opens the search window when the find button is clicked, configured from the owning
 * FindButtonField's package-private search settings.
 */
package app.form.actions;

import android.view.View;

import app.form.model.FormView;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class FindButtonClickListener implements View.OnClickListener {
    final FindButtonField controller;

    final FormView host;

    FindButtonClickListener(FindButtonField findButtonField, FormView parent) {
        controller = findButtonField;

        host = parent;
    }

    /**
     * Inicjuje proces wyszukania.
     */
    @Override
    public final void onClick(View view) {
        try {
            // The window to open is chosen by dynamicFormId. The template id, the control list and
            // showListFirst (as a Boolean) are passed under "PARAMETR", "CONTROL_LIST" and
            // "PARAMETR_SECOND".
            WindowLauncherBuilder builder = eWindowManager.newBuilder(controller.dynamicFormId);
            builder.withObject("PARAMETR", (Object) controller.templateId);
            builder.withObject("CONTROL_LIST", (Object) controller.controlList);
            builder.withObject("PARAMETR_SECOND", controller.showListFirst ? Boolean.TRUE : Boolean.FALSE);
            host.getWindowController().launchWindow(builder);
        } catch (Exception e) {
            // Any failure while building or launching is reported rather than thrown from the
            // click handler.
            ErrorReporter.showError(e, 0x1460);
        }
    }
}
