/*
 * A handle to a page in a CacheManager's primary registry, looked up afresh on each getChild call,
 * which returns the named table or null.
 */
package app.offline;

public final class PageRef {

   final CacheManager manager;
   private PackageKey key;

   public PageRef(final CacheManager mgr, final String group, final String version) {
      manager = mgr;
      key = new PackageKey(group, version);
   }

   public final DataTable getChild(final String table) {
      if (manager.contains(key)) {
         final Page p = manager.primary.getPackageByKey(key);
         if (p.hasChild(table)) {
            final DataTable current = p.getChild(table);
            return current;
         }
      }
      return null;
   }
}
