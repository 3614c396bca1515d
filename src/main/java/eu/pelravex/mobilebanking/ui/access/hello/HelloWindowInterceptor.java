/*
 * Interceptor for HelloStartDialog that accepts window IDs -1 and -4. It resets the main menu
 * fragment, shows the requested window in the main fragment container, and returns true.
 */
package eu.pelravex.mobilebanking.ui.access.hello;

import app.resources.ViewIds;

import android.os.Bundle;

import eu.pelravex.base.system.eWindowIntent;
import eu.pelravex.mobilebanking.system.WindowDefinition;

import intercept.WindowInterceptor;

import mainmenu.MainMenuFragment;

final class HelloWindowInterceptor implements WindowInterceptor {
	final HelloStartDialog dialog;

	HelloWindowInterceptor(HelloStartDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final boolean intercept(eWindowIntent eWindowIntent, WindowDefinition windowDefinition)
			throws IllegalAccessException, InstantiationException {
		// Requires a MainMenuFragment under the tag 7201; that fragment is reset with an empty
		// bundle before the new window is shown.
		MainMenuFragment fr = (MainMenuFragment) dialog.getSupportFragmentManager().findFragmentByTag(
				Integer.toString(7201));
		fr.restoreState(new Bundle());
		dialog.showFragment(windowDefinition, eWindowIntent.getBundle(), ViewIds.main_fragment, Integer.valueOf(16));
		return true;
	}

	@Override
	public final boolean accepts(String windowDefinitionId) {
		return windowDefinitionId.equals(Integer.toString(-1))
				|| windowDefinitionId.equals(Integer.toString(-4));
	}

}
