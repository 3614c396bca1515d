/*
 * Builds int tables indexed by enum ordinal that map each listed StatusKind constant to 1..6 and
 * each listed AuthDataType constant to 1..3; constants that are not listed stay 0.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import app.authorization.AuthDataType;
import app.query.StatusKind;

/** Ordinal lookup tables for switches over confirmation and auth data types. */
final class AuthSwitchMap
{
  static final int[] confirmationTypes = new int[StatusKind.values().length];

  static final int[] authDataTypes;

  static
  {
    // Each assignment has its own try, so a constant missing at run time, which raises
    // NoSuchFieldError, leaves only its own slot at 0 and the other slots still get filled.
    try
    {
      confirmationTypes[StatusKind.NONE.ordinal()] = 1;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      confirmationTypes[StatusKind.TEXT_INPUT.ordinal()] = 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      confirmationTypes[StatusKind.DECLARATION.ordinal()] = 3;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      confirmationTypes[StatusKind.REGULATION.ordinal()] = 4;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      confirmationTypes[StatusKind.SELF_TOKEN.ordinal()] = 5;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      confirmationTypes[StatusKind.OUTSIDE_AUTH.ordinal()] = 6;
    }
    catch (NoSuchFieldError e)
    {
    }
    authDataTypes = new int[AuthDataType.values().length];
    try
    {
      authDataTypes[AuthDataType.LINK.ordinal()] = 1;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      authDataTypes[AuthDataType.COUNTER.ordinal()] = 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      authDataTypes[AuthDataType.DISCLAIMER.ordinal()] = 3;
    }
    catch (NoSuchFieldError e)
    {
    }
  }
}
