/*
 * Stores Page objects in a map keyed by their string form and looks them up by name and version,
 * by group, or by an action key within their tables. add keys a page by its toString, while
 * getPackage, getTable and containsPackage build the key with Page.joinKey, so a page is found
 * only if both produce the same text. findItem and findPackage share one search: pick candidate
 * pages, pick tables in each, then compare each action's key with the given id.
 */
package app.offline;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PackageRegistry implements Serializable,
        Iterable {
    private HashMap packages = new HashMap();

    /**
     * Compares the argument with each page's group, not its name, and returns every match in map
     * iteration order.
     */
    public final List findByName(String packageName) {
        List result = new ArrayList();
        Collection values = packages.values();
        Iterator iter = values.iterator();
        while (iter.hasNext()) {
            Page meta = (Page) iter.next();
            if (meta.getGroup().equals(packageName)) {
                result.add(meta);
            }
        }
        return result;
    }

    public final Action findItem(String packageName,
                                 String packageVersion,
                                 String tableName,
                                 String id) {
        Action result = null;
        List packages = new ArrayList();
        // The fixed literal in place of a version widens the search to every page whose group
        // equals packageName; any other version selects at most the one page stored under that
        // name and version.
        if ("bdfbdfbfdf".equals(packageVersion)) {
            packages = findByName(packageName);
        } else {
            PackageKey key = new PackageKey(packageName, packageVersion);
            // Adds the result of getPackageByKey only when a package is stored under that key.
            Page found = getPackageByKey(key);
            if (found != null) {
                packages.add(found);
            }
        }
        int sizePack = packages.size();
        for (int z = 0; z < sizePack; z++) {
            Page meta = (Page) packages.get(z);
            Collection tables = new ArrayList();
            // The same literal in place of a table name searches all child tables of the page;
            // otherwise only the named child is searched.
            if ("bdfbdfbfdf".equals(tableName)) {
                tables = meta.getChildren().values();
            } else {
                tables.add(meta.getChild(tableName));
            }

            Iterator dataTableIter = tables.iterator();
            while (dataTableIter.hasNext()) {
                DataTable table = (DataTable) dataTableIter.next();
                Iterator actionIter = table.iterator();
                while (actionIter.hasNext()) {
                    Action tableAction = (Action) actionIter.next();
                    if (tableAction.getKey() != null) {
                        if (tableAction.getKey().equals(id)) {
                            result = tableAction;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    public final Page remove(Object key) {
        return ((Page) packages.remove(key));
    }

    public final synchronized Page add(Page meta) {
        Object key = meta.toString();
        // Returns the page stored earlier under the same key, or null; the new page takes its
        // place.
        return (Page) packages.put(key, meta);
    }

    public final DataTable getTable(String packageName,
                                    String packageVersion,
                                    String section) {
        // Null when no page has that name and version; otherwise whatever the page's child lookup
        // gives for section.
        DataTable result = null;
        String key = Page.joinKey(packageName, packageVersion);
        if (packages.containsKey(key)) {
            Page meta = (Page) packages.get(key);
            result = meta.getChild(section);
        }
        return result;
    }

    public final synchronized void removeStale(boolean usePersistent) {
        Collection sources = packages.values();
        // Removal works on a copy of the values, because removing from the map while iterating its
        // live values view would fail with a concurrent modification error.
        ArrayList targets = new ArrayList(sources);
        Iterator iter = targets.iterator();
        while (iter.hasNext()) {
            Page meta = (Page) iter.next();
            // With usePersistent true every persistent page is removed, with false every visible
            // page is removed; other pages stay.
            if (usePersistent) {
                if (meta.isPersistent()) {
                    packages.remove(meta.toString());
                }
            } else {
                if (meta.isVisible()) {
                    packages.remove(meta.toString());
                }
            }
        }
    }

    public final boolean isEmpty() {
        return packages.isEmpty();
    }

    public final boolean containsPackage(String packageName, String packageVersion) {
        String key = Page.joinKey(packageName, packageVersion);
        return packages.containsKey(key);
    }

    public final boolean containsKey(PackageKey key) {
        return containsPackage(key.name, key.version);
    }

    public final List toList() {
        return new ArrayList(packages.values());
    }

    public final synchronized Page getPackage(String packageName, String packageVersion) {
        String key = Page.joinKey(packageName, packageVersion);
        return (Page) packages.get(key);
    }

    public final Page findPackage(String packageName,
                                  String packageVersion,
                                  String tableName,
                                  String id) {
        Page result = null;
        List packages = new ArrayList();
        // Same candidate and table selection as findItem, but the result is the page holding the
        // action whose key equals id rather than the action.
        if ("bdfbdfbfdf".equals(packageVersion)) {
            packages = findByName(packageName);
        } else {
            PackageKey key = new PackageKey(packageName, packageVersion);
            Page found = getPackageByKey(key);
            if (found != null) {
                packages.add(found);
            }
        }
        int sizePack = packages.size();
        for (int z = 0; z < sizePack; z++) {
            Page meta = (Page) packages.get(z);
            Collection tables = new ArrayList();
            if ("bdfbdfbfdf".equals(tableName)) {
                tables = meta.getChildren().values();
            } else {
                tables.add(meta.getChild(tableName));
            }

            Iterator dataTableIter = tables.iterator();
            while (dataTableIter.hasNext()) {
                DataTable table = (DataTable) dataTableIter.next();
                Iterator actionIter = table.iterator();
                while (actionIter.hasNext()) {
                    Action tableAction = (Action) actionIter.next();
                    if (tableAction.getKey() != null) {
                        if (tableAction.getKey().equals(id)) {
                            result = meta;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    public final synchronized Page getPackageByKey(PackageKey packageKey) {
        return getPackage(packageKey.name, packageKey.version);
    }

    public final Iterator iterator() {
        return packages.values().iterator();
    }

    public final String toString() {
        return packages.toString();
    }
}
