/*
 * Applies a CustomFontSpan across the whole title before handing it to the base activity. A null
 * title is dropped without calling the base setTitle.
 */
package eu.pelravex.mobilebanking.lorbelio.ui;

import android.text.Spannable;
import android.text.SpannableString;

import app.fonts.CustomFontSpan;

import eu.pelravex.mobilebanking.ui.common.eSingleFragmentBankingActivity;

public class DanskeSingleFragmentBankingActivity extends eSingleFragmentBankingActivity {
	@Override
	public void setTitle(CharSequence title) {
		if(title!=null){
			SpannableString spanString = new SpannableString(title);
			spanString.setSpan(new CustomFontSpan(this), 0, spanString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			super.setTitle(spanString);
		}

	}
}
