/*
 * Page SU holding an item schema and a field schema. hasSubmissions checks only the item table,
 * and each call to getItems returns a fresh copy of the items, linked to the field schema by
 * FormModule.linkItems.
 */
package app.authorization;

import app.fields.FieldSchema;
import app.fields.FormModule;
import app.fields.ItemSchema;
import app.offline.RegisteredPage;

import java.util.List;

public class SubmitSection extends RegisteredPage {
   private ItemSchema itemsSection;
   private FieldSchema infoSection;

   public SubmitSection() {
      super("SU");
      this.itemsSection = new ItemSchema();
      this.infoSection = new FieldSchema();
      super.addChild(this.itemsSection);
      super.addChild(this.infoSection);
   }

   public final boolean hasSubmissions() {
      return this.itemsSection.size() > 0;
   }

   public final List getItems() {
      List items = this.itemsSection.copyItems();
      FormModule.linkItems(items, this.infoSection);
      return items;
   }

   public final FieldSchema getInfoSection() {
      return this.infoSection;
   }
}
