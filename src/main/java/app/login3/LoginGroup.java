/*
 * Page LA whose one child, the LAI table, getLoginInfo returns by its id.
 */
package app.login3;

import app.offline.RegisteredPage;

public class LoginGroup extends RegisteredPage {
   public LoginGroup() {
      super("LA");
      super.addChild(new LoginInfoSection());
   }

   public final LoginInfoSection getLoginInfo() {
      return (LoginInfoSection)super.getChild("LAI");
   }
}
