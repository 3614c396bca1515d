package app.config2;

import app.offline.SlotArray;
import app.resources.DataRecord;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

/**
 * Base for encryption rows; subclasses supply encrypt and use encryptKey as their mask.
 */
public abstract class EncryptedField extends DataRecord {
    // encrypt metoda instancji
    public EncryptMethod encryptMethod;

    // encrypt wartosc instancji
    public String encryptKey;

    @Override
    public final String getKey() {
        // Throws NullPointerException if encryptMethod was never read.
        return encryptMethod.toString();
    }

    /**
     * Metoda przypisana do instancji klasy. Służaca do szyfrowania.
     * Zwraca zaszyfrowany napis w postaci hash'a.
     */
    public abstract String encrypt(String... values) throws UnsupportedEncodingException, NoSuchAlgorithmException;

    @Override
    public final void apply(SlotArray slots) {
        encryptMethod = (EncryptMethod) readValue(slots, EncryptDataset.ENCRYPT_METHOD_KEY, encryptMethod);
        encryptKey = (String) readValue(slots, EncryptDataset.ENCRYPT_KEY, encryptKey);
    }

}
