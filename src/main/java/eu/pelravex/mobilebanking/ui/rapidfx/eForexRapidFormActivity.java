/*
 * Hosts the rapid FX form. If the "FS" package is already cached, or the saved state says the form
 * was visible, the form layout is shown at once. Otherwise an empty layout is shown and a
 * RapidFormFragment is added, whose presenter loads the package. When eFOREX_FORM_LOADED arrives,
 * onPageChanged swaps in the form layout, places the fragment of window "226" into rapid_form1 and
 * stops the hidden fragment's controller. formVisible is kept across recreation.
 */
package eu.pelravex.mobilebanking.ui.rapidfx;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import eu.pelravex.base.mobilebanking.ui.ActivityOptions;
import eu.pelravex.base.mobilebanking.ui.MobileBankingFragmentActivity;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.system.WindowLauncher;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;

import app.offline.PackageKey;

import client.ClientSession;

public class eForexRapidFormActivity extends MobileBankingFragmentActivity
{
    
    /**
     * Message type that RapidFormPresenter sends once "FS" data arrives. It is matched in
     * onPageChanged.
     */
    public static final int eFOREX_FORM_LOADED = 900;
    
    protected boolean formVisible = false;
    
    protected RapidFormFragment formFragment;
    
    @Override
    protected final void initContent(Bundle savedInstanceState)
    {
        
        // A cached package takes priority over saved state, so the form shows directly even on a
        // first launch.
        if (ClientSession.getInstance().getCache().contains(new PackageKey("FS")))
        {
            formVisible = true;
        }
        else if (savedInstanceState != null)
        {
            formVisible = savedInstanceState.getBoolean("IS_FORM_VISIBLE_SAVE_PREFIX");
        }
        
        if (formVisible)
        {
            setContentView(LayoutIds.forex_rapid_form);
        }
        else
        {
            setContentView(new LinearLayout(this));
            
            // The fragment is looked up by tag first, so a recreated activity reuses the restored
            // fragment instead of adding a second one under the same tag.
            formFragment = (RapidFormFragment) getSupportFragmentManager().findFragmentByTag("19890");
            if (formFragment == null)
            {
                formFragment = new RapidFormFragment();
                formFragment.setArguments(extras);
                formFragment.show(getSupportFragmentManager(), "19890");
            }
            
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Restored in initContent only while "FS" is not in the session cache.
        outState.putBoolean("IS_FORM_VISIBLE_SAVE_PREFIX", formVisible);
    }
    
    @Override
    public final void onPageChanged(WindowMessage windowMessage)
    {
        switch (windowMessage.getMsgType())
        {
            case eFOREX_FORM_LOADED:
                // The guard keeps the layout from being set again when initContent already showed
                // the form.
                if (!formVisible)
                {
                    setContentView(LayoutIds.forex_rapid_form);
                    formVisible = true;
                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The launcher registered under "226" names the fragment class that is created
                // below.
                WindowLauncher launcher = (WindowLauncher) eMobileBankingApp.getInstance().getWindowManager().getHandler().findWindow(Integer.toString(226));
                
                try
                {
                    // Any failure here is reported with code 5412 and the hidden controller is
                    // still stopped below. That covers a null launcher, a class that cannot be
                    // created, or a failed cast.
                    Fragment fragment = (Fragment) launcher.getFragmentClass().newInstance();
                    fragment.setArguments(getFragmentExtras(226));
                    // replace removes whatever fragment sits in rapid_form1, so a repeated message
                    // still leaves a single form fragment, tagged "226".
                    transaction.replace(ViewIds.rapid_form1, fragment, Integer.toString(226));
                    transaction.commit();
                }
                catch (Exception e)
                {
                    ErrorReporter.showError(e, 5412);
                }
                
                // formFragment is only assigned when the form started hidden. When initContent
                // showed the form directly, it is null and there is nothing to stop.
                if (formFragment != null)
                {
                    BankingController presenter = formFragment.getBankingController();
                    try
                    {
                        // The hidden fragment's controller is stopped once its load has finished.
                        // Failures here are only printed.
                        presenter.getStateManager().setRunning(false);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            
            default:
                break;
        }
        // Base handling runs for every message type, after the local handling.
        super.onPageChanged(windowMessage);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected final ActivityOptions createOptions()
    {
        return new RapidFormOptions(this);
    }
    
}
