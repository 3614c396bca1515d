/*
 * A non-cacheable page that registers itself under its group when constructed.
 */
package app.offline;

public class RegisteredPage extends Page {

   public RegisteredPage(final String group) {
      super(group);
      disableCache();
      final Registry app = Registry.getInstance();
      app.register(group, this);
   }
}
