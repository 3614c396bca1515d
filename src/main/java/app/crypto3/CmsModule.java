package app.crypto3;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

/**
 * A new RSA key pair: the primary bytes are its certificate signing request (PKCS#10, DER, signed
 * with the pair's private key; its subject is left to the bank), the secondary bytes its private
 * key (PKCS#8, DER).
 */
public final class CmsModule implements KeySource {

   private final KeyPair keyPair;
   private final byte[] request;

   public CmsModule() throws NoSuchAlgorithmException {
      // Throws NoSuchAlgorithmException when no provider offers RSA; the constructor passes it on.
      final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
      generator.initialize(2048);
      keyPair = generator.generateKeyPair();
      // Any failure while building or signing the request becomes an IllegalStateException, so the
      // constructor declares only NoSuchAlgorithmException.
      try {
         request = new JcaPKCS10CertificationRequestBuilder(new X500Principal(""), keyPair.getPublic())
               .build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate())).getEncoded();
      } catch (final Exception e) {
         throw new IllegalStateException(e);
      }
   }

   @Override
   public final byte[] getPrimaryBytes() {
      // A copy, so a caller cannot change the stored request.
      return request.clone();
   }

   @Override
   public final byte[] getSecondaryBytes() {
      return keyPair.getPrivate().getEncoded();
   }
}
