/*
 * Wraps SharedPreferences for integer settings and for encrypted byte values stored as Base64
 * text. Integers are written as they are. Bytes are encrypted with the supplied BytesCipher,
 * Base64-encoded and written as a string. Each write commits synchronously.
 */
package eu.pelravex.base.system;

import android.content.SharedPreferences;

import app.crypto.BytesCipher;
import app.util.Base64Codec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class SettingsStorage
{
  private SharedPreferences preferences;
  private BytesCipher bytesCipher;
  
  public SettingsStorage(SharedPreferences prefs, BytesCipher bytesCipher)
  {
    preferences = prefs;
    this.bytesCipher = bytesCipher;
  }
  
  public final int readInt(String key)
  {
    // Missing keys read as 0.
    return preferences.getInt(key, 0);
  }
  
  public final SharedPreferences getPreferences()
  {
    return preferences;
  }
  
  public final void putInt(String key, int value)
  {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(key, value);
    editor.commit();
  }
  
  public final void putBytes(String key, byte[] valueToEncrypt) throws BadPaddingException, IllegalBlockSizeException
  {
    String valueEncrypted = null;
    if (valueToEncrypt != null) {
      // Encryption runs before the editor is opened, so a cipher failure leaves stored values
      // untouched.
      valueEncrypted = Base64Codec.encode(bytesCipher.encrypt(valueToEncrypt));
    }
    final SharedPreferences.Editor editor = preferences.edit();
    // A null value is written as null, which SharedPreferences treats as removing the key.
    editor.putString(key, valueEncrypted);
    editor.commit();
  }
}
