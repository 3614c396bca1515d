/*
 * Defines the LAI table of two string columns, a required mask at 0 and an optional value at 1,
 * with each row built as an AuthLoginInformation.
 */
package app.login3;

import converters.StringConverter;
import app.offline.Action;
import app.offline.OfflineQuery;

public final class LoginInfoSection extends OfflineQuery {
   public static final StringConverter maskKey = new StringConverter(0);
   public static final StringConverter valueKey = new StringConverter(1);


   public LoginInfoSection() {
      super("LAI", 2);
      super.setRequiredBy(maskKey, true);
      super.setRequiredBy(valueKey, false);
   }

   @Override
   protected final Action createRow() {
      return new AuthLoginInformation();
   }
}
