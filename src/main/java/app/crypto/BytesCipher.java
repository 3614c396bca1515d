/*
 * Byte-array encryption contract; AesCipher implements it with one doFinal per call in each
 * direction.
 */
package app.crypto;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface BytesCipher {

	public byte[] encrypt(byte[] bytes) throws BadPaddingException, IllegalBlockSizeException ;

	public byte[] decrypt(byte[] bytes) throws BadPaddingException, IllegalBlockSizeException;
}
