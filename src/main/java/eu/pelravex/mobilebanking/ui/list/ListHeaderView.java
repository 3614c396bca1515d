package eu.pelravex.mobilebanking.ui.list;

import android.view.View;
import android.widget.TextView;

import app.resources.ViewIds;

/**
 * The text bar at the top of a list layout: the layout and its label. The text set is shown on the
 * next refresh.
 */
public final class ListHeaderView {

	private final View layout;
	private final TextView label;
	private String headerText;

	ListHeaderView(View layout) {
		this.layout = layout;
		// The layout must contain the label view. Otherwise label is null and refresh throws.
		this.label = (TextView) layout.findViewById(ViewIds.simple_list_top_text_view_label);
	}

	/**
	 * This is the visibility of the whole bar, not only the label.
	 */
	public final int getVisibility() {
		return layout.getVisibility();
	}

	public final void setHeaderText(String headerText) {
		this.headerText = headerText;
	}

	/**
	 * A null text shows as an empty label.
	 */
	public final void refresh() {
		// Shows the text stored by setHeaderText.
		label.setText(headerText == null ? "" : headerText);
	}
}
