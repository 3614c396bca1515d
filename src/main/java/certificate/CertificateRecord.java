/*
 * Row of the "CIC" table holding root and client certificate bytes and a key-store status. Each
 * apply reads the three slots through CertificateTypes' converters, then parses each present
 * certificate and saves its DER encoding into the module's preference store.
 */
package certificate;

import app.crypto3.CertificateParser;
import app.offline.SlotArray;
import app.resources.DataRecord;
import codec.ChecksummedBytes;

import java.security.cert.X509Certificate;

public final class CertificateRecord extends DataRecord
{
	ChecksummedBytes rootCertificate;
	ChecksummedBytes clientCertificate;
	CertificateStatus keyStore;

	@Override
	public final String getKey()
	{
		// Returns null, so this row has no key string.
		return null;
	}

	@Override
	public final void apply(SlotArray data)
	{
		rootCertificate = (ChecksummedBytes)readValue(data, CertificateTypes.ROOT_CERTIFICATE, rootCertificate);
		clientCertificate = (ChecksummedBytes)readValue(data, CertificateTypes.CLIENT_CERTIFICATE, clientCertificate);
		keyStore = (CertificateStatus)readValue(data, CertificateTypes.KEY_STORE, keyStore);
		
		X509Certificate c;
		CertificatePreferenceStore store;

		if (rootCertificate != null)
		{
			// Only the encode and store steps sit inside the try; an exception thrown while
			// parsing propagates without clearing the store.
			c = CertificateParser.parseCertificate(rootCertificate.getData());
			store = CertificateModule.getPreferences();
			try
			{
				store.getStore().putBytes("erger%56g4r5656u56", c.getEncoded());
			}
			catch (Exception e)
			{
				// Wipes the stored certificate entries before wrapping the failure in an
				// IllegalStateException.
				store.clear();
				throw new IllegalStateException(e);
			}
		}

		if (clientCertificate != null)
		{
			c = CertificateParser.parseCertificate(clientCertificate.getData());
			store = CertificateModule.getPreferences();
			try
			{
				store.getStore().putBytes("erfeerfve%erferf", c.getEncoded());
			}
			catch (Exception e)
			{
				store.clear();
				throw new IllegalStateException(e);
			}
		}
	}
}
