/*
 * Collects animation helpers. createSlideAnimation returns a SlideAnimation, and
 * overridePendingTransition calls Activity.overridePendingTransition through reflection, looking
 * the method up once in a static initializer. If that lookup failed or the context is not an
 * eActivity, the call does nothing, and any exception from the invocation is swallowed.
 */
package app.util2;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;

import java.lang.reflect.Method;

public final class ActivityTransitions
{	
	/**
	 * Null when the lookup failed; checked before every invoke.
	 */
	private static Method overrideTransitionMethod;

	static
	{
		try
		{
			overrideTransitionMethod = Activity.class.getMethod("overridePendingTransition", int.class, int.class);
		}
		catch (NoSuchMethodException e)
		{
			// Method is not available in current SDK version		
			overrideTransitionMethod = null;
		}
	}
		
	public static Animation createSlideAnimation(View view, boolean show)
	{
		return new SlideAnimation(view, show);
	}

	/**
	 * Applies a custom activity transition (overridePendingTransition) when it is available.
	 */
	public static void overridePendingTransition(ActivityContext activity, int animIn, int animOut)
	{
		if (overrideTransitionMethod == null || !(activity instanceof eActivity))
			return;
		
		try
		{
			overrideTransitionMethod.invoke(activity, animIn, animOut);
		}
		catch (Exception e)
		{
			// nothing to do
		}

	}
}
