/*
 * Action bar click handler of eTokenTransactionForm that launches the form's window and then sets
 * the slide-in and hold animations.
 */
package eu.pelravex.mobilebanking.ui.token;

import android.view.View;

import app.resources.AnimationIds;
import app.util2.ActivityTransitions;

final class TransactionConfirmClickListener implements View.OnClickListener {
    final eTokenTransactionForm form;
    
    TransactionConfirmClickListener(eTokenTransactionForm form) {
        this.form = form;
    }
    
    @Override
    public final void onClick(View view) {
        form.launchWindow();
        // Follows launchWindow so the animation pairs with the window just opened.
        ActivityTransitions.overridePendingTransition(form, AnimationIds.right_top_in, AnimationIds.hold);
    }
}
