package eu.pelravex.mobilebanking.ui.authorization;

import app.offline.PackageRegistry;
import app.postprocess.ResultListener;
import app.query.QueryContext;

/**
 * Klasa pusta zastępująca domyślny listener (bez sensownej implementacji)
 *
 */
final class EmptyResultListener implements ResultListener
{

    /**
     * Ignores both data and responses. Results are handled by the post handler instead.
     */
    @Override
    public final void onData(PackageRegistry packageRegistry)
    {
        // Intentionally empty
    }

    @Override
    public final void onResponse(QueryContext queryContext)
    {
        // Intentionally empty
    }
}
