package app.offline;

public interface PageStore {
   Page getPage(final String id);

   void setListener(final PackageFactory handler);

   boolean hasPage(final String id);
}
