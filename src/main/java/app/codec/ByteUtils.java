package app.codec;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import java.io.UnsupportedEncodingException;

/**
 * Static helpers for byte, char and hex handling; the class holds no state.
 */
public final class ByteUtils {
    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
            'f' };

    /**
     * Two lowercase hex digits per byte, for example {0x1a, 0x05} gives "1a05".
     */
    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
            out[2 * i + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * Приведение signed byte к unsigned int
     */
    public static int toUnsignedInt(byte b) {
        // Masking with 0xFF drops sign extension, so the result is always 0..255; for example byte
        // -1 gives 255, not -1.
        return b & 0xFF;
    }

    /**
     * Дополнить строку до 8 символов нулями слева
     */
    public static String padLeftToEight(String e) {
        // Longer input is rejected rather than truncated, so the result is always exactly eight
        // characters.
        if (e.length() > 8) {
            throw new RuntimeException("String is too long");
        }
        // Zeros go on the left, so "1a" becomes "0000001a".
        if (e.length() < 8) {
            int missingLen = 8 - e.length();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < missingLen; i++) {
                sb.append('0');
            }
            e = sb.append(e).toString();
        }

        return e;
    }

    /**
     * Скопировать один массив байт в другой на определённую позицию
     */
    public static void copyToOffset(byte[] source, int offset, byte[] destination) {
        final int l = source.length;
        // Only the total length is checked, not offset plus length; a nonzero offset can still run
        // past the end and throw ArrayIndexOutOfBoundsException.
        if (destination.length < l) {
            throw new RuntimeException("Destination array is too short.");
        }
        int r = 0;
        int o = offset;
        while (r < l) {
            destination[o] = source[r];
            o++;
            r++;
        }
    }

    /**
     * Скопировать часть массива байт (с заданной позиции n байт) в другое
     * место
     */
    public static void copyRange(byte[] source, int numFromOffset, byte[] destination, int destOffset, int len) {
        // No bounds checks here; out-of-range offsets or len throw ArrayIndexOutOfBoundsException
        // partway through, leaving destination partly written.
        int o = destOffset;
        int r = numFromOffset;
        for (int i = 0; i < len; i++) {
            destination[o] = source[r];
            o++;
            r++;
        }
    }

    /**
     * XOR byte arrays i.e. Encryption = P XOR K. Decryption = E XOR K.
     */
    public static void xorInto(byte[] a, byte[] b, byte[] result) {
        // The loop length comes from result, so both a and b must be at least that long.
        final int l = result.length;
        for (int i = 0; i < l; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
    }

    /**
     * Скопировать массив в новый массив определённой длины
     */
    public static byte[] copyOfLength(byte[] input, int newLength) {
        byte[] result = new byte[newLength];
        // Shorter input leaves the tail as zeros; longer input is truncated to newLength.
        int lengthToCopy = Math.min(input.length, newLength);
        System.arraycopy(input, 0, result, 0, lengthToCopy);

        return result;
    }

    /**
     * Перевести массив chars в массив bytes
     */
    public static byte[] charsToBytes(char[] c) {
        byte[] b = new byte[c.length];
        for (int i = 0; i < c.length; i++) {
            // The cast keeps only the low 8 bits of each char, so anything outside 0..255 loses
            // data.
            b[i] = (byte) c[i];
        }
        return b;
    }

    /**
     * UTF8 encode string to byte array
     */
    public static byte[] toUtf8Bytes(String s) {
        byte[] bArray = null;
        try {
            bArray = s.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            // On failure bArray stays null, so null is returned if the error reporter does not
            // throw.
            ErrorReporter.rethrowAsAppError(e, 392);
        }
        return bArray;
    }

    public static char[] cloneChars(char[] password) {
        int len = password.length;
        char[] pass = new char[len];
        System.arraycopy(password, 0, pass, 0, len);
        return pass;
    }

    /**
     * Заполнить массив символов случайными байтами
     */
    public static void fillChars(char[] password) {
        for (int i = 0; i < password.length; i++) {
            // One random byte per char, so each char ends up in 0..255.
            password[i] = (char) CryptoUtils.randomBytes(1)[0];
        }
    }
}
