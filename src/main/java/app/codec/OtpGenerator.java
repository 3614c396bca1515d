/*
 * Derives an eight-digit code from an HMAC-SHA1 of the message. The low nibble of byte 19 picks an
 * offset of at most 15, four bytes there form a 31-bit integer, and its last eight decimal digits
 * are kept.
 */
package app.codec;

public final class OtpGenerator {
   
    public static String generateOtp(byte[] key, byte[] message) {
        byte[] hashResult = CryptoUtils.hmacSha1(key, message);
        int offset = ByteUtils.toUnsignedInt((byte) (hashResult[19] & 15));

        long ts = ((hashResult[offset] & 127) << 24 | (hashResult[offset + 1] & 255) << 16 | (hashResult[offset + 2] & 255) << 8 | hashResult[offset + 3] & 255) & 4294967295L;
        String type = String.valueOf(ts);
        int len = type.length();
        if(len > 8) {
            len -= 8;
            type = type.substring(len);
        }
        return ByteUtils.padLeftToEight(type);
    }
}
