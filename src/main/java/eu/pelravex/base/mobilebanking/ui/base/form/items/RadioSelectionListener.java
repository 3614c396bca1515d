/*
 * Callback receiving the child index of the newly checked radio button, or -1 when none matches.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

public interface RadioSelectionListener {
	void onSelected(int index);
}
