/*
 * A query collection that either sends its request or serves its pages from the on-disk
 * OfflineCache, and writes completed results back to disk. refresh picks the pages, then either
 * calls start or hands an OfflineCheckTask to the executor for dataMode; that task calls onResult
 * when it is done. onResult queues an OfflineUpdateTask for each COMPLETE result before passing
 * the result on.
 */
package app.offline;

import app.errors.ErrorReporter;
import app.query.CompletionStatus;
import app.query.Environment;
import app.query.ExecutorRegistry;
import app.query.ParseResult;
import app.query.QueryCollection;
import app.query.QueryContext;
import app.query.ResultCode;

import client.ClientSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CheckOfflineGetQuery extends QueryCollection {

   /**
    * Nothing in this class sets this to false.
    */
   private boolean enabled = true;

   /**
    * Static, so every instance queues its disk updates on this one low-priority thread, which runs
    * them one at a time in order.
    */
   private static ExecutorService es = Executors.newSingleThreadExecutor(
         new LowPriorityThreadFactory());

   @Override
   public final void start() {
      // check online
      if (Environment.getInstance().isOnline()) {
         super.start();
      } else {
         // if not online (so way offline) - return Ok and do nothing
         try {
            // Offline, the query completes at once with an Ok result. A failure here goes to
            // onError, or to ErrorReporter with code 5601 if that fails too.
            responseData.setStatus(CompletionStatus.COMPLETE);
            responseData.setHandler(new ParseResult(null, ResultCode.Ok, null));
            onResult(responseData);
         } catch (final Exception e) {
            try {
               final QueryContext errorContext = new QueryContext(this);
               errorContext.setException(e);
               onError(errorContext);
            } catch (final Exception e1) {
               ErrorReporter.reportExceptionBrief(e1, 5601);
            }
         }
      }
   }

   @Override
   public final void onResult(QueryContext queryContext) {
      if (queryContext.getStatus() == CompletionStatus.COMPLETE && enabled) {
         // Spawn background task updating local storage
         final List result = queryContext.getStore().toList();
         es.execute(new OfflineUpdateTask(this, result));
      }
      super.onResult(queryContext);
   }

   @Override
   public final void refresh(boolean update) {
      // Each refresh gets a fresh context, so the context of an earlier run is not completed
      // again.
      responseData = new QueryContext(this);
      try {
         if (update) {
            clearCache(false);
         }
         final CacheManager manager = ClientSession.getInstance().getCache();
         final OfflineCache cache = ClientSession.getInstance().getSettings();

         // create list only with offline-enabled pages
         final ArrayList readPages = new ArrayList();
         for (final Iterator it = getItemList().iterator(); it.hasNext(); ) {
            final PackageKey item = (PackageKey) it.next();
            // Read-only items are always included, and with update set every item is; each item's
            // enabled flag records the choice.
            if (item.isReadOnly() || update) {
               readPages.add(item);
               item.setEnabled(true);
            } else {
               item.setEnabled(false);
            }
         }
         if (!readPages.isEmpty()) {
            // issue request when online with all pages loaded, when the offline cache lacks a page, or when disabled
            final boolean allOfflineAvailable = manager.containsAll(readPages);
            boolean online = Environment.getInstance().isOnline();
            // Example: online with a page missing from memory but present on disk takes the disk
            // path, and so does offline with all pages on disk.
            if ((allOfflineAvailable && online) || !cache.containsAll(
                  readPages) || !enabled) {
               start();
            } else {
               final QueryContext callback = responseData; // store context
               // onComplete runs before the task starts; OfflineCheckTask later completes this
               // same context on the executor thread.
               onComplete(callback); // initial callback

               final Executor local = ExecutorRegistry.getExecutor(dataMode);
               local.execute(new OfflineCheckTask(this, readPages, callback));
            }
         } else // no pages selected
         {
            final int sz = getExtraItemList().size();
            final boolean queriesExist = sz > 0;
            // When extra items exist, this branch issues nothing.
            if (!queriesExist) {
               responseData.setStatus(CompletionStatus.COMPLETE);
               responseData.setHandler(new ParseResult(null, ResultCode.Ok, null));
               onResult(responseData);
            }
         }
      } catch (final Exception e) {
         try {
            responseData.setException(e);
            onError(responseData);
         } catch (Exception e1) {
            ErrorReporter.reportExceptionBrief(e1, 5602);
         }
      }
   }
}
