/*
 * Handler for the TordeZa window. When an OK result matches an RS package key, it launches window
 * 265 for result request 1702; OK results for other packages do nothing, because the parent onOk
 * is not called.
 */
package app.tordeza;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

import app.offline.PackageKey;
import app.postprocess.WarningPostHandler;
import app.query.QueryContext;

final class TordeZaController extends WarningPostHandler {

	final TordeZaWindow window;

  TordeZaController(TordeZaWindow window, WindowController windowController) {
		super(windowController);
		this.window = window;
	}
	
	@Override
	protected final void onOk(QueryContext context) {
    if (context.matchesFilter(new PackageKey("RS")))
    {
    	WindowLauncherBuilder builder = eWindowManager.newBuilder(265);
			window.launchWindowForResult(builder, 1702);
    }
	}
}
