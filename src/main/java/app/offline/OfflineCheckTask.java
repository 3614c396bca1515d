/*
 * The background step of CheckOfflineGetQuery: it loads the chosen pages from disk into the
 * in-memory CacheManager and completes the saved callback. Every page is loaded before any is
 * stored. If one cannot be read, the callback completes, the memory cache is left unchanged, and
 * the owner falls back to start.
 */
package app.offline;

import app.errors.ErrorReporter;
import app.query.CompletionStatus;
import app.query.ParseResult;
import app.query.QueryContext;
import app.query.ResultCode;

import client.ClientSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

final class OfflineCheckTask implements Runnable {

   final CheckOfflineGetQuery owner;
   final Collection queries;
   final QueryContext callback;

   OfflineCheckTask(final CheckOfflineGetQuery checkOfflineGetQuery, final Collection readPages,
         final QueryContext queryContext) {
      owner = checkOfflineGetQuery;
      queries = readPages;
      callback = queryContext;
   }

   @Override
   public final void run() {
      try {
         final OfflineCache cache = ClientSession.getInstance().getSettings();
         final ArrayList transfers = new ArrayList();
         for (final Iterator it = queries.iterator(); it.hasNext(); ) {
            final PackageKey key = (PackageKey) it.next();
            // Keys absent from the disk index are skipped without error.
            if (cache.contains(key)) {
               final Page pack = cache.load(key);
               if (null != pack) {
                  // Marking the page forced keeps OfflineUpdateTask from writing it back to disk.
                  pack.setForced(true);
                  transfers.add(pack);
               } else {
                  callback.setStatus(CompletionStatus.COMPLETE);
                  callback.setHandler(new ParseResult(null, ResultCode.Ok, null));
                  owner.onResult(callback);
                  // cached page unreadable: fall back to a regular request
                  owner.start();
                  return;
               }
            }
         }
         final CacheManager manager = ClientSession.getInstance().getCache();
         final int sz = transfers.size();
         for (int i = 0; i < sz; i++) {
            final Page pack = (Page) transfers.get(i);
            manager.store(pack);
            // onFinished runs right after each page is stored in primary.
            pack.onFinished();
         }
         callback.setStatus(CompletionStatus.COMPLETE);
         callback.setHandler(new ParseResult(null, ResultCode.Ok, null));
         owner.onResult(callback);
      } catch (final Exception e) {
         // On an exception the callback is not completed; the error goes to ErrorReporter with
         // code 5603.
         ErrorReporter.reportExceptionBrief(e, 5603);
      }
   }
}
