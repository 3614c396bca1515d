/*
 * Tells eButtonWithDate whether only the date or the time matters.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

public enum DateTimeMode {
	EDateOnly, ETimeOnly
}
