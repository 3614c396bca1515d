/*
 * Handles query results after a login. When the result store already holds the "PR" package, it
 * picks a single profile from its table and opens the next window for it, or opens a profile list
 * window when no one profile can be chosen. When the query is the "LOGIN_AUTH" request and no such
 * package is present yet, it queues a request for that package through a command channel that
 * reports back to the presenter. Results that match neither case are ignored.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.query.ExtendedResponseListener;
import app.query.QueryContext;
import commands.CommandChannel;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import app.records.RecordEntry;
import app.records.RecordTable;

public final class LoginResultHandler {
	WindowController host;
	eWindowManager.WindowLauncherBuilder launcherBuilder;
	/**
	 * Key looked up in each query's store to decide whether profile data has arrived.
	 */
	PackageKey pendingKey = new PackageKey("PR", null);
	ExtendedResponseListener presenter;

	public LoginResultHandler(WindowController windowController, ExtendedResponseListener eWindow) {
		presenter = eWindow;
		host = windowController;
	}

	private boolean hasPendingResult(PackageRegistry packageRegistry) {
		return packageRegistry.containsKey(pendingKey);
	}

	public boolean handleResult(QueryContext queryContext) {
		// Compares the source URL with the literal request name. A null URL simply counts as not
		// matching.
		boolean isAuthQuery = queryContext.getSource().getUrl() != null && queryContext.getSource().getUrl().equals("LOGIN_AUTH");
		boolean hasPending = hasPendingResult(queryContext.getStore());
		if (isAuthQuery || hasPending) {
			if (hasPending) {
				final PackageRegistry packages = queryContext.getStore();
				RecordTable active = null;
				if (hasPendingResult(packages)) {
					active = (RecordTable) packages.getTable("PR", null, "PRF");
				}

				RecordEntry robj = null;
				// A profile is chosen only when the table has exactly one record or one record is
				// marked active. The active record wins, and record 0 is the fallback. For
				// example, three records with none active give null and lead to the profile list.
				if (active != null && (active.size() == 1 || active.findActiveRecord() != null)) {
					robj = active.findActiveRecord();
					if (robj == null) {
						robj = active.getRecord(0);
					}
				}

				if (robj != null) {
					final RecordEntry profile = robj;
					// Stores the chosen profile as the app's login handler before the next window
					// is launched.
					eMobileBankingApp.getSettings().setLoginHandler(profile);
					eWindowManager.WindowLauncherBuilder windowBuilder = eWindowManager.newBuilder(-6);
					windowBuilder.withObject("ADDTIONAL_WINDOW_LAUNCHER", launcherBuilder);
					host.launchWindowForResult(windowBuilder, 136);
					eMobileBankingApp.getInstance().setActive(true);
				}
				else {
					// Without a single chosen profile, this opens the profile list window,
					// configured to close when Back is pressed.
					eWindowManager.WindowLauncherBuilder windowBuilder = eWindowManager.newBuilder(-5)
							.withBoolean("PROFILE_LIST_CLOSE_ON_BACK", true);
					windowBuilder.withObject("ADDTIONAL_WINDOW_LAUNCHER", launcherBuilder);
					host.launchWindowForResult(windowBuilder, 462);
				}
			}
			else {
				final ExtendedResponseListener listener = presenter;
				try {
					// Queues a request for the "PR" package with the presenter as the listener for
					// its response. A later result carrying that package takes the branch above.
					CommandChannel queue = new CommandChannel(listener);
					queue.enqueue(new PackageKey("PR"));
					queue.setRunning(false);
				}
				catch (Exception ex) {
					// Any failure while queuing is shown to the user through the error reporter
					// rather than thrown.
					ErrorReporter.showError(ex, 155);
				}
			}
		}

		// Always reports the result as handled, including when it matched neither case.
		return true;
	}
}
