package eu.pelravex.mobilebanking.ui;

import app.config4.MenuType;

/**
 * Maps MenuType ordinals to small case numbers: eDynamicMenu gets 1 and eStaticMenu gets 2, and
 * any other ordinal stays 0. If a constant is absent at runtime, its slot is left at 0.
 */
final class MenuTypeSwitchMap {

  static final int[] $SwitchMap$config$MenuType = new int[MenuType.values().length];

  static {
    try {
      $SwitchMap$config$MenuType[MenuType.eDynamicMenu.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$config$MenuType[MenuType.eStaticMenu.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
  }
}
