/*
 * Click listener bound to one LoginParams filter entry; a click passes that entry to the static
 * eMapFilterEditForm.openMenuItem.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

import app.login2.LoginParams;

final class FilterItemClickListener implements View.OnClickListener {
	final eMapFilterEditForm form;
	final LoginParams filterItem;

	FilterItemClickListener(final eMapFilterEditForm form,
			final LoginParams spec) {
		super();
		this.form = form;
		this.filterItem = spec;
	}

	@Override
	public final void onClick(final View view) {
		eMapFilterEditForm.openMenuItem(this.filterItem);
	}
}
