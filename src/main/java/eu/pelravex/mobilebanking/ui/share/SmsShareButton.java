/*
 * Image view that, once setActivity has been called, sends an SMS on click, with an empty
 * recipient and the body taken from the sms_body entry of its extras.
 */
package eu.pelravex.mobilebanking.ui.share;

import app.util.CommunicationActions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SmsShareButton extends ImageView {
	protected Activity activity = null;
	private Bundle extras = new Bundle();
	private String type = "sms";

	public SmsShareButton(	Context context, AttributeSet attrs, int defStyle )
	{
		super(context, attrs, defStyle);
	}

	public SmsShareButton(	Context context, AttributeSet attrs )
	{
		super(context, attrs);
	}

	public SmsShareButton(	Context context )
	{
		super(context);
	}

	public void share()
	{
		CommunicationActions.sendSms(this.activity, "", this.extras.getString("sms_body"));
	}

	public final void setActivity( Activity inp )
	{
		this.activity = inp;
		// Clicks do nothing from this class until this runs; the listener calls share dynamically,
		// so subclass overrides take effect.
		this.setOnClickListener(new SmsShareClickListener(this));
	}

	public void setExtras( Bundle inp )
	{
		this.extras = inp;
	}
}
