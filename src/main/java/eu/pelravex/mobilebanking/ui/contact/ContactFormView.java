/*
 * Contact screen with phone, SMS and social buttons. Each refresh sets the contact layout, applies
 * a background drawable cached in a static field, looks up the three buttons and makes this object
 * their click listener. A click shows a yes/no caution dialog whose listener acts only on the
 * positive button. createController supplies a ContactFormPage, whose window id matches
 * getWindowId here.
 */
package eu.pelravex.mobilebanking.ui.contact;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;

public class ContactFormView extends BankingFragmentBase implements View.OnClickListener {
	/**
	 * Static, so the drawable loaded on the first refresh is reused by later refreshes and by
	 * every instance. eContactForm keeps a separate cache.
	 */
	private static Drawable background = null;
	/**
	 * These constants hold the same ids used for the lookups in onViewRefresh, so onClick can tell
	 * the buttons apart by id.
	 */
	private static final int phoneButtonId = ViewIds.contact_phone_button;
	private static final int smsButtonId = ViewIds.contact_sms_button;
	private static final int facebookButtonId = ViewIds.contact_facebook_button;
	private View phoneButton;
	private View smsButton;
	private View facebookButton;

	@Override
	protected final void onViewRefresh(boolean isTablet) throws CodedException {
		super.onViewRefresh(isTablet);
		// The layout is set first so that the findView calls below search the contact layout.
		this.setLayout(LayoutIds.contact);
		LinearLayout ll = (LinearLayout) this.findView(ViewIds.contactLinearlayout);
		if (background == null) {
			// Loaded through the theme with the activity, unlike eContactForm, which uses plain
			// resources.
			background = ResourceHelper.getThemeDrawable(getActivity(), DrawableIds.main_menu_background_xml);
		}
		ll.setBackgroundDrawable(background);

		this.phoneButton = this.findView(ViewIds.contact_phone_button);
		this.smsButton = this.findView(ViewIds.contact_sms_button);
		this.facebookButton = this.findView(ViewIds.contact_facebook_button);

		// All three buttons share this listener; onClick dispatches on the view id.
		this.phoneButton.setOnClickListener(this);
		this.smsButton.setOnClickListener(this);
		this.facebookButton.setOnClickListener(this);
	}

	@Override
	protected final BaseController createController(Bundle recentState) {
		return new ContactFormPage();
	}

	@Override
	protected final void buildContent(BuildReason buildReason) throws CodedException {
		super.buildContent(buildReason);
	}

	@Override
	public final int getWindowId() {
		return -130;
	}

	@Override
	public void onClick(View v) {
		// The title is resolved with ResourceHelper.getString, and the question with the activity
		// as context. A view id matching no branch is ignored.
		if (v.getId() == phoneButtonId) {
			getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_CAUTION), ResourceHelper.getContextString(getActivity(), StringIds.IDS_CONTACT_LIST_RUN_PHONE_QUESTION),
					new ContactPhoneDialogListener(this));
		} else if (v.getId() == smsButtonId) {
			getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_CAUTION), ResourceHelper.getContextString(getActivity(), StringIds.IDS_CONTACT_LIST_RUN_SMS_QUESTION),
					new ContactSmsDialogListener(this));
		} else if (v.getId() == facebookButtonId) {
			getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_CAUTION), ResourceHelper.getContextString(getActivity(), StringIds.IDS_CONTACT_LIST_RUN_FACEBOOK_QUESTION),
					new ContactFacebookDialogListener(this));
		}
	}
}
