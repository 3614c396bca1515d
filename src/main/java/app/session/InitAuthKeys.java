package app.session;

import converters.StringConverter;

public interface InitAuthKeys
{
	public static final StringConverter paramKey0 = new StringConverter(0);
}
