/*
 * Defines the page "CI" and adds a single CertificateTypes table as its only child.
 */
package certificate;

import app.offline.RegisteredPage;

public class CertificateGroup extends RegisteredPage
{
	public CertificateGroup()
	{
		super("CI");
		addChild(new CertificateTypes());
	}
}
