// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;

/**
 * The devices the bank holds a certificate of, by the device id the app sends with each request
 * ("pi"/"i"), with their public keys. A device without one is asked for its certificate signing
 * request (Virtual, substatus 13), which the app posts as CERTIFICATE p0: PKCS#10 in DER, written
 * as the app's codec.ChecksummedBytes (the bytes in hexadecimal, then eight hexadecimal digits of
 * their CRC32). The bank reads the request, its public key and its signature by that key.
 */
final class Certificates {
	private final Map<String, PublicKey> devices = new HashMap<String, PublicKey>();

	synchronized boolean has(String device) {
		return devices.containsKey(device);
	}

	/** Takes the device's certificate signing request; null when it is kept, else why not. */
	synchronized String certify(String device, String text) {
		try {
			byte[] data = new byte[(text.length() - 8) / 2];
			for (int i = 0; i < data.length; i++) {
				data[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
			}
			CRC32 crc = new CRC32();
			crc.update(data);
			if (crc.getValue() != Long.parseLong(text.substring(text.length() - 8), 16)) {
				return "The certificate request is damaged.";
			}
			JcaPKCS10CertificationRequest request = new JcaPKCS10CertificationRequest(data);
			PublicKey key = request.getPublicKey();
			if (!request.isSignatureValid(new JcaContentVerifierProviderBuilder().build(key))) {
				return "The certificate request is not signed by its key.";
			}
			devices.put(device, key);
			return null;
		} catch (Exception e) {
			return "The certificate request cannot be read.";
		}
	}
}
