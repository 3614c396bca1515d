/*
 * List facade whose list host is a new PullToRefreshController on each call.
 */
package app.config;

import listcheck.ListHost;
import ui.pulltorefresh.PullToRefreshController;

public final class ProviderFactory extends ListFacade {
    @Override
    public final ListHost createListHost() {
        return new PullToRefreshController();
    }
}
