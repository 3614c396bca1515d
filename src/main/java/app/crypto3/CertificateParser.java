/*
 * Turns raw certificate bytes into an X509Certificate through the platform X.509
 * CertificateFactory, reading from an in-memory stream. Any CertificateException becomes an
 * unchecked IllegalStateException with no message, so callers need no checked handling.
 */
package app.crypto3;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class CertificateParser {

   public static X509Certificate parseCertificate(byte[] data) {
      try {
         final CertificateFactory certificateFactory =
               CertificateFactory.getInstance("X.509");
         final InputStream inputStream = new ByteArrayInputStream(data);
         return (X509Certificate) certificateFactory.generateCertificate(inputStream);
      } catch (CertificateException e) {
         throw new IllegalStateException();
      }
   }
}
