/*
 * A DataTable base whose rows are Action objects built and filled from a SlotArray.
 */
package app.offline;

import app.errors.ErrorReporter;

public abstract class OfflineQuery extends DataTable {

   public OfflineQuery(final String tableDesc, final int size) {
      super(tableDesc, size, 0);
   }

   @Override
   public final void addRow(final SlotArray slots) {
      try {
         checkRequiredColumns(slots);
         final Action executor = createRow();
         owner.isModeAll();
         executor.apply(slots);
         appendRow(executor);
      } catch (Throwable t) {
         ErrorReporter.reportException(t, 5563);
      }
   }

   public final Action getFirstUnit() {
      return rows.isEmpty() ? null : (Action) rows.get(0);
   }
}
