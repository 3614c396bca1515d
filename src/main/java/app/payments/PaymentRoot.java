/*
 * Groups the "DR" payment list with a menu set and serves the last record of its "PDS" menu set as
 * its value source.
 */
package app.payments;

import app.screenregistry.PlaceholderAction;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class PaymentRoot extends PlaceholderAction implements ValueSource {
   public PaymentRoot() {
      super("DR");
      this.addChild(new PaymentDetails());
      this.addChild(new MenuSet());
   }

   @Override
   public final MenuRecord getSource() {
      // Looks up the child named "PDS" and casts it to MenuSet; isReady reports whether that child
      // exists.
      return ((MenuSet)this.getChild("PDS")).getLast();
   }

   @Override
   public final boolean isReady() {
      return this.hasChild("PDS");
   }
}
