/*
 * Builds the shared settings store, window navigator and encrypted preferences binder once from
 * the application object. configure then wraps them in a new AppContext for each initializer it is
 * given and calls initialize, so every initializer sees the same three objects. The constructor
 * declares the checked crypto exceptions that can come from creating the cipher.
 */
package app.init;

import android.content.SharedPreferences;

import app.crypto.BytesCipher;
import app.crypto3.AesCrypter;
import app.crypto3.CrypterFactory;
import app.crypto3.NoOpCrypter;
import app.offline.PageStore;
import app.preferences.PreferencesStore;
import app.prefs.PreferencesBinder;
import eu.pelravex.base.system.WindowNavigator;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public final class AppContextFactory
{
	private eMobileBankingApp app;
	private PageStore settings;
	private WindowNavigator system;
	private PreferencesBinder storage;

	public AppContextFactory(eMobileBankingApp app)
	throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException
	{
		this.app = app;
		this.system = app.getWindowManager().getHandler();

		this.settings = app.getConnection().getConfig();

		SharedPreferences prefs = PreferencesStore.getInstance().getPreferences();

		BytesCipher cipher = null;
		
		// The timer configuration mode picks the preferences cipher: DEFAULT uses the factory's
		// crypter, AES256 an AesCrypter, and MOCK a NoOpCrypter.
		switch (eMobileBankingApp.getConfiguration().getTimerConfig().getMode())
		{
		case DEFAULT:
			cipher = CrypterFactory.createCrypter();
			break;
		case AES256:
			cipher = new AesCrypter();
			break;
		case MOCK:
			cipher = new NoOpCrypter();
			break;
		}
		
		this.storage = new PreferencesBinder(app, prefs, cipher);
	}

	public final void configure(Initializable initializer)
	{
		AppContext context = new AppContext(
				app, settings, system, storage);

		initializer.initialize(context);
	}
}
