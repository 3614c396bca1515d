/*
 * Holds pages in memory in two PackageRegistry instances and answers lookups against them, trying
 * primary first and fallback second. Pages enter primary through store and leave through
 * invalidate. They are found by name and version, by PackageKey, or by a row key inside their
 * tables. getStatus reports which registry holds a grouped key.
 */
package app.offline;

import app.errors.ErrorReporter;

import client.ClientSession;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class CacheManager {

   PackageRegistry primary = new PackageRegistry();
   private OfflineCache offlineCache = new OfflineCache();
   private PackageRegistry fallback = new PackageRegistry();

   /**
    * Static, so it always builds the PageRef on the cache of the current ClientSession.
    */
   public final static PageRef createPageRef(String groupName, String versionName) {
      final CacheManager mgr = ClientSession.getInstance().getCache();
      return new PageRef(mgr, groupName, versionName);
   }

   public final Action find(final String pkgName, final String entityName,
                            final String groupName, String versionName) {
      // Fallback is searched only when primary returns null.
      Action v = primary.findItem(pkgName, entityName, groupName, versionName);
      if (v == null) {
         v = fallback.findItem(pkgName, entityName, groupName, versionName);
      }
      return v;
   }

   public final PackageRegistry getFallback() {
      return fallback;
   }

   public final void invalidate(final Page network) {
      primary.remove(network.toString());
   }

   public final void setPrimaryEnabled(final boolean enabled) {
      primary.removeStale(enabled);
   }

   /**
    * An empty collection gives true; each element must be a PackageKey.
    */
   public final boolean containsAll(final Collection readPages) {
      for (Iterator it = readPages.iterator(); it.hasNext(); ) {
         final PackageKey s = (PackageKey) it.next();
         if (!contains(s)) {
            return false;
         }
      }
      return true;
   }

   public final boolean contains(PackageKey key) {
      return primary.containsKey(key);
   }

   /**
    * Returns 1 when primary holds the key, 2 when only fallback does, and 0 otherwise. Keys
    * without a group are checked in primary alone, so they never yield 2.
    */
   public final int getStatus(final PackageKey key) {
      if (key.hasGroup()) {
         if (primary.findItem(key.getName(), "bdfbdfbfdf", "bdfbdfbfdf", key.getGroup()) != null) {
            return 1;
         } else if (fallback.findItem(key.getName(), "bdfbdfbfdf", "bdfbdfbfdf",
               key.getGroup()) != null) {
            return 2;
         } else {
            return 0;
         }
      } else {
         if (primary.containsKey(key)) {
            return 1;
         } else {
            return 0;
         }
      }
   }

   public final PackageRegistry getPrimary() {
      return primary;
   }

   public final void store(final Page net) {
      primary.add(net);
   }

   public final boolean hasPage(final String group, final String version) {
      return primary.containsPackage(group, version);
   }

   public final Page getPage(final String group, final String version) {
      return getPage(new PackageKey(group, version));
   }

   /**
    * Grouped keys go through findPackage with the same fixed strings as getStatus. An ungrouped
    * key missing from primary shows an error message and returns null.
    */
   public final Page getPage(final PackageKey k) {
      Page p;
      if (k.hasGroup()) {
         p = primary.findPackage(k.getName(), "bdfbdfbfdf", "bdfbdfbfdf", k.getGroup());
      } else {
         if (primary.containsKey(k)) {
            p = primary.getPackageByKey(k);
         } else {
            p = null;
            ErrorReporter.showMessage("Package " + k.toString() + " not exist");
         }
      }
      return p;
   }

   public final Collection findPagesByKey(String name, String value) {
      List result = new LinkedList();

      List searchPages = primary.findByName(name);
      for (Iterator sp = searchPages.iterator(); sp.hasNext(); ) {
         Page page = (Page) sp.next();

         Map tables = page.getChildren();
         Collection collection = tables.values();

         for (Iterator it = collection.iterator(); it.hasNext(); ) {
            DataTable table = (DataTable) it.next();
            for (Iterator i = table.iterator(); i.hasNext(); ) {
               Action t = (Action) i.next();
               // The break leaves only the current table, so a page is added once for every one of
               // its tables that holds a row whose key equals value.
               if (t.getKey() != null && t.getKey().equals(value)) {
                  result.add(page);
                  break;
               }
            }
         }
      }

      return result;
   }
}
