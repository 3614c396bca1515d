/*
 * Wraps JCA primitives for the token code: SecureRandom ints and bytes, SHA-1 and MD5 digests, and
 * HMAC-SHA1. It also implements PBKDF2 on top of that HMAC. Algorithm lookup and key errors are
 * handed to ErrorReporter with a numeric code.
 */
package app.codec;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {

    /**
     * Uses a fresh SecureRandom to return a value in [min, max). For example, min 1000 and max
     * 3000 give nextInt(2000) + 1000, which is 1000 to 2999.
     */
    public static int randomInt(int min, int max) {
        if (min < max && min >= 0) {
            SecureRandom random = new SecureRandom();
            return random.nextInt(max - min) + min;
        } else {
        	 ErrorReporter.rethrowAsAppError(new IllegalArgumentException(), 388);
            return new SecureRandom().nextInt(max) + min;
        }
    }

    
    /**
     * Fills a new array of the given length with SecureRandom bytes; a length of zero yields an
     * empty array.
     */
    public static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        SecureRandom random = new SecureRandom();
        random.nextBytes(bytes);
        return bytes;
    }

   
    public static byte[] sha1(byte[] data) {
        MessageDigest digest = null;

        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter.rethrowAsAppError(e, 383);
        }

        return digest.digest(data);
    }

    public static byte[] hmacSha1(byte[] key, byte[] data) {
        Mac mac = null;

        try {
            mac = Mac.getInstance("HmacSHA1");
        } catch (NoSuchAlgorithmException e) {
        	ErrorReporter.rethrowAsAppError(e, 385);
        }

        SecretKeySpec keySpec = new SecretKeySpec(key, "HmacSHA1");

        try {
            mac.init(keySpec);
        } catch (InvalidKeyException e) {
            ErrorReporter.rethrowAsAppError(e, 386);
        }

        return mac.doFinal(data);
    }

     private static final int SHA1_LENGTH = 20;

    // PBKDF2 with HMAC-SHA1
    public static byte[] pbkdf2(byte[] password, byte[] salt, int iterations, int length) {
        byte[] result = new byte[length];
        // Counts the 20-byte HMAC blocks needed. For length 64, ceil(64/20) = 4 blocks, and the
        // last block contributes 64 - 3*20 = 4 bytes.
        int blockCount = (int)Math.ceil((double)length / (double)SHA1_LENGTH);
        int lastBlockLength = length - (blockCount - 1) * SHA1_LENGTH;
        byte[] saltBlock = new byte[salt.length + 4];

        for(int blockIndex = 1; blockIndex <= blockCount; ++blockIndex) {
            for(int j = 0; j < salt.length; ++j) {
                saltBlock[j] = salt[j];
            }

            // Appends the 1-based block index after the salt as a big-endian 32-bit integer, so
            // each block's first HMAC input differs.
            saltBlock[salt.length] = (byte) (blockIndex >> 24);
            saltBlock[salt.length + 1] = (byte) (blockIndex >> 16);
            saltBlock[salt.length + 2] = (byte) (blockIndex >> 8);
            saltBlock[salt.length + 3] = (byte) blockIndex;

            byte[] blockResult = hmacSha1(password, saltBlock);
            byte[] u = blockResult;

            // Each further iteration HMACs the previous output and XORs it into the block
            // accumulator. With iterations of 1, only the first HMAC remains.
            for(int i = 1; i < iterations; ++i) {
                u = hmacSha1(password, u);
                ByteUtils.xorInto(blockResult, u, blockResult);
            }

            int destOffset = (blockIndex - 1) * SHA1_LENGTH;
            // Only the final block is truncated to lastBlockLength; earlier blocks are copied
            // whole at offset (index - 1) * 20.
            if(blockIndex == blockCount) {
                ByteUtils.copyRange(blockResult, 0, result, destOffset, lastBlockLength);
            } else {
                ByteUtils.copyToOffset(blockResult, destOffset, result);
            }
        }

        return result;
    }

 
    public static byte[] md5(byte[] data) {
        MessageDigest digest = null;

        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter.rethrowAsAppError(e, 384);
        }

        return digest.digest(data);
    }

}
