/*
 * Base for dialogs that share one themed, title-less layout: the constructor applies the dialog
 * theme and loads R.layout.dialog through the overridden setContentView, which sets the window
 * background from a theme attribute and then calls onContentReady for the subclass.
 */
package ui.dialog;

import app.util.ResourceHelper;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import eu.pelravex.mobilebanking.R;

public abstract class BaseLayoutDialog extends Dialog
{
	public BaseLayoutDialog(Context context)
	{
		super(context, R.style.MobileBankingTheme_Dialog);
		setContentView(R.layout.dialog);
	}

	public abstract void onContentReady();

	@Override
	public void setContentView(int layoutResId)
	{
		// Window features must be requested before any content is added, so this has to come
		// before super.setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(ResourceHelper.getThemeResourceId(getContext(), R.attr.mbThemeDialogBackground));
		super.setContentView(layoutResId);
		// Because the constructor reaches this call, onContentReady runs before a subclass's field
		// initializers and constructor body.
		onContentReady();
	}
}
