/*
 * Fragment activity that hosts one fragment in a single-fragment layout under a custom window
 * title bar, hiding the ActionBarSherlock action bar. onCreate requests the custom title feature
 * before the superclass runs. initContent then sets the layout, attaches the fragment and installs
 * the title layout. Title changes are mirrored onto that title bar, which callers of find can also
 * get as a named service.
 */
package eu.pelravex.base.mobilebanking.ui.compatibility;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.os.Bundle;
import android.view.Window;

import com.actionbarsherlock.app.ActionBar;

import eu.pelravex.base.mobilebanking.ui.ActivityOptions;
import eu.pelravex.base.mobilebanking.ui.MobileBankingFragmentActivity;
import eu.pelravex.base.mobilebanking.ui.base.customtittleview.CustomTitleBar;

import services.NamedService;

public class CompatibilityFragmentActivity extends MobileBankingFragmentActivity {
    
    /**
     * Looked up again from the view hierarchy on every setTitle call.
     */
    protected CustomTitleBar titleBar = null;

    @Override
    protected final void initContent(Bundle savedInstanceState) throws IllegalAccessException, InstantiationException {
        setContentView(LayoutIds.single_fragment);
        attachFragment(fragmentClass, fragmentArguments, ViewIds.main_fragment);
        applyCustomTitleLayout();
    }

    @Override
    public final NamedService find(final String serviceCode) {
        // Only this code is served here; all other codes go to the superclass.
        if (serviceCode.equals("TITTLE_BAR_SERVICE")) {
            return (NamedService) findViewById(ViewIds.customTitleBar);
        } else {
            return super.find(serviceCode);
        }
    }

    @Override
    protected final void initActionBar() {
        // Called for its side effect of hiding the action bar.
        getSupportActionBar();
    }

    @Override
    public final ActivityOptions createOptions() {
        return new FragmentActivityOptions(this);
    }

    @Override
    public ActionBar getSupportActionBar() {
        try {
            // Exceptions from hiding are ignored, and callers always get null.
            super.getSupportActionBar().hide();
        } catch (Exception e) {
        }
        return null;
    }

    protected void enableCustomTitle() {
        // Android requires window features to be requested before content is set, which is why
        // onCreate calls this ahead of super.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
    }

    protected void applyCustomTitleLayout() {
        // Must run after setContentView, which initContent ensures.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, LayoutIds.custom_title_bar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        enableCustomTitle();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setTitle(int resid) {
        // Routes through the CharSequence overload so the custom bar is updated too.
        setTitle(getString(resid));
    }
    
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleBar = (CustomTitleBar) findViewById(ViewIds.customTitleBar);
        titleBar.setTitle(title);
    }
}
