// Stand-in for com.google.android.gms.common.GooglePlayServicesNotAvailableException (not served by any registry):
// thrown when Play Services cannot be used; carries the ConnectionResult code.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception
{
	public final int errorCode;

	public GooglePlayServicesNotAvailableException(int errorCode)
	{
		this.errorCode = errorCode;
	}
}
