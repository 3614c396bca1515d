/*
 * Builds the "SM" statement page. Its "SMT" section and "PDS" menu set are created when
 * createStockInfo runs, not in this constructor.
 */
package app.statements;

import app.items.ItemRoot;
import app.items.StockInfo;

import menu.MenuRecord;
import menu.MenuSet;

public class StatementRoot extends ItemRoot {
   public StatementRoot() {
      super("SM");
   }

   @Override
   public final StockInfo createStockInfo() {
      // The menu set is added here as a side effect, which is why getPdsInfo guards against a
      // missing "PDS" child.
      this.addChild(new MenuSet());
      return new StatementSection("SMT");
   }

   public final StatementSection getSection() {
      return (StatementSection)this.getChild("SMT");
   }

   public final MenuRecord getPdsInfo() {
      MenuSet menuSet = (MenuSet)this.getChild("PDS");
      // Null when no "PDS" child exists, otherwise that set's last record.
      return menuSet != null?menuSet.getLast():null;
   }
}
