/*
 * Serializable record of a progress view's visibility, saved into its state bundle; -1 marks no
 * recorded value.
 */
package eu.pelravex.base.mobilebanking.ui.base.progress;

import java.io.Serializable;

public final class ProgressViewState implements Serializable {

	int visibility = -1; // unknown

	public final int getVisibility() {
		return visibility;
	}

	public final void setVisibility(int visibility) {
		this.visibility = visibility;
	}

}
