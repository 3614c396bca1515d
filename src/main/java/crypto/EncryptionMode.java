/*
 * Each mode carries a short code string in its package-private field.
 */
package crypto;

public enum EncryptionMode
{
  NONE("0"),
  ENCRYPT("E"),
  SIGN("S"),
  ENCRYPT_AND_SIGN("ES");
  
  String         code;
  
  
  EncryptionMode(String code)
  {
    this.code=code;
  }
  
}
