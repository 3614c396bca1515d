/*
 * Holds one row of the AAT table. apply copies its five columns into name, type, url, title and
 * message. getKey exposes the column-0 name as the row key, and a selected mark starts false and
 * is set only by select().
 */
package app.authorization;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class AuthDataItem extends DataRecord {
   private String name;
   private String url;
   private AuthDataType type;
   private String title;
   private String message;
   /**
    * No method shown clears this mark once select() has set it.
    */
   private boolean selected = false;


   @Override
   public final String getKey() {
      return this.name;
   }

   @Override
   public final void apply(SlotArray source) {
      // Columns map by index: 0 to name, 1 to type, 2 to url, 3 to title and 4 to message, each
      // read passing the field's current value as the third argument.
      this.name = (String)super.readValue(source, AuthDataSection.typeKey, this.name);
      this.type = (AuthDataType)super.readValue(source, AuthDataSection.itemTypeKey, this.type);
      this.url = (String)super.readValue(source, AuthDataSection.nameKey, this.url);
      this.title = (String)super.readValue(source, AuthDataSection.urlKey, this.title);
      this.message = (String)super.readValue(source, AuthDataSection.selectedKey, this.message);
   }

   public final boolean isSelected() {
      return this.selected;
   }

   public final void select() {
      this.selected = true;
   }

   public final AuthDataType getType() {
      return this.type;
   }

   public final String getUrl() {
      return this.url;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getMessage() {
      return this.message;
   }
}
