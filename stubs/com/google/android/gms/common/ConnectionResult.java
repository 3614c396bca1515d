// Stand-in for com.google.android.gms.common.ConnectionResult (not served by any registry): the
// result codes of the Play Services availability check.
package com.google.android.gms.common;

public final class ConnectionResult
{
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
	public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
}
