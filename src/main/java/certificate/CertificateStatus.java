/*
 * Status values read from column 2 of the certificate table.
 */
package certificate;

public enum CertificateStatus
{
	OK,
	Unavailable
}
