/*
 * Key and IV byte arrays, returned as stored without copying.
 */
package app.crypto2;

public final class KeyMaterial 
{
  private byte[] key;
  private byte[] vector;
  public final byte[] getKey() {
    return key;
  }
  public final byte[] getVector() {
    return vector;
  }
}
