/*
 * Cipher modes a ModeProvider can report: DEFAULT, AES256 or MOCK.
 */
package app.crypto3;

public enum CryptoMode {
   DEFAULT, AES256, MOCK
}
