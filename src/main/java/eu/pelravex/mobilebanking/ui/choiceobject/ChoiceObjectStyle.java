package eu.pelravex.mobilebanking.ui.choiceobject;

/**
 * Chooses the authorization dialog type shown for the summary.
 */
public enum ChoiceObjectStyle {
	Normal, Login
}
