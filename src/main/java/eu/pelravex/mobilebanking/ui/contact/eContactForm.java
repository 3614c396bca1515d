/*
 * Activity form of the contact screen. Each refresh sets the contact layout, applies a background
 * drawable cached in a static field, finds the phone, SMS and social buttons and makes this
 * activity their click listener. A click opens a yes/no caution dialog. Its confirm listener
 * places a call, sends an SMS or opens the social page, but only on the positive button. Pressing
 * back plays a zoom transition after the base key handling.
 */
package eu.pelravex.mobilebanking.ui.contact;

import app.resources.AnimationIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util2.ActivityTransitions;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

public class eContactForm extends eMobileBankingForm implements View.OnClickListener {
	/**
	 * Static, so it is loaded on the first refresh and shared afterwards. It is separate from
	 * ContactFormView's cache and comes from plain resources, not the theme.
	 */
	private static Drawable background = null;
	private static final int phoneButtonId = ViewIds.contact_phone_button;
	private static final int smsButtonId = ViewIds.contact_sms_button;
	private static final int facebookButtonId = ViewIds.contact_facebook_button;
	private View phoneButton;
	private View smsButton;
	private View facebookButton;

	@Override
	protected final void onStateChanged(BuildReason buildReason) {
		super.onStateChanged(buildReason);
	}

	@Override
	protected final void onViewRefresh(boolean d) {
		super.onViewRefresh(d);
		// The content view is set first so that findViewById below searches the contact layout.
		this.setContentView(LayoutIds.contact);
		LinearLayout ll = (LinearLayout) this.findViewById(ViewIds.contactLinearlayout);
		if (background == null) {
			background = this.getResources().getDrawable(DrawableIds.main_menu_background_xml);
		}
		ll.setBackgroundDrawable(background);

		this.phoneButton = this.findViewById(ViewIds.contact_phone_button);
		this.smsButton = this.findViewById(ViewIds.contact_sms_button);
		this.facebookButton = this.findViewById(ViewIds.contact_facebook_button);

		// All three buttons share this listener, and onClick dispatches on the view id.
		this.phoneButton.setOnClickListener(this);
		this.smsButton.setOnClickListener(this);
		this.facebookButton.setOnClickListener(this);
	}

	@Override
	public final int getWindowId() {
		return -130;
	}

	@Override
	public void onClick(View v) {
		// View ids are compared with the static constants; an id matching no branch does nothing.
		if (v.getId() == phoneButtonId) {
			// Unlike the fragment version, both the title and the question are resolved with this
			// activity as context.
			getNavigator().showYesNo(ResourceHelper.getContextString(this, StringIds.IDS_CAUTION), ResourceHelper.getContextString(this, StringIds.IDS_CONTACT_LIST_RUN_PHONE_QUESTION),
					new ContactPhoneConfirmListener(this));
		} else if (v.getId() == smsButtonId) {
			getNavigator().showYesNo(ResourceHelper.getContextString(this, StringIds.IDS_CAUTION), ResourceHelper.getContextString(this, StringIds.IDS_CONTACT_LIST_RUN_SMS_QUESTION),
					new ContactSmsConfirmListener(this));
		} else if (v.getId() == facebookButtonId) {
			getNavigator().showYesNo(ResourceHelper.getContextString(this, StringIds.IDS_CAUTION), ResourceHelper.getContextString(this, StringIds.IDS_CONTACT_LIST_RUN_FACEBOOK_QUESTION),
					new ContactFacebookConfirmListener(this));
		}
	}


	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The base result is returned unchanged; the code below only adds an animation.
		boolean retValue = super.onKeyUp(keyCode, event);
		// Only the back key gets the zoom transition, and only after the base handling has run;
		// other keys keep the default animation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityTransitions.overridePendingTransition(this, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
		}
		return retValue;
	}
}
