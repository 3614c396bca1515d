/*
 * Keeps the banking app's settings, credentials and card keys in a private SharedPreferences file
 * named "Preferences", which the instance methods read and write through the prefs field.
 * Credentials and the tertiary key are encrypted with the cipher picked by getCipher and stored as
 * Base64 text, while the primary, secondary and stored keys are only Base64-encoded. Each setter
 * opens an Editor, puts its values and commits synchronously, and each getter supplies its own
 * default when the key is absent. clearAll resets card, credential and sync state by calling the
 * setters and then removing those keys in one commit.
 */
package eu.pelravex.mobilebanking.system;

import app.config4.ContextFlags;
import app.crypto.BytesCipher;
import app.crypto3.AesCrypter;
import app.crypto3.CrypterFactory;
import app.crypto3.CryptoMode;
import app.form.StringArrays;
import app.util.Base64Codec;
import app.util.DateFormatter;
import app.util.StringUtils;
import app.util2.AppIdCache;
import certificate.CertificateModule;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

import eu.pelravex.mobilebanking.ui.settings.LayoutMode;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class AppPreferences
{
  /**
   * Opened once in the constructor; every getter and setter in the class goes through this one
   * preferences file.
   */
  private SharedPreferences prefs;
  private Context context;
  /**
   * Preference key names; a value must be written and read under the same constant, otherwise the
   * getter silently returns its default.
   */
  private static final String LAST_SYNC_DATE = "sdfasdgqrav";
  private static final String USAGEA = "sdafasgadf";
  private static final String USAGEA2 = "asfhdasfhq";
  private static final String USAGEA3 = "asdfasdfasfasd";
  private static final String USAGEA4 = "asdfasdfasfasduy7y77y7y7y7y7y7y7";
  private static final String FIRST_RUN_DONE = "jashdjhasd";
  private static final String USE_SECURE = "iudfgioudft90346t9urjghiodfjghiodf";
  private static final String STORED_STOCKS = "sdfhacqvuwbvgrauk";
  private static final String NUMBER_OF_LOGONS = "NUMBER_OF_LOGONS";
  private static final String LOCATION_ALLOWED = "LOCATION_ALLOWED";
  private static final String PREPAID_STATEMENT_ACCEPTED = "PREPAID_STATEMENT_ACCEPTED";

  /**
   * Key names for the two encrypted credentials, grouped so clearAll can remove them alongside the
   * setters' own writes.
   */
  private final class Credentials
  {
    private static final String PRIMARY_CREDENTIAL = "eMobileBankingPreferences.1";
    private static final String SECONDARY_CREDENTIAL = "eMobileBankingPreferences.2";
  }

  private final class CardCounters
  {
    private static final String PIN_CARD_COUNTER = "ASdwaDWadDFbgvYuiTYuty";
  }

  /**
   * Sync state keys; both read back as -1 when absent, the same value clearAll writes before
   * removing them.
   */
  private final class Timestamps
  {
    private static final String SYNCHRONIZATION_TIMESTAMP = "fjghutg";
    private static final String SYNCHRONIZATION_INSTANCE_COUNTER = "gdjfghug";
  }

  private final class Keys
  {
    private static final String PIN_CARD_KEY = "fgkheku";
    private static final String TAN_CARD_KEY = "fsjhdfgujyr";
    private static final String TAN_CARD_OLD_KEY = "fghsdjrtgyu";
    private static final String LAST_KEY = "falkshuh89dsadhfsdhfkn";
  }

  private final class FlagsAndModes
  {
    private static final String ACTIVATED = "ACTIVATED";
    // Menu type
    private static final String TYPE_MENU = "TYPEMENU";
  }

  private final class WhatsNewsKeys
  {
    private static final String WHATS_NEW_VERSION = "WHAT_NEWS_SHOW_VERISON";
  }

  /**
   * Private mode keeps the file readable only by this app's user ID, and every instance sharing
   * the context sees the same data.
   */
  public AppPreferences(Context context)
  {
    this.context = context;
    prefs = this.context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
  }

  /**
   * Returns the cipher matching the configured crypto mode.
   */
  private static BytesCipher getCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
      NoSuchPaddingException
  {
    BytesCipher cipher;
    // AES256 mode selects AesCrypter, and any other mode falls back to the factory crypter, so
    // values encrypted under one mode must be decrypted under the same mode except where
    // readEncryptedString tries both.
    if (eMobileBankingApp.getConfiguration().getTimerConfig().getMode() == CryptoMode.AES256)
      cipher = new AesCrypter();
    else
      cipher = CrypterFactory.createCrypter();
    return cipher;
  }

  /**
   * Reads and decrypts a stored value, falling back to the factory crypter when AES decryption fails.
   */
  private String readEncryptedString(String URL, String defaultValue) throws IOException, InvalidAlgorithmParameterException,
      InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
  {
    String ret = null;
    String value = prefs.getString(URL, defaultValue);

    // A missing or empty entry returns null without attempting any decryption, so a cleared
    // credential reads as null.
    if (StringUtils.isNullOrEmpty(value))
      return ret;

    byte[] enc = Base64Codec.decode(value);
    byte[] dec = null;

    try
    {
      // AES is tried first regardless of the configured mode, so a credential written under either
      // cipher can still be read after the mode changes.
      dec = new AesCrypter().decrypt(enc);
      ret = new String(dec);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Any AES failure falls through to the factory crypter; an exception from this second
      // attempt is not caught here and propagates to the caller.
      dec = CrypterFactory.createCrypter().decrypt(enc);
      ret = new String(dec);
    }

    return ret;
  }

  public final String getGcmRegistrationId()
  {
    return prefs.getString("GCM_REGISTRATION_ID", "");
  }

  public final byte[] getStoredKey()
  {
    byte[] key = null;
    // Unlike the other key getters, an empty string or a Base64 decoding failure here yields null
    // without any error report.
    String tmp = prefs.getString(Keys.LAST_KEY, "");
    if (!StringUtils.isEmptyObject(tmp))
    {
      try
      {
        key = Base64Codec.decode(tmp);
      }
      catch (IOException e)
      {
      }
    }
    return key;
  }

  public final void addDataUsage(double amount)
  {
    // get settings
    Editor preferences = prefs.edit();

    // save new data usage value
    preferences.putString(USAGEA3, Double.toString(amount / 1024 + Double.parseDouble(getDataUsage())));
    preferences.commit();
  }

  public final void setInstanceCounter(int number)
  {
    // get settings
    Editor preferences = prefs.edit();

    // save new value
    preferences.putInt(Timestamps.SYNCHRONIZATION_INSTANCE_COUNTER, number);
    preferences.commit();
  }

  public final void setTimestamp(long timestamp)
  {
    // get settings
    Editor preferences = prefs.edit();

    // save new value
    preferences.putLong(Timestamps.SYNCHRONIZATION_TIMESTAMP, timestamp);
    preferences.commit();
  }

  public final void setMenuType(LayoutMode menuType)
  {
    // get settings
    Editor preferences = prefs.edit();

    // save value
    preferences.putInt(FlagsAndModes.TYPE_MENU, menuType.ordinal());
    preferences.commit();
  }

  /**
   * Stores the primary credential encrypted, or clears it when null or empty.
   */
  public final void setPrimaryCredential(String password)
  {
    if (StringUtils.isNullOrEmpty(password))
    {
      Editor preferences = prefs.edit();
      // An empty string rather than a removed key marks the credential as unset;
      // readEncryptedString then returns null for it.
      preferences.putString(Credentials.PRIMARY_CREDENTIAL, "");
      preferences.commit();
    }
    else
    {
      try
      {
        BytesCipher cipher = getCipher();
        // The text is turned into bytes with the platform default charset, matching the new
        // String(dec) calls used when reading it back.
        String base64 = Base64Codec.encode(cipher.encrypt(password.getBytes()));
        Editor preferences = prefs.edit();
        preferences.putString(Credentials.PRIMARY_CREDENTIAL, base64);
        preferences.commit();
      }
      catch (Exception e)
      {
        ErrorReporter.rethrowAsAppError(e, 56);
      }
    }
    // Runs after either branch, so clearing or replacing the credential always resets the cached
    // app ID.
    AppIdCache.resetAppId();
  }

  public final void setActivated(boolean activated)
  {
    // get settings
    Editor preferences = prefs.edit();

    // save value
    preferences.putBoolean(FlagsAndModes.ACTIVATED, activated);
    preferences.commit();
  }

  public final void setPrimaryKey(byte[] key)
  {
    if (key == null)
    {
      // get settings
      Editor preferences = prefs.edit();

      // save new value
      preferences.putString(Keys.PIN_CARD_KEY, "");
      preferences.commit();
    }
    else
    {
      // Card keys are stored only Base64-encoded, not encrypted, unlike the tertiary key.
      String entryString = Base64Codec.encode(key);

      // get settings
      Editor preferences = prefs.edit();

      // save new value
      preferences.putString(Keys.PIN_CARD_KEY, entryString);
      preferences.commit();
    }
  }

  public final boolean isActivated()
  {
    return prefs.getBoolean(FlagsAndModes.ACTIVATED, false);
  }

  public final void addSecondaryDataUsage(int amount)
  {
    // get settings
    Editor preferences = prefs.edit();

    // save new data usage value
    preferences.putString(USAGEA4, Double.toString((amount * 1.0) / 1024 + Double.parseDouble(getSecondaryDataUsage())));
    preferences.commit();
  }

  /**
   * Stores the secondary credential encrypted.
   */
  public final void setSecondaryCredential(String password)
  {
    try
    {
      BytesCipher cipher = getCipher();
      // Written with the mode-selected cipher, and getSecondaryCredential reads it back with that
      // same cipher only, without the AES-then-factory fallback the primary credential gets.
      String base64 = Base64Codec.encode(cipher.encrypt(password.getBytes()));
      Editor preferences = prefs.edit();
      preferences.putString(Credentials.SECONDARY_CREDENTIAL, base64);
      preferences.commit();
    }
    catch (Exception e)
    {
      ErrorReporter.rethrowAsAppError(e, 504);
    }
  }

  public final void setSecureFlag(boolean bool)
  {
    // get settings
    Editor preferences = prefs.edit();

    // save value
    preferences.putBoolean(USE_SECURE, bool);
    preferences.commit();
  }

  public final void setSecondaryKey(byte[] key)
  {
    if (key == null)
    {
      // get settings
      Editor preferences = prefs.edit();

      // save new value
      preferences.putString(Keys.TAN_CARD_KEY, "");
      preferences.commit();
    }
    else
    {
      String entryString = Base64Codec.encode(key);

      // get settings
      Editor preferences = prefs.edit();

      // save new value
      preferences.putString(Keys.TAN_CARD_KEY, entryString);
      preferences.commit();
    }
  }

  public final boolean isWhatsNewPending()
  {
    // never pending in demo mode
    if (eMobileBankingApp.getSettings().isDemoMode())
    {
      return false;
    }
    String version = prefs.getString(WhatsNewsKeys.WHATS_NEW_VERSION, "");
    // The comparison ignores case, and a never-saved version is stored as empty, so it is pending
    // until saveWhatsNewVersion runs for the current version name.
    if (!eMobileBankingApp.getInstance().getVersionName().equalsIgnoreCase(version))
    {
      return true;
    }
    return false;
  }

  public final void saveWhatsNewVersion()
  {
    String version = eMobileBankingApp.getInstance().getVersionName();
    Editor prefsEdit = prefs.edit();
    prefsEdit.putString(WhatsNewsKeys.WHATS_NEW_VERSION, version);
    prefsEdit.commit();
  }

  public final void setCounter(int number)
  {
    // get settings
    Editor preferences = prefs.edit();

    // save new value
    preferences.putInt(CardCounters.PIN_CARD_COUNTER, number);
    preferences.commit();
  }

  /**
   * Synchronized together with getStockInstrIds so that reading and replacing the ";"-separated
   * list through this instance do not interleave.
   */
  public final synchronized void setStockInstrIds(String updatedUserStockInstrumentList)
  {
    Editor preferences = prefs.edit();
    preferences.putString(STORED_STOCKS, updatedUserStockInstrumentList);
    preferences.commit();
  }

  /**
   * Stores the key encrypted, or clears it when null.
   */
  public final void setTertiaryKey(byte[] tan)
  {
    if (tan == null)
    {
      Editor preferences = prefs.edit();
      preferences.putString(Keys.TAN_CARD_OLD_KEY, "");
      preferences.commit();
    }
    else
    {

      try
      {
        BytesCipher cipher = getCipher();
        // Unlike the primary and secondary keys, this key is encrypted with the mode-selected
        // cipher before the Base64 step.
        String base64 = Base64Codec.encode(cipher.encrypt(tan));

        Editor preferences = prefs.edit();
        preferences.putString(Keys.TAN_CARD_OLD_KEY, base64);
        preferences.commit();
      }
      catch (Exception e)
      {
        ErrorReporter.rethrowAsAppError(e, 382);
      }
    }
  }

  public final LayoutMode getMenuType()
  {
    int type;
    // Wheel menu is default only for android 2.3 and above and higher
    if (eMobileBankingApp.getConfiguration().getContextFlags().hasFlag(ContextFlags.FLAG_BIT_4) && Build.VERSION.SDK_INT >= 9)
    {
      type = prefs.getInt(FlagsAndModes.TYPE_MENU, LayoutMode.Wheel.ordinal());
    }
    else
    {
      type = prefs.getInt(FlagsAndModes.TYPE_MENU, ContextFlags.getDisplayMode().ordinal());
    }
    // The stored or default ordinal indexes the enum values directly, so a stored number outside
    // the enum's range throws ArrayIndexOutOfBoundsException.
    return LayoutMode.values()[type];
  }

  public final void setLogonCount(int number)
  {
    // get settings
    Editor preferences = prefs.edit();

    // save new value
    preferences.putInt(NUMBER_OF_LOGONS, number);
    preferences.commit();
  }

  public final void setStoredKey(byte[] key)
  {
    // get settings
    Editor preferences = prefs.edit();
    String dat = Base64Codec.encode(key);

    // save new value
    preferences.putString(Keys.LAST_KEY, dat);
    preferences.commit();

  }

  public final String getSecondaryCredential()
  {
    String ret = null;
    try
    {
      String password = prefs.getString(Credentials.SECONDARY_CREDENTIAL, "");
      if (!StringUtils.isNullOrEmpty(password))
      {
        BytesCipher cipher = getCipher();
        // Uses only the cipher for the current mode; an empty stored value skips decryption and
        // returns null.
        byte[] decrypted = cipher.decrypt(Base64Codec.decode(password));
        ret = new String(decrypted);
      }
    }
    catch (Exception e)
    {
      ErrorReporter.rethrowAsAppError(e, 161);
    }
    return ret;
  }

  /**
   * Returns the decrypted primary credential, "DEMO" in demo mode, or null if not set.
   */
  public final String getPrimaryCredential()
  {
    if (eMobileBankingApp.getSettings().isDemoMode())
    {
      // In demo mode the stored value is never read, so getPrimaryCredentialSuffix also yields
      // "DEMO", which is four characters and so is returned whole.
      return "DEMO";
    }
    else
    {
      String ret = null;
      try
      {
        ret = readEncryptedString(Credentials.PRIMARY_CREDENTIAL, "");
      }
      catch (Exception e1)
      {
        ErrorReporter.rethrowAsAppError(e1, 500);
      }
      return ret;
    }
  }

  /**
   * Returns at most the last 6 characters of the primary credential.
   */
  public final String getPrimaryCredentialSuffix()
  {
    String suffix;
    String credential = getPrimaryCredential();
    if (credential == null)
    {
      suffix = null;
    }
    else if (credential.length() > 6)
    {
      // Keeps the last six characters; for example, "12345678" becomes "345678".
      suffix = credential.substring(credential.length() - 6);
    }
    else
    {
      suffix = credential;
    }
    return suffix;
  }

  public final byte[] getPrimaryKey()
  {
    byte[] key = null;
    String stringKey = prefs.getString(Keys.PIN_CARD_KEY, "");
    if (!StringUtils.isNullOrEmpty(stringKey))
    {
      try
      {
        key = Base64Codec.decode(stringKey);
      }
      catch (IOException e)
      {
        // A decoding failure is reported with code 379 and the method still returns null.
        ErrorReporter.showError(e, 379);
      }
    }
    return key;
  }

  public final byte[] getSecondaryKey()
  {
    byte[] key = null;
    String stringKey = prefs.getString(Keys.TAN_CARD_KEY, "");
    if (!StringUtils.isNullOrEmpty(stringKey))
    {
      try
      {
        key = Base64Codec.decode(stringKey);
      }
      catch (IOException e)
      {
        ErrorReporter.showError(e, 380);
      }
    }
    return key;
  }

  /**
   * Returns the decrypted key, or null if not set or unreadable.
   */
  public final byte[] getTertiaryKey()
  {
    byte[] ret = null;
    String base64 = prefs.getString(Keys.TAN_CARD_OLD_KEY, "");
    if (!StringUtils.isNullOrEmpty(base64))
    {
      try
      {
        BytesCipher cipher = getCipher();
        byte[] key = Base64Codec.decode(base64);
        ret = cipher.decrypt(key);
      }
      catch (Exception e)
      {
        // Decoding and decryption failures share one catch, both reported with code 403, and the
        // method returns null.
        ErrorReporter.showError(e, 403);
      }
    }
    return ret;
  }

  public final long getTimestamp()
  {
    return prefs.getLong(Timestamps.SYNCHRONIZATION_TIMESTAMP, -1);
  }

  public final int getInstanceCounter()
  {
    return prefs.getInt(Timestamps.SYNCHRONIZATION_INSTANCE_COUNTER, -1);
  }

  public final void clearAll()
  {
    // remove keys
    setPrimaryKey(null);
    // The setters write empty or reset values first; the removals below then delete most of those
    // keys, so the getters fall back to their defaults.
    setSecondaryKey(null);
    setTertiaryKey(null);

    // remove timestamp
    setTimestamp(-1);

    // reset instance counter
    setInstanceCounter(-1);

    // reset activated flag
    setActivated(false);

    // reset primary credential
    setPrimaryCredential("");

    // get preferences
    Editor preferences = prefs.edit();

    // remove stored entries
    preferences.remove(Keys.PIN_CARD_KEY);
    preferences.remove(Keys.TAN_CARD_KEY);
    preferences.remove(Keys.TAN_CARD_OLD_KEY);
    preferences.remove(Timestamps.SYNCHRONIZATION_TIMESTAMP);
    preferences.remove(Timestamps.SYNCHRONIZATION_INSTANCE_COUNTER);
    preferences.remove(FlagsAndModes.ACTIVATED);
    preferences.remove(Credentials.PRIMARY_CREDENTIAL);
    preferences.remove(Credentials.SECONDARY_CREDENTIAL);
    // Removing the saved version makes isWhatsNewPending return true again outside demo mode.
    preferences.remove(WhatsNewsKeys.WHATS_NEW_VERSION);
    preferences.remove(USE_SECURE);
    preferences.remove(NUMBER_OF_LOGONS);

    // write changes
    preferences.commit();

    // make sure there's no certificate
    CertificateModule.getPreferences().clear();

    preferences.clear();
  }

  public final void markFirstRunDone()
  {
    // get settings
    Editor preferences = prefs.edit();

    // save value
    preferences.putBoolean(FIRST_RUN_DONE, true);
    preferences.commit();
  }

  public final boolean isFirstRunDone()
  {
    return prefs.getBoolean(FIRST_RUN_DONE, false);
  }

  public final void resetUsageCounters()
  {
    Editor preferences = prefs.edit();
    preferences.putString(USAGEA, "0");
    preferences.putString(USAGEA2, "0");
    preferences.putString(USAGEA3, "0");
    preferences.putString(USAGEA4, "0");
    // The date of the reset is recorded; until the first reset, getLastSyncDate returns "-".
    preferences.putString(LAST_SYNC_DATE, DateFormatter.format(new Date()));
    preferences.commit();
  }

  public final String getUsageA()
  {
    return prefs.getString(USAGEA, "0");
  }

  public final String getUsageB()
  {
    return prefs.getString(USAGEA2, "0");
  }

  public final String getLastSyncDate()
  {
    return prefs.getString(LAST_SYNC_DATE, "-");
  }

  public final synchronized String getStockInstrIds()
  {
    // Used only when no list has been saved; the three default IDs are joined with ";" as the
    // separator.
    String defaultIds = StringArrays.join(";", new String[] {"stockInstrId83", "stockInstrId5263", "stockInstrId894"});
    return prefs.getString(STORED_STOCKS, defaultIds);
  }

  public final String getDataUsage()
  {
    return prefs.getString(USAGEA3, "0");
  }

  public final boolean isSecureFlag()
  {
    return prefs.getBoolean(USE_SECURE, false);
  }

  public final String getSecondaryDataUsage()
  {
    return prefs.getString(USAGEA4, "0");
  }

  public final int getCounter()
  {
    return prefs.getInt(CardCounters.PIN_CARD_COUNTER, 0);
  }

  public final boolean isCounterSet()
  {
    // Only a stored value of exactly 1 counts as set; 0, the default, and any other number give
    // false.
    return prefs.getInt(CardCounters.PIN_CARD_COUNTER, 0) == 1 ? true : false;
  }

  public final int getLogonCount()
  {
    return prefs.getInt(NUMBER_OF_LOGONS, 0);
  }

  /**
   * The user's answer to the location consent question; false until it has been asked.
   */
  public final void setLocationAllowed(boolean allowed)
  {
    Editor preferences = prefs.edit();
    preferences.putBoolean(LOCATION_ALLOWED, allowed);
    preferences.commit();
  }

  public final boolean isLocationAllowed()
  {
    return prefs.getBoolean(LOCATION_ALLOWED, false);
  }

  /**
   * Records that the user accepted the prepaid statement.
   */
  public final void setPrepaid()
  {
    // There is no matching call that sets this back to false; clearAll does not remove it in its
    // commit.
    Editor preferences = prefs.edit();
    preferences.putBoolean(PREPAID_STATEMENT_ACCEPTED, true);
    preferences.commit();
  }

  public final boolean isPrepaidStatementAccepted()
  {
    return prefs.getBoolean(PREPAID_STATEMENT_ACCEPTED, false);
  }
}
