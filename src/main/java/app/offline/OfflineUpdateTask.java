/*
 * Writes each page of a completed result to the disk cache, skipping forced pages and
 * MODE_EMPTY_UPDATE pages, then saves the index once.
 */
package app.offline;

import client.ClientSession;

import java.util.Iterator;
import java.util.List;

final class OfflineUpdateTask implements Runnable {
   final CheckOfflineGetQuery owner;
   final List items;

   OfflineUpdateTask(final CheckOfflineGetQuery checkOfflineGetQuery, final List result) {
      owner = checkOfflineGetQuery;
      items = result;
   }

   @Override
   public final void run() {
      final OfflineCache cache = ClientSession.getInstance().getSettings();
      for (final Iterator it = items.iterator(); it.hasNext(); ) {
         final Page pack = (Page) it.next();
         if (!pack.isForced() && pack.getMode() != UpdateMode.MODE_EMPTY_UPDATE) {
            cache.store(pack);
         }
      }
      // store does not persist the index, so this save is what keeps the new entries.
      cache.save();
   }
}
