package crypto;

import app.config4.ConfigBase;
import app.crypto3.KeySource;

import java.security.NoSuchAlgorithmException;

public final class CryptoQuerySettings extends ConfigBase
{

  /**
   * Always throws, so any caller reaching this static method fails with
   * UnsupportedOperationException.
   */
  public static KeySource createCmsModule() throws NoSuchAlgorithmException
  {
    throw new UnsupportedOperationException(
      "You mus implement function createNewCmsModule in subclass of CryptoQuerySetttings");
  }


  protected CryptoQuerySettings()
  {
    super(null);
  }
}
