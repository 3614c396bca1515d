package eu.pelravex.base.mobilebanking.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * The window's own action bar, placed in a layout: a title, a flipper with a right text, a
 * progress indicator and three image buttons (left, middle, right).
 */
public class eActionBar extends LinearLayout {

	/**
	 * Would be set while a shared action bar serves the windows, which then use the custom window
	 * title instead of the bar in their layout; no shared bar is set up, so it stays false.
	 */
	private static boolean initialized = false;

	/**
	 * Always false, since nothing in this class sets the flag.
	 */
	public static boolean isInitialized() {
		return initialized;
	}

	public eActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout is inflated into the bar itself, so every lookup below searches its children.
		View.inflate(context, LayoutIds.pelravex_action_bar, this);
	}

	/**
	 * A view missing from the layout is skipped without error. The image and listener helpers
	 * behave the same way.
	 */
	private void setVisibility(int id, int visibility) {
		View view = findViewById(id);
		if (view != null)
			view.setVisibility(visibility);
	}

	private void setImage(int id, int resId) {
		// An id that is not an ImageView throws ClassCastException here.
		ImageView view = (ImageView) findViewById(id);
		if (view != null)
			view.setImageResource(resId);
	}

	private void setClickListener(int id, View.OnClickListener listener) {
		View view = findViewById(id);
		if (view != null)
			view.setOnClickListener(listener);
	}

	public final String getTitle() {
		TextView title = (TextView) findViewById(ViewIds.pelravex_action_bar_title);
		// Null when the layout has no title view.
		return title != null ? title.getText().toString() : null;
	}

	public final void setTitle(CharSequence title) {
		TextView view = (TextView) findViewById(ViewIds.pelravex_action_bar_title);
		if (view != null)
			view.setText(title);
	}

	/**
	 * The second line under the title; shown once it has text.
	 */
	public final void setSubtitle(String subtitle) {
		// The subtitle view is made visible on every call, whatever the text, even when it is
		// empty or null.
		TextView view = (TextView) findViewById(ViewIds.pelravex_action_bar_title_bottom);
		if (view != null) {
			view.setText(subtitle);
			showSubtitle();
		}
	}

	public final void showSubtitle() {
		setVisibility(ViewIds.pelravex_action_bar_title_bottom, View.VISIBLE);
	}

	public final void setTitleResource(int titleId) {
		// getString throws Resources.NotFoundException for an unknown id.
		setTitle(getContext().getString(titleId));
	}

	public final ViewFlipper getFlipper() {
		// Null when the layout has no flipper.
		return (ViewFlipper) findViewById(ViewIds.pelravex_action_bar_flipper);
	}

	public final TextView getRightText() {
		// This id has no bar prefix, but it must still be inside the inflated bar layout, or the
		// result is null.
		return (TextView) findViewById(ViewIds.title_bar_right_text);
	}

	public final void setProgressVisibility(int visibility) {
		setVisibility(ViewIds.pelravex_action_bar_progress, visibility);
	}

	public final void setLeftVisibility(int visibility) {
		setVisibility(ViewIds.pelravex_action_bar_button_left, visibility);
	}

	public final void setMiddleVisibility(int visibility) {
		setVisibility(ViewIds.pelravex_action_bar_button_middle, visibility);
	}

	public final void setRightVisibility(int visibility) {
		setVisibility(ViewIds.pelravex_action_bar_button_right, visibility);
	}

	public final void setLeftImage(int resId) {
		setImage(ViewIds.pelravex_action_bar_button_left, resId);
	}

	public final void setMiddleImage(int resId) {
		setImage(ViewIds.pelravex_action_bar_button_middle, resId);
	}

	public final void setRightImage(int resId) {
		setImage(ViewIds.pelravex_action_bar_button_right, resId);
	}

	public final void setLeftClickListener(View.OnClickListener listener) {
		setClickListener(ViewIds.pelravex_action_bar_button_left, listener);
	}

	public final void setMiddleClickListener(View.OnClickListener listener) {
		setClickListener(ViewIds.pelravex_action_bar_button_middle, listener);
	}

	public final void setRightClickListener(View.OnClickListener listener) {
		setClickListener(ViewIds.pelravex_action_bar_button_right, listener);
	}
}
