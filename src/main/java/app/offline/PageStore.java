/*
 * Looks pages up by id and registers PackageFactory handlers.
 */
package app.offline;

public interface PageStore {
   Page getPage(final String id);

   void register(final PackageFactory handler);

   boolean hasPage(final String id);
}
