/*
 * Wraps the "YSL" instrument section as the single child of placeholder action "YS" and returns it
 * through a typed getter.
 */
package app.pricing;

import app.screenregistry.PlaceholderAction;

public class InstrumentRoot extends PlaceholderAction {
   public InstrumentRoot() {
      super("YS");
      this.addChild(new InstrumentSection());
   }

   public final InstrumentSection getInstrumentSection() {
      return (InstrumentSection)this.getChild("YSL");
   }
}
