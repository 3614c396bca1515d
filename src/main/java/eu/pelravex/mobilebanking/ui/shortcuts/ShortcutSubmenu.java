/*
 * Submenu data that passes null to its parent constructor and adds nothing.
 */
package eu.pelravex.mobilebanking.ui.shortcuts;

import eu.pelravex.mobilebanking.ui.submenu.SubMenuData;

public final class ShortcutSubmenu extends SubMenuData {

  protected ShortcutSubmenu() {
    super(null);
  }
}
