/*
 * Encrypts and decrypts whole byte arrays with AES under one fixed key and IV. The two shorter
 * constructors hand off to the three-argument one, which defaults to CBC with PKCS7 padding. That
 * constructor builds and initialises one Cipher per direction up front, so each encrypt or decrypt
 * is then a single doFinal over the full input.
 */
package app.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*
 *Algorytm szyfrowania AES w trybie szyfrowanie blokowe, blok 128-bitów
 *
 *
 */
public final class AesCipher implements BytesCipher {
	/**
	 * Each array is 16 bytes, one AES block long; the second repeats 0 to 7 twice.
	 */
	static final byte[] SEQUENCE_BYTES = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
	static final byte[] REPEATING_BYTES = { 0, 1, 2, 3, 4, 5, 6, 7, 0, 1, 2, 3, 4, 5, 6, 7 };
	
	private AlgorithmParameterSpec ivSpec;
	private SecretKeySpec keySpec;


	/**
	 * doFinal returns a Cipher to its initialised state, so each instance is reused with the same
	 * key and IV on every call; calls must not overlap across threads.
	 */
	private Cipher encryptCipher;
	private Cipher decryptCipher;

	public AesCipher(AesKeyIv keyIv) throws 
			InvalidAlgorithmParameterException, InvalidKeyException, 
			NoSuchAlgorithmException, NoSuchPaddingException {
		this(keyIv.getKeyBytes(), keyIv.getIvBytes());
	}

	public AesCipher(byte[] keyBytes, byte[] ivBytes) throws 
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException {
		this(keyBytes, ivBytes, "AES/CBC/PKCS7Padding");
	}

	public AesCipher(byte[] keyBytes, byte[] ivBytes, String transformation) throws 
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException {

		// init rejects an IV that is not 16 bytes for CBC, and a key that is not 16, 24 or 32
		// bytes long.
		this.ivSpec = new IvParameterSpec(ivBytes);

		this.keySpec = new SecretKeySpec(keyBytes, "AES");

		this.encryptCipher = Cipher.getInstance(transformation);
		this.decryptCipher = Cipher.getInstance(transformation);
		
		encryptCipher.init(Cipher.ENCRYPT_MODE, keySpec, this.ivSpec);
		decryptCipher.init(Cipher.DECRYPT_MODE, keySpec, this.ivSpec);


	}

	@Override
	public final byte[] encrypt(byte[] str) throws BadPaddingException, IllegalBlockSizeException {
		return this.encryptCipher.doFinal(str);
	}

	@Override
	public final byte[] decrypt(byte[] str) throws BadPaddingException, IllegalBlockSizeException {
		return this.decryptCipher.doFinal(str);
	}
}
