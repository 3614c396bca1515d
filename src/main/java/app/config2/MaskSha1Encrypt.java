package app.config2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 Encryption object. Obiekt wykorzystuje metode szyfrowania "Mask".
 */
public final class MaskSha1Encrypt extends EncryptedField {

    /**
     * Lowercase hexadecimal digits as ASCII bytes.
     */
    static final byte[] HEX_CHARS = { 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x61, 0x62, 0x63,
            0x64, 0x65, 0x66 };

    private static byte[] toBytes(String str) {
        byte[] rslt = new byte[str.length()];
        for (int i = 0; i < str.length(); i++) {
            rslt[i] = (byte) str.charAt(i);
        }
        return rslt;
    }

    /**
     * Metoda szyfrowania "mask" bazująca na algorytmie mieszającym "SHA-1".
     *
     * @param values oczekuje dwoch wartosci tekstowych: wartosc szyfrujaca i sol
     * @throws NoSuchAlgorithmException             thrown when a particular cryptographic algorithm is requested but is not available in the environment.
     * @throws UnsupportedEncodingException thrown when a character encoding is not supported
     */
    @Override
    public final String encrypt(String... values) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // encryptKey is a hex mask, two digits per byte; an FF byte marks where a value digit
        // goes.
        String mask = encryptKey;
        String value = values[0];
        String key = values[1];
        byte[] value_ = toBytes(value);
        byte[] mask_ = new byte[mask.length() / 2];
        for (int i = 0; i < mask.length(); i = i + 2) {
            // Each nibble is parsed separately, so "ff" gives (15<<4)+15 = 255, which is stored as
            // -1.
            mask_[i / 2] = (byte) ((Byte.valueOf(mask.substring(i, i + 1), 16) << 4) + Byte.valueOf(
                    mask.substring(i + 1, i + 2), 16));
        }
        byte[] salt_ = toBytes(key);
        int cnt = 0;
        for (int i = 0; i < value_.length; i++) {
            // 42 is '*'; masked characters are dropped, so "1*3" leaves the digits "13".
            if (value_[i] != 42) {
                cnt++;
            }

        }
        byte[] number = new byte[cnt];
        int k = 0;
        for (int i = 0; i < value_.length; i++) {
            if (value_[i] != 42) {
                number[k] = value_[i];
                k++;
            }
        }
        k = 0;
        for (int i = 0; i < mask_.length; i++) {
            // FF bytes are filled in order from the non-masked digits; more FF bytes than digits
            // throws ArrayIndexOutOfBoundsException.
            if (mask_[i] == -1) {
                mask_[i] = number[k];
                k++;
            }
        }
        // The salt goes first, then the filled mask, into one buffer for hashing.
        byte[] byteSample = new byte[mask_.length + salt_.length];
        for (int i = 0; i < salt_.length; i++) {
            byteSample[i] = salt_[i];
        }
        for (int i = salt_.length; i < mask_.length + salt_.length; i++) {
            byteSample[i] = mask_[i - salt_.length];
        }
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        byteSample = md.digest(byteSample);
        // A SHA-1 digest is 20 bytes, so this gives 40 lowercase hex characters.
        byte[] bHexBytes = new byte[byteSample.length * 2];
        int j = 0;
        for (byte chunk : byteSample) {
            int c = chunk & 0xff;
            bHexBytes[j] = HEX_CHARS[c >>> 4];
            j++;
            bHexBytes[j] = HEX_CHARS[c & 0xf];
            j++;
        }
        return new String(bHexBytes, "ASCII");
    }
}
