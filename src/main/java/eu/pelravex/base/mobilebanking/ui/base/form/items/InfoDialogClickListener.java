/*
 * Opens an AlertDialog when the owner's info button is clicked, using the owner's label as the
 * title, its info text as the message and the theme's info icon.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.app.AlertDialog;
import android.view.View;

import app.resources.AttrIds;
import app.util.ResourceHelper;

/**
 * Listener wyswietlajacy dodatkowe info o polu.<br>
 */
final class InfoDialogClickListener implements View.OnClickListener {
	final TextFormItem owner;

	InfoDialogClickListener(TextFormItem owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.host.getContext());
		builder.setTitle(this.owner.label);
		// info is overwritten by TextFormItem.setText and TextItemWatcher, so the dialog shows the
		// field's current text.
		builder.setMessage(this.owner.info);
		builder.setIcon(ResourceHelper.getThemeDrawable(this.owner.host.getContext(), AttrIds.ic_dialog_info));
		builder.create().show();
	}
}
