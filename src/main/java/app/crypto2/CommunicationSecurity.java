/*
 * Pairs the security level given to the constructor with key material exposed through
 * getKeyMaterial. The field's no-encryption initializer is always replaced by the constructor
 * argument.
 */
package app.crypto2;

import app.crypto4.EldCommLevel;

public final class CommunicationSecurity
{
 
  private EldCommLevel securityLevel = EldCommLevel.EldCommLevelNoEncryption; 
  
  private KeyMaterial keyMaterial = null;
  
  public CommunicationSecurity(final EldCommLevel securityLevel) {
    this.securityLevel = securityLevel;
  }
  public final EldCommLevel getSecurityLevel() {
    return securityLevel;
  }

  public final KeyMaterial getKeyMaterial() {
    return keyMaterial;
  }
}
