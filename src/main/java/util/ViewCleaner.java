package util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Drops the listeners and background drawables of a view tree that is going away, so the views
 * do not keep the activity alive.
 */
public final class ViewCleaner {

	private ViewCleaner() {
	}

	public static void clean(View view) {
		if (view == null)
			return;
		// Clearing the callback stops the drawable from referencing the view.
		if (view.getBackground() != null)
			view.getBackground().setCallback(null);
		// AdapterView rejects setOnClickListener and removeAllViews with exceptions, hence both
		// skips.
		if (!(view instanceof AdapterView))
			view.setOnClickListener(null);
		view.setOnTouchListener(null);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Children are cleaned before the group is emptied; once removed, they could no longer
			// be reached.
			for (int i = 0; i < group.getChildCount(); i++)
				clean(group.getChildAt(i));
			if (!(view instanceof AdapterView))
				group.removeAllViews();
		}
	}
}
