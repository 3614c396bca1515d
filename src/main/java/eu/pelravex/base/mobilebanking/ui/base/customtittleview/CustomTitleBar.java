package eu.pelravex.base.mobilebanking.ui.base.customtittleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import services.NamedService;

/**
 * The window title bar that a fragment host serves under TITTLE_BAR_SERVICE: a title and the
 * elements named in TitleBarIds.
 */
public class CustomTitleBar extends RelativeLayout implements NamedService {

	public CustomTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating into this makes the layout's views children of the bar, so findViewById finds
		// them.
		View.inflate(context, LayoutIds.custom_title_bar_layout, this);
	}

	@Override
	public String getServiceName() {
		// The name under which this bar is registered and looked up.
		return "TITTLE_BAR_SERVICE";
	}

	public final boolean hasElement(int elementId) {
		return findViewById(elementId) != null;
	}

	public final View findView(int elementId) {
		return findViewById(elementId);
	}

	public final void setTitle(CharSequence title) {
		// Each setter does nothing when the id is missing from the inflated layout.
		TextView view = (TextView) findViewById(TitleBarIds.title);
		if (view != null)
			view.setText(title);
	}

	public final void setIconResource(int elementId, int resId) {
		// The cast throws ClassCastException if the element is not an ImageView.
		ImageView view = (ImageView) findViewById(elementId);
		if (view != null)
			view.setImageResource(resId);
	}

	public final void setViewVisibility(int elementId, int visibility) {
		View view = findViewById(elementId);
		if (view != null)
			view.setVisibility(visibility);
	}

	public final void setViewClickListener(int elementId, View.OnClickListener listener) {
		View view = findViewById(elementId);
		if (view != null)
			view.setOnClickListener(listener);
	}

	public final void setRightButtonClickListener(View.OnClickListener listener) {
		setViewClickListener(TitleBarIds.rightButton, listener);
	}
}
