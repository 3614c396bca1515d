/*
 * Configures the statement section: the inherited extra column is registered as optional, and the
 * row and item factories both build StatementEntry objects.
 */
package app.statements;

import app.items.ItemData;
import app.items.StockInfo;
import app.offline.Action;

public final class StatementSection extends StockInfo {
   public StatementSection(String name) {
      super(name);
      this.setRequiredBy(extraColumn, false);
   }

   @Override
   protected final Action createRow() {
      return new StatementEntry();
   }

   @Override
   protected final ItemData createItem() {
      return new StatementEntry();
   }
}
