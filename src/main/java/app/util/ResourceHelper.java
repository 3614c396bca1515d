/*
 * Static helpers for reading Android resources and theme attributes. String and dimension lookups
 * without a Context use the Resources of the application instance. Theme lookups go through
 * obtainThemedArray, which resolves a single attribute against the Context's theme; each caller
 * reads index 0 and then recycles the TypedArray. Name-based lookups first turn a name into an
 * identifier with getIdentifier, lowercasing attribute names.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import app.resources.StyleIds;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.lang.reflect.Field;

public final class ResourceHelper {

	public static int getThemeAttrResourceId(Context context, String resIdName) {
		return getThemeResourceId(context, getAttrIdentifier(context, resIdName));
	}

	/**
	 * Reflects on the R$style class of the app's package and reads the public field named sId; any
	 * failure, such as an unknown name, yields -1. For a static field, getInt ignores the instance
	 * argument.
	 */
	public static final int getStyleId(String sId) {
		Class<?> clazz = null;
		int id = -1;

		try {
			clazz = Class.forName(eMobileBankingApp.getInstance().getPackageName() + ".R$style");
			Field f = clazz.getField(sId);
			if (f != null) {
				id = f.getInt(new StyleIds());
			}
		} catch (Exception e) {
			id = -1;
		}

		return id;
	}

	public static final String getString(int id) {
		return eMobileBankingApp.getInstance().getResources().getString(id);
	}

	public static final String getString(Context context, int id) {
		return getContextString(context, id);
	}

	public static final String getFormattedString(int id, String... args) {
		// Format specifiers in the string resource are filled from args, e.g. "%1$s of %2$s" with
		// "3" and "5" gives "3 of 5".
		return String.format(eMobileBankingApp.getInstance().getResources().getString(id), args);
	}

	public static final String getContextString(Context context, int id) {
		return context.getResources().getString(id);
	}

	public static float getDimension(int id) {
		return eMobileBankingApp.getInstance().getResources().getDimension(id);
	}

	public static final int getThemeColor(Context context, int colorId) {
		TypedArray a = obtainThemedArray(context, colorId);
		// Falls back to 0, a fully transparent colour, when the theme does not set the attribute.
		int r = a.getColor(0, 0);
		a.recycle();
		return r;
	}

	public static int getAttrIdentifier(Context context, String resIdName) {
		String packageName = context.getPackageName();
		// Names are lowercased, so "MyAttr" looks up "myattr"; getIdentifier returns 0 when
		// nothing matches, and callers pass that 0 on to theme lookups.
		return context.getResources().getIdentifier(resIdName.toLowerCase(), "attr", packageName);
	}

	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static final ColorStateList getThemeColorStateList(Context context, int colorId) {
		TypedArray a = obtainThemedArray(context, colorId);
		// Null when the theme does not define the attribute.
		ColorStateList r = a.getColorStateList(0);
		a.recycle();
		return r;
	}

	public static Drawable getThemeAttrDrawable(Context context, String resIdName) {
		String packageName = context.getPackageName();
		return getThemeDrawable(context, context.getResources().getIdentifier(resIdName.toLowerCase(), "attr", packageName));
	}

	public static int getThemeResourceId(Context context, int resId) {
		TypedArray a = obtainThemedArray(context, resId);
		// 0 when the attribute is unset or is not a resource reference.
		int r = a.getResourceId(0, 0);
		a.recycle();
		return r;
	}

	public static Drawable getThemeDrawable(Context context, int resId) {
		TypedArray a = obtainThemedArray(context, resId);
		// Null when the theme does not define the attribute.
		Drawable r = a.getDrawable(0);
		a.recycle();
		return r;
	}

	private static TypedArray obtainThemedArray(Context context, int resId) {
		Resources.Theme theme = context.getTheme();
		// The caller must recycle the returned array, as every public method here does after
		// reading index 0.
		TypedArray a = theme.obtainStyledAttributes(new int[] { resId });
		return a;
	}
}
