/*
 * Wraps the "YKL" pricing list as the only child of placeholder action "YK", returned by
 * getDetails.
 */
package app.pricing;

import app.screenregistry.PlaceholderAction;

public class PricingRoot extends PlaceholderAction {
   public PricingRoot() {
      super("YK");
      this.addChild(new PricingDetails());
   }

   public final PricingDetails getDetails() {
      return (PricingDetails)this.getChild("YKL");
   }
}
