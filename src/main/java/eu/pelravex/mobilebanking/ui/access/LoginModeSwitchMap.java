package eu.pelravex.mobilebanking.ui.access;

import eu.pelravex.mobilebanking.system.LoginMode;

final class LoginModeSwitchMap {

  /**
   * Ordinal to case number map; a LOGIN_NEW constant missing at run time leaves every slot 0.
   */
  static final int[] $SwitchMap$eu$pelravex$mobilebanking$system$LoginMode = new int[LoginMode.values().length];

  static {
    try {
      $SwitchMap$eu$pelravex$mobilebanking$system$LoginMode[LoginMode.LOGIN_NEW.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
  }
}
