/*
 * A disk store of Page objects: each page is serialized, gzip-compressed, into its own file. An
 * index from key string to CacheEntry is kept in cache_state.info. Constructing an instance loads
 * that index, or creates and saves an empty one. store changes only the in-memory index, so
 * callers must call save to persist it; load drops entries whose files cannot be read.
 */
package app.offline;

import android.util.Log;

import app.query.Environment;
import app.query.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class OfflineCache {

   final static File cacheDir = Environment.getInstance().getCacheDir();
   private final static File stateFile = new File(cacheDir, "cache_state.info");
   /**
    * Must stay declared above the initializer block. Fields and initializers run in textual order,
    * so moving the block up would read the state file while this is still false.
    */
   private boolean compressed = true;
   private HashMap index;

   {
      if (stateFile.exists()) {
         index = (HashMap) readState(stateFile);
      }
      if (index == null) {
         index = new HashMap();
         save();
      } else {
         Log.i("OfflineCache", index.toString());
      }
   }

   /**
    * Any failure, such as a missing or corrupt file, yields null rather than an exception.
    */
   private Serializable readState(File file) {
      ObjectInputStream ois = null;
      try {
         if (compressed) {
            ois = new ObjectInputStream(
                  new GZIPInputStream(new FileInputStream(file), 4 * 1024));
         } else {
            ois = new ObjectInputStream(new FileInputStream(file));
         }
         return (Serializable) ois.readObject();
      } catch (Exception e) {
         return null;
      } finally {
         IoUtils.closeQuietly(ois);
      }
   }

   /**
    * Returns false on any write failure; the stream is closed either way.
    */
   private boolean writeState(Serializable o, File file) {

      ObjectOutputStream oos = null;
      try {
         if (compressed) {
            oos = new ObjectOutputStream(
                  new GZIPOutputStream(new FileOutputStream(file), 4 * 1024));
         } else {
            oos = new ObjectOutputStream(new FileOutputStream(file));
         }
         oos.writeObject(o);
         oos.flush();
      } catch (final Exception e) {
         return false;
      } finally {
         IoUtils.closeQuietly(oos);
      }
      return true;
   }

   public final void save() {
      writeState(index, stateFile);
   }

   public final boolean containsAll(final Collection readPages) {
      for (Iterator it = readPages.iterator(); it.hasNext(); ) {
         final PackageKey k = (PackageKey) it.next();
         if (!contains(k)) {
            return false;
         }
      }
      return true;
   }

   public final boolean store(final Page pack) {
      System.currentTimeMillis();

      final CacheEntry entry = new CacheEntry(pack);
      index.put(entry.toString(), entry);
      return writeState(pack, entry.file);
   }

   /**
    * Checks the index only; the file may be gone, which load handles.
    */
   public final boolean contains(PackageKey k) {
      final boolean c = index.containsKey(k.toString());
      return c;
   }

   public final Page load(final PackageKey k) {
      final String s = k.toString();
      final CacheEntry index = (CacheEntry) this.index.get(s);
      // An entry whose file exists but does not deserialize is dropped: the file is deleted, the
      // entry is removed, the index is saved, and null is returned.
      if (index != null && index.existsOnDisk()) {
         System.currentTimeMillis();
         final File file = index.file;
         final Page pack = (Page) readState(file);
         if (pack != null) {
            return pack;
         } else {
            file.delete();
            this.index.remove(index.toString());
            save();
         }
      }
      return null;
   }
}
