/*
 * Page AT holding the AUT input table and the AAT data table. getAuthInput returns the first AUT
 * row, or null when that table is absent or empty, and hasAuthData reports whether any AAT row was
 * read.
 */
package app.authorization;

import app.offline.RegisteredPage;

public class AuthSection extends RegisteredPage {
   private AuthDataSection authData;

   public AuthSection() {
      super("AT");
      this.authData = new AuthDataSection();
      super.addChild(new AuthInputSection());
      super.addChild(this.authData);
   }

   public final InputField getAuthInput() {
      AuthInputSection input = (AuthInputSection)super.getChild("AUT");
      return input == null || input.isEmpty()?null:(InputField)input.getRow(0);
   }

   public final boolean hasAuthData() {
      return this.authData.size() > 0;
   }

   public final AuthDataSection getAuthDataSection() {
      return this.authData;
   }
}
