/*
 * Menu window that uses MenuListScreen as its controller; back asks whether to log out when the
 * model has unsaved changes.
 */
package app.access;

import android.os.Bundle;

import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.mobilebanking.ui.access.AbstractMenuScreen;
import eu.pelravex.mobilebanking.ui.access.ProfileListActivity;

public class MenuScreen extends ProfileListActivity {
    @Override
    protected final BaseController createController(Bundle bundle) {
        return new MenuListScreen(bundle);
    }

    @Override
    public final boolean handleBack() {
        boolean ret;
        // With unsaved changes, this shows the logout question and consumes the back press.
        // Otherwise it resets the model state and returns false, so the back press is not handled
        // here.
        if (((AbstractMenuScreen) getModel()).hasUnsavedChanges()) {
            getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_CAUTION), ResourceHelper.getString(StringIds.IDS_LOGOUT_QUESTION), new MenuConfirmListener(this));
            ret = true;
        } else {
            ((AbstractMenuScreen) getModel()).resetState();
            ret = false;
        }
        return ret;
    }
}
