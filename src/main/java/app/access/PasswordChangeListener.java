/*
 * Query result listener that ChangePasswordActivity registers on itself; once a CHANGE_PASS query
 * answers, it clears the password fields.
 */
package app.access;

import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.ui.access.AccessResultListener;

final class PasswordChangeListener extends AccessResultListener {
    final ChangePasswordActivity owner;

    public PasswordChangeListener(ChangePasswordActivity owner2, WindowController controller) {
        super(controller);
        owner = owner2;
    }

    @Override
    protected final void onResult(QueryContext queryContext) {
        // The base handling runs first, so field clearing always follows it.
        super.onResult(queryContext);
        if (queryContext.matchesName("CHANGE_PASS")) {
            ActivityContext activityContext = owner.getActivityContext();
            if (activityContext != null) {
                // Only a ChangePasswordFragment context is cleared; a null context or any other
                // context is skipped.
                if (activityContext instanceof ChangePasswordFragment) {
                    ((ChangePasswordFragment) activityContext).clearFields();
                }
            }
        }
    }
}
