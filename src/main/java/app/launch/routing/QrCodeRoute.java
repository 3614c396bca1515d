/*
 * Routes the QR payment window, id 221, to one of two screens. saveState first lets WindowLauncher
 * save its state, then checks the same bundle for a non-empty QR_CODE string. Without one,
 * qrCodeClass stays the screen and the host passed in is kept.
 */
package app.launch.routing;

import android.os.Bundle;

import app.util.StringUtils;

import eu.pelravex.mobilebanking.system.WindowLauncher;
import eu.pelravex.mobilebanking.ui.common.eSingleFragmentBankingActivity;

public final class QrCodeRoute extends WindowLauncher {

    Class qrCodeClass;
    Class defaultClass;

    public QrCodeRoute(Class window, Class qrCodeClass, Class defaultClass) {
        this(Integer.valueOf(221), window, qrCodeClass, defaultClass);
    }

    private QrCodeRoute(Integer windowId, Class windowActivityClazz, Class qrCodeClass, Class defaultClass) {
        super(windowId, windowActivityClazz, qrCodeClass);
        this.qrCodeClass = qrCodeClass;
        this.defaultClass = defaultClass;
    }

    @Override
    public final void saveState(Bundle bundle) {
        super.saveState(bundle);
        // A missing key and an empty string both lead to qrCodeClass.
        String string = bundle.containsKey("QR_CODE") ? bundle.getString("QR_CODE") : null;
        if (StringUtils.isNullOrEmpty(string)) {
            setFragmentClass(qrCodeClass);
        } else {
            // With a code present, defaultClass becomes the fragment class and
            // eSingleFragmentBankingActivity the activity class.
            setFragmentClass(defaultClass);
            setActivityClass(eSingleFragmentBankingActivity.class);
        }
    }
}
