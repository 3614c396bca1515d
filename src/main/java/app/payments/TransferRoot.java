/*
 * Builds the "DT" page from the "DFT" transfer form list and a menu set kept in a field, so
 * getSource reads the set directly instead of looking it up by name.
 */
package app.payments;

import app.offline.Page;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class TransferRoot extends Page implements ValueSource {
   /**
    * Initialized with the field, before the constructor body adds it as a child. It is never
    * reassigned, so getSource never sees null here.
    */
   private MenuSet pdsSection = new MenuSet();

   public TransferRoot() {
      super("DT");
      this.addChild(new TransferFormDetails());
      this.addChild(this.pdsSection);
   }

   @Override
   public final MenuRecord getSource() {
      return this.pdsSection.getLast();
   }

   @Override
   public final boolean isReady() {
      // Readiness still checks for a child named "PDS", while getSource uses the field.
      return this.hasChild("PDS");
   }

   public final TransferFormDetails getFormTransferSection() {
      return (TransferFormDetails)this.getChild("DFT");
   }
}
