/*
 * Builds an AUTH post query with four slots, set in index order: operation id, code, a checksummed
 * private key and a credentials dictionary.
 */
package app.session;

import app.query.PostQuery;
import codec.ChecksummedBytes;
import app.offline.Dictionary;

public final class AuthRequest extends PostQuery
{
	public AuthRequest(String operationId, String code, ChecksummedBytes keyPrv, Dictionary dictionary)
	{
		super("AUTH", 4);

		setParam(AuthKeys.idKey, operationId);
		setParam(AuthKeys.codeKey, code);
		setParam(AuthKeys.cryptoKey, keyPrv);
		setParam(AuthKeys.credentialsKey, dictionary);

	}
}
