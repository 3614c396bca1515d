package eu.pelravex.base.mobilebanking.ui.base;

import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

/**
 * Asks the view to open another window; the launcher travels in the bundle under
 * BUNDLE_WINDOW_LAUNCHER, where eActivity and BaseFragment read it.
 */
public final class LaunchWindowMessage extends WindowMessage {
	public LaunchWindowMessage(WindowLauncherBuilder windowLauncherBuilder) {
		super(MSG_LAUNCH_WINDOW);
		// Readers look the launcher up by this key, so renaming it breaks them.
		bundle.putParcelable("BUNDLE_WINDOW_LAUNCHER", windowLauncherBuilder);
	}
}
