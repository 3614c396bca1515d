/*
 * Page BH holding the BHI payment table and a MenuSet. As a ValueSource it reports ready once a
 * PDS child exists, and it then supplies that child's last menu record.
 */
package app.payment;

import menu.MenuRecord;
import menu.MenuSet;
import app.offline.Page;
import app.screenregistry.ValueSource;

public class PaymentSection extends Page implements ValueSource {
   public PaymentSection() {
      super("BH");
      super.addChild(new PaymentInfoSection());
      super.addChild(new MenuSet());
   }

   @Override
   public final MenuRecord getSource() {
      // This casts and dereferences the PDS child without a check, so callers rely on isReady
      // first.
      return ((MenuSet)super.getChild("PDS")).getLast();
   }

   @Override
   public final boolean isReady() {
      return super.hasChild("PDS");
   }

   public final PaymentInfoSection getPaymentInfo() {
      return (PaymentInfoSection)super.getChild("BHI");
   }
}
