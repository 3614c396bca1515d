package eu.pelravex.base.mobilebanking.ui.base;

import android.app.Activity;

import java.io.Serializable;

/**
 * Travels with a finish message to the window below, which applies it to itself in
 * onActivityResult(); returns true when it closed that window.
 */
public interface ActivityPredicate extends Serializable {
	/**
	 * Must stay Serializable, since it crosses to the other window inside an Intent.
	 */
	boolean apply(Activity activity);
}
