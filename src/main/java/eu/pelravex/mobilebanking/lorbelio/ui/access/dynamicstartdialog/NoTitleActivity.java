/*
 * Activity base that asks for a window without a title bar. requestWindowFeature runs before
 * super.onCreate because Android accepts it only before content is set.
 */
package eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog;

import android.os.Bundle;
import android.view.Window;

import eu.pelravex.mobilebanking.ui.common.eSingleFragmentBankingActivity;

public class NoTitleActivity extends eSingleFragmentBankingActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}
}
