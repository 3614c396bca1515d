/*
 * Holds two view ids and the visibility wanted for each. The setters only record VISIBLE or GONE,
 * and the apply methods push that state onto the views found under a given root. applyPrimary also
 * applies the secondary state, so one call updates both views. The no-argument constructor leaves
 * the primary id at 0 and the secondary id at a fixed resource id.
 */
package app.messages2;

import android.view.View;

public final class ViewVisibility {
    private int primaryViewId;
    private int secondaryViewId  = 2131296567;
    private int primaryVisible   = View.VISIBLE;
    private int secondaryVisible = View.VISIBLE;

    public ViewVisibility() {
    }

    public ViewVisibility(int primaryViewId, int secondaryViewId) {
        this.primaryViewId = primaryViewId;
        this.secondaryViewId = secondaryViewId;
    }

    /**
     * Both views must exist under the root, since the result of findViewById is used directly.
     */
    public final void applyPrimary(View view) {
        view.findViewById(this.primaryViewId).setVisibility(this.primaryVisible);
        applySecondary(view);
    }

    public final void setPrimaryVisible(boolean visible) {
        if (visible) {
            this.primaryVisible = View.VISIBLE;
        } else {
            this.primaryVisible = View.GONE;
        }
    }

    public final void applySecondary(View view) {
        view.findViewById(this.secondaryViewId).setVisibility(this.secondaryVisible);
    }

    public final void setSecondaryVisible(boolean visible) {
        if (visible) {
            this.secondaryVisible = View.VISIBLE;
        } else {
            this.secondaryVisible = View.GONE;
        }
    }
}
