/*
 * Holds one LAI row, with no row key: a Capabilities mask built from column 0 and an optional
 * value from column 1.
 */
package app.login3;

import app.config2.Capabilities;
import app.offline.SlotArray;
import app.resources.DataRecord;

public final class AuthLoginInformation extends DataRecord {
   private Capabilities loginMask;
   private String loginValue;


   @Override
   public final String getKey() {
      return null;
   }

   @Override
   public final void apply(SlotArray source) {
      // The mask bypasses readValue. Each apply builds a new Capabilities directly from the raw
      // column-0 string, replacing the previous one.
      this.loginMask = new Capabilities((String)source.getByKey(LoginInfoSection.maskKey));
      this.loginValue = (String)super.readValue(source, LoginInfoSection.valueKey, this.loginValue);
   }

   public final Capabilities getLoginMask() {
      return this.loginMask;
   }

   public final String getLoginValue() {
      return this.loginValue;
   }

   @Override
   public final String toString() {
      return "AuthLoginInformation [mLoginMask=" + this.loginMask + ", mValue=" + this.loginValue + "]";
   }
}
