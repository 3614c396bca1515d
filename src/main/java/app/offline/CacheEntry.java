/*
 * Serializable index record of a cached Page: its key plus a file in OfflineCache.cacheDir named
 * by the hash code of the page's string form.
 */
package app.offline;

import java.io.File;
import java.io.Serializable;

public final class CacheEntry implements Serializable {

   PackageKey key;
   File file;
   int version = 1;

   public CacheEntry(Page pack) {
      key = pack.getKey();
      final String s = pack.toString();
      final int code = s.hashCode();
      file = new File(OfflineCache.cacheDir, String.valueOf(code));
   }

   boolean existsOnDisk() {
      return file.exists();
   }

   @Override
   public final String toString() {
      return key.toString();
   }
}
