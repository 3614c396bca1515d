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

		setParam(AuthKeys.idKey, login);
		setParam(AuthKeys.codeKey, password);
		setParam(AuthKeys.cryptoKey, keyPrv);
		setParam(AuthKeys.credentialsKey, wirelessPixelHash);

	}
}
