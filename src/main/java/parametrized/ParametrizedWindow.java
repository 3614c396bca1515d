package parametrized;

import eu.pelravex.mobilebanking.ui.submenu.SubMenuData;

/**
 * Window -135: the menu that the server defines for the given parameter ("SM" package).
 */
public final class ParametrizedWindow extends SubMenuData {

	public ParametrizedWindow(String parameter) {
		// The parameter alone picks the server-defined menu.
		super(parameter, null);
	}
}
