/*
 * Host activity that runs full screen with no title bar: the title hook requests no title and sets
 * the fullscreen flag, and the custom title layout step does nothing.
 */
package eu.pelravex.mobilebanking.ui.qrcode.payment;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import eu.pelravex.base.mobilebanking.ui.compatibility.CompatibilityFragmentActivity;

public class QRPaymentFormActivity extends CompatibilityFragmentActivity {

    @Override
    protected final void enableCustomTitle() {
        // requestWindowFeature must run before any content view is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected final void applyCustomTitleLayout() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
