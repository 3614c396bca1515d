/*
 * Encryption methods chosen by ordinal in EncryptDataset; MASK_SHA1 is ordinal 0.
 */
package app.config2;

public enum EncryptMethod {
    MASK_SHA1;
}
