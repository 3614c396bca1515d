/*
 * Submenu window whose controller is a SubmenuScreen built from the received bundle.
 */
package app.submenu;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.mobilebanking.ui.submenu.SubMenuScreen;

public class SubmenuActivity extends SubMenuScreen
{
	@Override
	protected final BaseController createController(Bundle received)
	{
		return new SubmenuScreen(received);
	}
}
