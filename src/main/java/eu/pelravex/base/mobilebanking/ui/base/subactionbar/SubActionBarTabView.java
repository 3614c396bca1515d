/*
 * Empty FrameLayout with only the three-argument constructor, adding no behaviour of its own.
 */
package eu.pelravex.base.mobilebanking.ui.base.subactionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

@Deprecated
public class SubActionBarTabView extends FrameLayout {

	public SubActionBarTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
