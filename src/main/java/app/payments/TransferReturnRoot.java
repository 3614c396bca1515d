/*
 * Builds the "RT" page from the "RET" return list and a menu set. It gives typed access to that
 * list and serves the last record of the "PDS" menu set once that child exists.
 */
package app.payments;

import app.offline.Page;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class TransferReturnRoot extends Page implements ValueSource {
   public TransferReturnRoot() {
      super("RT");
      this.addChild(new ReturnDetails());
      this.addChild(new MenuSet());
   }

   @Override
   public final MenuRecord getSource() {
      return ((MenuSet)this.getChild("PDS")).getLast();
   }

   @Override
   public final boolean isReady() {
      return this.hasChild("PDS");
   }

   public final ReturnDetails getReturnSection() {
      // The cast matches the ReturnDetails added in the constructor, which names itself "RET".
      return (ReturnDetails)this.getChild("RET");
   }
}
