/*
 * Declares the four AUTH keys: string id and code at indexes 0 and 1, a value-object key at 2 and
 * an object key at 3.
 */
package app.session;

import converters.ObjectConverter;
import converters.StringConverter;
import converters.ValueObjectConverter;

public interface AuthKeys
{
	public static final StringConverter idKey = new StringConverter(0);

	public static final StringConverter codeKey = new StringConverter(1);

	public static final ValueObjectConverter cryptoKey = new ValueObjectConverter(2);

	public static final ObjectConverter credentialsKey = new ObjectConverter(3);
}
