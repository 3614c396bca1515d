/*
 * Banking activity that adds nothing to its single-fragment base class.
 */
package eu.pelravex.mobilebanking.ui.access.dynamicstartdialog;

import eu.pelravex.mobilebanking.ui.common.eSingleFragmentBankingActivity;

public class eDynamicStartDialogFragmentActivity extends eSingleFragmentBankingActivity {

}
