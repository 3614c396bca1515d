/*
 * Receives results from RequestCallback: onData gets the populated package store, and onResponse
 * gets the whole query context.
 */
package app.postprocess;

import app.offline.PackageRegistry;
import app.query.QueryContext;
import eu.pelravex.base.system.exceptions.CodedException;

public interface ResultListener {
    void onData(PackageRegistry store);

    void onResponse(QueryContext context) throws CodedException;
}
