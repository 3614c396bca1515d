/*
 * Keeps registered QueryHolder listeners in registration order and answers questions across all
 * their current queries: which PackageKeys they cover and whether a given key is among them. A
 * running counter gives each entry a rising order. unregister relies on that order to drop a
 * listener together with every listener registered after it.
 */
package app.offline;

import app.query.QueryCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ObserverList {
    private ArrayList entries = new ArrayList();
    private int counter = 0;

    /**
     * @ThreadSafe
     */
    public final synchronized Collection collectItems() {
        // Keys are deduplicated by their string form, so two PackageKey objects with the same text
        // count once and the first one seen is kept.
        Map map = new HashMap();
        Iterator iter = entries.iterator();
        while (iter.hasNext()) {
            ObserverEntry entry = (ObserverEntry) iter.next();
            entry.resolve();
            QueryCollection qc = entry.listener.getQuery();
            Map items = (qc != null) ? qc.getItemMap() : null;
            if (items != null) {
                for (Object pItem : items.values()) {
                    PackageKey key = (PackageKey) pItem;
                    if (!map.containsKey(key.toString())) {
                        map.put(key.toString(), key);
                    }
                }
            }
        }
        return map.values();
    }

    /**
     * @ThreadSafe
     */
    public final synchronized void unregister(QueryHolder listener) {
        ObserverEntry ie = null;
        Iterator iter = entries.iterator();
        while (iter.hasNext()) {
            ObserverEntry entry = (ObserverEntry) iter.next();
            if (entry.listener == listener) {
                ie = entry;
                break;
            }
        }
        // Entries are stored in rising order, so popping from the end until an older entry appears
        // removes the match and everything newer; e.g. orders 1,2,3,4 with the match at 2 leave
        // only 1.
        if (ie != null) {
            while (entries.size() > 0) {
                int nextIndex = entries.size() - 1;
                ObserverEntry entry = (ObserverEntry) entries.get(nextIndex);
                if (entry.order < ie.order) {
                    break;
                }
                entries.remove(nextIndex);
            }
        }
    }

    public final synchronized boolean containsPackage(PackageKey key) {

        boolean result = false;
        for (int z = 0; z < entries.size(); z++) {
            QueryCollection qc = ((ObserverEntry) entries.get(z)).resolve();
            if ((qc != null) && qc.containsItem(key)) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * @ThreadSafe
     */
    public final synchronized void register(QueryHolder listener) {
        counter++;
        entries.add(new ObserverEntry(counter, listener));
    }

}
