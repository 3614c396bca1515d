/*
 * Activity base that runs full screen without a title bar, using the parent's title hooks instead
 * of a custom title layout. Both hooks are final, so subclasses cannot bring a title back.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import eu.pelravex.base.mobilebanking.ui.compatibility.CompatibilityFragmentActivity;

public class AugmentedActivity
    extends CompatibilityFragmentActivity
{

    @Override
    protected final void enableCustomTitle()
    {
        // requestWindowFeature only takes effect before the content view is set, which is why it
        // sits in this hook.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected final void applyCustomTitleLayout()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

}
