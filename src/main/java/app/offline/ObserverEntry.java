/*
 * Pairs a QueryHolder with its registration order and exposes the holder's current
 * QueryCollection, whose text also serves as the entry's string form.
 */
package app.offline;

import app.query.QueryCollection;

final class ObserverEntry {
    int order;
    QueryHolder listener;

    public ObserverEntry(int order, QueryHolder listener) {
        this.order = order;
        this.listener = listener;
    }

    public final QueryCollection resolve() {
        return listener.getQuery();
    }

    public final String toString() {
        return (resolve() != null) ? resolve().toString() : "";
    }
}
