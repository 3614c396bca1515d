/*
 * Holds the last search query and map mode as a serializable pair with package-visible fields;
 * both start null.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import java.io.Serializable;

/**
 * Used query and search mode
 */
public final class SearchState implements Serializable {
    String query;
    MapAction mode;

    public final String getQuery() {
        return query;
    }

    public final void setMode(MapAction mode) {
        this.mode = mode;
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    public final MapAction getMode() {
        return mode;
    }
}
