package crypto;

import app.config4.ConfigBase;
import app.crypto3.CmsModule;
import app.crypto3.KeySource;

import java.security.NoSuchAlgorithmException;

public final class CryptoQuerySettings extends ConfigBase
{

  /**
   * A new key pair of this device and its certificate signing request (app.crypto3.CmsModule).
   */
  public static KeySource createCmsModule() throws NoSuchAlgorithmException
  {
    return new CmsModule();
  }


  public CryptoQuerySettings()
  {
    super("eu.pelravex.mobilebanking.crypto.configuration.CryptoQuerySetttings");
  }
}
