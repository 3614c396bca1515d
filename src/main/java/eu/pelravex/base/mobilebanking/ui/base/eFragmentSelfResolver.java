/*
 * Layout container that, when inflated from XML, reads a numeric window id from its custom
 * attribute and shows that window's fragment inside itself. The constructor reads the id and looks
 * up the WindowLauncher registered under its string form. It then builds a window intent holding
 * the host activity's extras for that id and lets the launcher prepare it. Last, it asks the host
 * to show the launcher's definition in the container named by this view's id. The host must be a
 * MobileBankingFragmentActivity.
 */
package eu.pelravex.base.mobilebanking.ui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import eu.pelravex.base.mobilebanking.ui.MobileBankingFragmentActivity;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.WindowLauncher;
import app.resources.StyleableIds;
import services.ServiceLocator;

public class eFragmentSelfResolver extends FrameLayout{

	private Integer fragmentId = -1;

	public eFragmentSelfResolver(Context context, AttributeSet attrs) {
		super(context, attrs);
		readFragmentId(attrs);
		launchFragment();
	}

	public eFragmentSelfResolver(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readFragmentId(attrs);	
		launchFragment();
	}

	private void launchFragment() {
		try {
			// Any failure here, such as no launcher for the id, a host of another type, or an
			// error in the launcher, is reported with code 108120.
			WindowLauncher launcher = (WindowLauncher) ServiceLocator.getWindowResolverService().findWindow(Integer.toString(fragmentId));

			MobileBankingFragmentActivity fragmentActivity = (MobileBankingFragmentActivity)getContext();
			WindowLauncherBuilder builder = eWindowManager.newBuilder(fragmentId);
			builder.getWindowIntent().setBundle(fragmentActivity.getFragmentExtras(fragmentId));
			launcher.prepareIntent(builder.getWindowIntent());
			builder.getWindowIntent();
		 
			fragmentActivity.showFragment(launcher.getDefinition(), builder.getWindowIntent().getBundle(), this.getId(), 0);
		} catch (Exception e) {
			ErrorReporter.showError(e, 108120);
		}
	}

	private void readFragmentId(AttributeSet attrs) {
		// Skipped in edit mode, where fragmentId stays -1. A missing attribute or a non-numeric
		// value throws out of the constructor, because this runs outside launchFragment's catch.
		if(!isInEditMode()){
			TypedArray array = getContext().obtainStyledAttributes(attrs,StyleableIds.eFragmentSelfResolver);
			String id = array.getString(0);
			if (id == null) {
				throw new IllegalArgumentException("Attribute pelravex:fragmentid is Undefined");
			}
			fragmentId = Integer.parseInt(id);
			array.recycle();
		}
	}
}
