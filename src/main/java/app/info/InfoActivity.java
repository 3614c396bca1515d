/*
 * Dialog fragment for info messages: it reports window id -41 and builds an InfoScreen controller
 * from the bundle it is given.
 */
package app.info;

import android.os.Bundle;

import app.dialog.MessageDialogFragment;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;

/**
 * Ekran wyświetlający informacje.
 */

public class InfoActivity extends MessageDialogFragment {

    @Override
    public int getWindowId() {
        return -41;
    }

    @Override
    protected BaseController createController(Bundle data) {
        return new InfoScreen(data);
    }
}
