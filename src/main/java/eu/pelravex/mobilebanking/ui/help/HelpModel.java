package eu.pelravex.mobilebanking.ui.help;

import android.os.Bundle;

import app.info.InfoScreen;
import app.query.SourceType;
import client.ClientSession;
import menu.WindowDescription;

/**
 * Controller for the help form. Holds the help key and the form title.
 */
public final class HelpModel extends InfoScreen {

	/**
	 * Starts empty rather than null, so getHelpKey never returns null.
	 */
	private String helpKey = "";

	private String title4 = "";

	/**
	 * Creates the controller; the communication type is taken from the bundle or from the current session.
	 */
	public HelpModel(final Bundle bundle) {
		super(bundle);
		// An explicit communication type in the bundle wins over the session mode.
		final SourceType sourceType = bundle.containsKey("COMUNICATION_TYPE") ? (SourceType) bundle.get("COMUNICATION_TYPE") : ClientSession
				.getInstance().getMode();

		commandChannel.addFilter(sourceType);

	}

	@Override
	public final WindowDescription getWindowDescription() {
		// The help key is passed along with the window id.
		return new WindowDescription(-151, helpKey);
	}

	/**
	 * Returns help key for resolving proper page name.
	 * 
	 * @return String.
	 */
	public final String getHelpKey() {
		return helpKey;
	}

	/**
	 * Returns form title.
	 * 
	 * @return String.
	 */
	public final String getTitle() {
		return title4;
	}

}
