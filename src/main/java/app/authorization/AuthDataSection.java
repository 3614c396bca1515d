/*
 * Defines the AAT table of five columns, whose rows become AuthDataItem objects. Column 0 is
 * passed to the base list as its key column, matching the name that AuthDataItem.getKey returns.
 */
package app.authorization;

import converters.EnumConverter;
import converters.StringConverter;
import app.offline.Action;
import app.screenregistry.FilterableList;

public final class AuthDataSection extends FilterableList {
   public static final StringConverter typeKey = new StringConverter(0);
   public static final EnumConverter itemTypeKey = new EnumConverter(1, AuthDataType.class);
   public static final StringConverter nameKey = new StringConverter(2);
   public static final StringConverter urlKey = new StringConverter(3);
   public static final StringConverter selectedKey = new StringConverter(4);


   public AuthDataSection() {
      super("AAT", 5, typeKey);
      super.setRequiredBy(typeKey, true);
      super.setRequiredBy(itemTypeKey, true);
      super.setRequiredBy(nameKey, true);
      super.setRequiredBy(urlKey, true);
      // Only column 4, which AuthDataItem reads into its message, may be absent; columns 0 to 3
      // are marked required.
      super.setRequiredBy(selectedKey, false);
   }

   @Override
   protected final Action createRow() {
      return new AuthDataItem();
   }
}
