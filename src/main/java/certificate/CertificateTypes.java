/*
 * Defines the three-column "CIC" table: root and client certificates as value objects in columns 0
 * and 1, and a CertificateStatus enum in column 2. Each row it creates is a CertificateRecord.
 */
package certificate;

import app.offline.Action;
import app.offline.OfflineQuery;
import converters.EnumConverter;
import converters.ValueObjectConverter;

public final class CertificateTypes extends OfflineQuery
{
	public final static ValueObjectConverter ROOT_CERTIFICATE = new ValueObjectConverter(0);
	public final static ValueObjectConverter CLIENT_CERTIFICATE = new ValueObjectConverter(1);
	public final static EnumConverter KEY_STORE = new EnumConverter(2, CertificateStatus.class);

	public CertificateTypes()
	{
		super("CIC", 3);
	}

	@Override
	protected final Action createRow()
	{
		return new CertificateRecord();
	}
}
