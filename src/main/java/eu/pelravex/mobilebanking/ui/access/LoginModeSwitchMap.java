package eu.pelravex.mobilebanking.ui.access;

import eu.pelravex.mobilebanking.system.LoginType;

/**
 * Maps LoginType ordinals to case numbers: LOGIN_NEW gets 1 and every other ordinal stays 0,
 * including when the constant is absent at runtime.
 */
final class LoginModeSwitchMap {

  static final int[] $SwitchMap$eu$pelravex$mobilebanking$system$LoginMode = new int[LoginType.values().length];

  static {
    try {
      $SwitchMap$eu$pelravex$mobilebanking$system$LoginMode[LoginType.LOGIN_NEW.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
  }
}
