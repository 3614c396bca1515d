package app.launch.routing;

import android.os.Bundle;

import com.google.android.gms.common.GooglePlayServicesUtil;

import eu.pelravex.mobilebanking.system.WindowLauncher;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/**
 * Window launcher that picks its target by whether Google Play services are present. It always
 * registers under the fixed id -111, so the navigator can hold only one such route.
 */
public final class GooglePlayServicesRoute extends WindowLauncher {

    Class servicesAvailableClass;
    Class servicesMissingClass;

    public GooglePlayServicesRoute(Class window, Class servicesAvailableClass, Class servicesMissingClass) {
        // The public constructor pins the id, so callers pass only the host window and the two
        // candidate classes.
        this(Integer.valueOf(-111), window, servicesAvailableClass, servicesMissingClass);
    }

    private GooglePlayServicesRoute(Integer windowId, Class windowActivityClazz, Class servicesAvailableClass, Class servicesMissingClass) {
        // Only servicesAvailableClass goes to the superclass. servicesMissingClass is kept solely
        // for the branch in saveState.
        super(windowId, windowActivityClazz, servicesAvailableClass);
        this.servicesAvailableClass = servicesAvailableClass;
        this.servicesMissingClass = servicesMissingClass;
    }

    @Override
    public final void saveState(Bundle bundle) {
        // The superclass state is written first, so the fragment class set below replaces whatever
        // it has just set up.
        super.saveState(bundle);

        // 0 means Google Play services are available on the device
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(eMobileBankingApp.getInstance().getBaseContext()) == 0) {
            // This check runs on every saveState, so the outcome follows the device's state at
            // that moment, not at construction.
            setFragmentClass(servicesAvailableClass);
        } else {
            setFragmentClass(servicesMissingClass);
        }
    }
}
