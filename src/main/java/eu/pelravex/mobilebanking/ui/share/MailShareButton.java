/*
 * SMS share button variant whose share sends an email instead: it reads subject and email_body
 * from its own extras bundle, which setExtras replaces, and uses the activity given to the
 * inherited setActivity.
 */
package eu.pelravex.mobilebanking.ui.share;

import app.util.CommunicationActions;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

public class MailShareButton extends SmsShareButton {
	private Bundle extras = new Bundle();

	public MailShareButton(	Context context, AttributeSet attrs, int defStyle )
	{
		super(context, attrs, defStyle);
	}

	public MailShareButton(	Context context, AttributeSet attrs )
	{
		super(context, attrs);
	}

	public MailShareButton(	Context context )
	{
		super(context);
	}

	@Override
	public final void share()
	{
		// Recipient is empty; a missing key yields null text.
		CommunicationActions.sendEmail(this.activity, "", this.extras.getString("subject"), this.extras
				.getString("email_body"));
	}

	@Override
	public final void setExtras( Bundle inp )
	{
		this.extras = inp;
	}
}
