package eu.pelravex.base.system;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.crypto.AesCipher;
import app.crypto.AesKeyIv;
import app.util.Base64Codec;

/**
 * Bytes put into the settings (the certificates the bank sends) are stored encrypted with the
 * storage's cipher, and that cipher reads them back.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsStorageTest {
	@Test
	public void bytesAreStoredEncrypted() throws Exception {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("CertificatePreferences", Context.MODE_PRIVATE);
		AesCipher cipher = new AesCipher(new AesKeyIv("a secret of the app"));
		byte[] certificate = "the root certificate".getBytes();

		new SettingsStorage(prefs, cipher).putBytes("root", certificate);

		String stored = prefs.getString("root", null);
		assertNotEquals(Base64Codec.encode(certificate), stored);
		assertArrayEquals(certificate, cipher.decrypt(Base64Codec.decode(stored)));
	}
}
