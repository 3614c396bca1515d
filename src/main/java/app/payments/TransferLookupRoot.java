/*
 * Builds the "QT" page from the "QUT" lookup list and a menu set. It exposes that list through a
 * typed getter and serves the last "PDS" menu record as its value source; isReady is true only
 * once a "PDS" child exists.
 */
package app.payments;

import app.offline.Page;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class TransferLookupRoot extends Page implements ValueSource {
   public TransferLookupRoot() {
      super("QT");
      this.addChild(new TransferLookupSection());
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

   public final TransferLookupSection getLookupSection() {
      // The cast matches the TransferLookupSection added in the constructor, which names itself
      // "QUT".
      return (TransferLookupSection)this.getChild("QUT");
   }
}
