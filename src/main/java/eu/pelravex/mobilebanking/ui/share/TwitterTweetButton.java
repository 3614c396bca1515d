/*
 * Image view holding a tweet intent address, an empty extras bundle and a class-wide flag that
 * starts false; only the two layout inflation constructors exist.
 */
package eu.pelravex.mobilebanking.ui.share;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TwitterTweetButton extends ImageView {
	private String url = "http://twitter.com/intent/tweet";
	private Bundle extras = new Bundle();
	private static boolean enabled = false;

	public TwitterTweetButton( Context context, AttributeSet attrs )
	{
		super(context, attrs);
	}

	public TwitterTweetButton( Context context, AttributeSet attrs, int defStyle )
	{
		super(context, attrs, defStyle);
	}
}
