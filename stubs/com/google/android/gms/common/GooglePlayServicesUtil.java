// Stand-in for com.google.android.gms.common.GooglePlayServicesUtil (not served by any registry): the
// availability check of Play Services. The stand-in maps are always there, so it answers SUCCESS,
// unless a test has set another answer for its application (setAnswer), as a device without Play
// Services or with an old version would give.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil
{
	private static Context answering;
	private static int answer;

	public static int isGooglePlayServicesAvailable(Context context)
	{
		return answering != null && answering == context.getApplicationContext() ? answer : ConnectionResult.SUCCESS;
	}

	/** The answer for the application of the context, until another application asks. */
	public static void setAnswer(Context context, int code)
	{
		answering = context.getApplicationContext();
		answer = code;
	}
}
