/*
 * Fixed options for CompatibilityFragmentActivity: registered under its own service name, with sub
 * action bars disabled for every name and title setting enabled.
 */
package eu.pelravex.base.mobilebanking.ui.compatibility;

import eu.pelravex.base.mobilebanking.ui.ActivityOptions;

final class FragmentActivityOptions implements ActivityOptions {
    final CompatibilityFragmentActivity activity;

    FragmentActivityOptions(CompatibilityFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getServiceName() {
        return "FRAGMENT_ACTIVITY_OPTIONS";
    }

    @Override
    public final boolean isSubActionBarEnabled(String name) {
        return false;
    }

    @Override
    public final boolean isSetTitleEnabled() {
        return true;
    }
}
