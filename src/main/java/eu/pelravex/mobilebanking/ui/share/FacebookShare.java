/*
 * Image view that stores the context it was built with, a helper holding a back reference to this
 * view, and an empty extras bundle, and adds no other behavior.
 */
package eu.pelravex.mobilebanking.ui.share;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FacebookShare extends ImageView {
	private Context context;
	private FacebookShareHelper shareHelper = new FacebookShareHelper(this);
	private Bundle extras = new Bundle();

	public FacebookShare(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public FacebookShare(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

	}

}
