/*
 * Hosts the main menu as an activity whose own content is an empty layout, and on opening its
 * additional window flags the bundle as the main menu with the sliding menu enabled. If the extras
 * carry a window launcher builder, it starts that window once. The target window id is resolved
 * through the window resolver service. WindowLauncher windows get their intent prepared and may be
 * taken by the build interceptor; any other window falls back to the builder's own start.
 */
package eu.pelravex.mobilebanking.ui.mainmenu;

import android.os.Bundle;
import android.widget.LinearLayout;

import eu.pelravex.base.mobilebanking.ui.MobileBankingFragmentActivity;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.WindowAction;
import eu.pelravex.base.system.WindowNavigator;
import eu.pelravex.base.system.eWindowIntent;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.WindowDefinition;
import eu.pelravex.mobilebanking.system.WindowLauncher;
import interceptor.WindowInterceptorChain;
import services.ServiceLocator;

public class MainMenuDynamicActivity extends MobileBankingFragmentActivity {
    /**
     * Set before any launch work, so the extra launcher is tried at most once per activity
     * instance, even if the launch fails or openAdditionalWindow runs again.
     */
    private boolean launcherStarted = false;

    @Override
    public final int getWindowId() {
        // The same -6 id is returned by MainMenuFragment, used for the presenter's data source and
        // passed as the launcher's request code below.
        return -6;
    }

    @Override
    protected final void initContent(Bundle b) {
        // This activity builds no menu views itself; the content view is only an empty
        // LinearLayout.
        LinearLayout layout = new LinearLayout(this);
        setContentView(layout);
    }

    @Override
    protected final void openAdditionalWindow(Bundle b) {
        // Both flags go into the bundle before the super call so the base implementation receives
        // them.
        b.putBoolean("IS_MAIN_MENU", true);
        b.putBoolean("SLIDING_MENU_ENABLED", true);
        super.openAdditionalWindow(b);

        // The key must match, spelling included, the BundleKey on MainMenuPresenter's launcher
        // field.
        if (extras.containsKey("ADDTIONAL_WINDOW_LAUNCHER")) {
            eWindowManager.WindowLauncherBuilder launcher = (eWindowManager.WindowLauncherBuilder) extras.get("ADDTIONAL_WINDOW_LAUNCHER");
            try {
                if (!launcherStarted && launcher != null) {
                    launcherStarted = true;
                    WindowInterceptorChain interceptor = (WindowInterceptorChain) this.find("WINDOW_BUILD_INTERCEPTOR");
                    WindowNavigator windowResolverService = ServiceLocator.getWindowResolverService();
                    // The request code ties any result of the launched window back to window id
                    // -6.
                    launcher.withRequestCode(Integer.valueOf(-6));
                    eWindowIntent intent = launcher.getWindowIntent();
                    String windowId = Integer.toString(intent.getId());
                    WindowAction wa = windowResolverService.findWindow(windowId);
                    // The interceptor is supported only for WindowLauncher windows. A non-launcher
                    // window id that the interceptor accepts throws here; the outer catch only
                    // prints it, so no window is opened.
                    if (!(wa instanceof WindowLauncher) && interceptor.accepts(windowId)) {
                        throw new UnsupportedOperationException("Interception Window Builder is validate only for eActivityStarter not for eWindowLauncher ");
                    }
                    WindowLauncher windowLauncher = null;
                    WindowDefinition windowDefinition = null;
                    if (wa instanceof WindowLauncher) {
                        windowLauncher = (WindowLauncher) wa;
                        windowLauncher.prepareIntent(intent);
                        windowDefinition = windowLauncher.getDefinition();
                    }
                    try {
                        // A true result means the interceptor handled the launch itself. For a
                        // non-launcher window the definition passed is null.
                        if (!interceptor.intercept(intent, windowDefinition)) {
                            if (windowLauncher != null) {
                                windowLauncher.launchFromActivity(intent, MainMenuDynamicActivity.this);
                            } else {
                                launcher.startOrHandle(118);
                            }
                        }
                    } catch (Exception e) {
                        // Launch failures are reported to the user, while failures before this
                        // point, such as the UnsupportedOperationException, are only printed by
                        // the outer catch.
                        ErrorReporter.showError(e, 108122);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public final void onPageChanged(WindowMessage msg) {
        super.onPageChanged(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
