/*
 * SMS share button that only adds a private type string set to mms; clicking still runs the
 * inherited SMS share.
 */
package eu.pelravex.mobilebanking.ui.share;

import android.content.Context;
import android.util.AttributeSet;

public class MmsShareButton extends SmsShareButton {
	private String type2 = "mms";

	public MmsShareButton(	Context context, AttributeSet attrs, int defStyle ) {
		super(context, attrs, defStyle);
	}

	public MmsShareButton(	Context context, AttributeSet attrs ) {
		super(context, attrs);
	}
}
