/*
 * Holds one shared value-object converter constant, VALUE, bound to column index 0.
 */
package certificate;

import converters.ValueObjectConverter;

public interface CertificateConstants
{
	ValueObjectConverter VALUE = new ValueObjectConverter(0);
}
