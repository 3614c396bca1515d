/*
 * Contract for supplying primary and secondary key material as byte arrays.
 */
package app.crypto3;

public interface KeySource {
   byte[] getPrimaryBytes();
   byte[] getSecondaryBytes();
}
