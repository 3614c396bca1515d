/*
 * Callback that choice fields call when their selection changes.
 */
package app.form.choice;

public interface ChoiceListener {
	public void onChoiceChanged();
}
