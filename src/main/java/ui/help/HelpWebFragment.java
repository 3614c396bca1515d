/*
 * Help screen that shows its content in a WebView. On view refresh it finds the WebView and, when
 * a controller is present, adds one button view for each ActionButton of the form, which must be a
 * MessageDialogForm. When content is built it makes the WebView background transparent and, on API
 * 11 and above, switches it to a software layer.
 */
package ui.help;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import app.dialog.ActionButton;
import app.dialog.MessageDialogForm;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.help.HelpFormDescriptor;

import java.util.ArrayList;
import eu.pelravex.mobilebanking.R;

public class HelpWebFragment extends HelpFormDescriptor
{
	WebView webView;

	@Override
	protected final void onViewRefresh(boolean fillingData)
	{
		webView = (WebView) findView(R.id.help_web_content_view);
		// Without a controller no buttons are added, and getForm is not called.
		if (hasController())
		{
			MessageDialogForm form = (MessageDialogForm) getForm();
			ArrayList<ActionButton> buttons = form.getButtons();

			for (ActionButton button : buttons)
			{
				addButtonView(button.createButton(getActivity()));
			}

		}
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.fragment_help_web;
	}

	@Override
	protected final void buildContent(BuildReason reason)
	{
		super.buildContent(reason);
		// webView is only assigned in onViewRefresh, so buildContent needs that method to have run
		// first.
		webView.setBackgroundColor(Color.TRANSPARENT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			try
			{
				// setLayerType is called by reflection so the code also loads on older API levels
				View.class.getMethod("setLayerType", int.class, Paint.class).invoke(webView, View.LAYER_TYPE_SOFTWARE, new Paint());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
