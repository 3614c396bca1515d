/*
 * Result listener whose two callbacks ignore their input; LoginWindowCallback gives it to a
 * RequestCallback so that callback has a listener that does nothing.
 */
package eu.pelravex.mobilebanking.ui.access;

import app.offline.PackageRegistry;
import app.postprocess.ResultListener;
import app.query.QueryContext;

final class EmptyControllerListener implements ResultListener {
	final LoginWindowCallback outer;

	EmptyControllerListener(LoginWindowCallback loginwindowcallback) {
		outer = loginwindowcallback;
	}

	@Override
	public final void onData(PackageRegistry packageregistry) {
	}

	@Override
	public final void onResponse(QueryContext querycontext) {
	}
}
