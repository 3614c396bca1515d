package eu.pelravex.mobilebanking.ui.choiceobject;

/**
 * LIST shows a titled list. DIALOG also opens a dialog at construction.
 */
public enum ChoiceObjectMode {
	LIST, DIALOG
}
