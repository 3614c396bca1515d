/*
 * Declares the post query "CERTIFICATE", passing 1 as its second constructor argument.
 */
package certificate;

import app.query.PostQuery;

public final class CertificateSection extends PostQuery
{
	public CertificateSection()
	{
		super("CERTIFICATE", 1);
	}
}
