package app.session;

import app.query.PostQuery;
import codec.ChecksummedBytes;
import app.offline.Dictionary;

public final class AuthRequest extends PostQuery
{
	/**
	 * Builds AUTH with four slots: two strings, a value object, then the dictionary as a plain
	 * object.
	 */
	public AuthRequest(String login, String password, ChecksummedBytes keyPrv, Dictionary wirelessPixelHash)
	{
		super("AUTH", 4);

		setParam(AuthKeys.paramKey0, login);
		setParam(AuthKeys.paramKey1, password);
		setParam(AuthKeys.paramKey2, keyPrv);
		setParam(AuthKeys.paramKey3, wirelessPixelHash);

	}
}
