/*
 * Start-dialog activity with no title bar; all of its behaviour comes from NoTitleActivity.
 */
package eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog;

public class DynamicStartDialogActivity extends NoTitleActivity
{
   
}
