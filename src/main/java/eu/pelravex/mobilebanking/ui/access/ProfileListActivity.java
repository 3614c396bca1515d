/*
 * A list screen for choosing a profile. When ProfileListConfig enables it, onViewRefresh shows the
 * bottom bar and inflates a save-as-default checkbox into it. onItemClick gives the chosen entry
 * to settings as login handler, then passes its key and the checkbox state to the model's
 * selectProfile. Back asks before leaving when the model reports unsaved changes; otherwise it
 * resets the model state and lets default handling go ahead. restartApp calls the profile service
 * and then restarts the application.
 */
package eu.pelravex.mobilebanking.ui.access;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.config4.ProfileListConfig;
import app.config.profile.ProfileConfig;
import app.resources.AnimationIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import client.ClientSession;
import app.records.RecordEntry;
import services.ServiceLocator;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;

/**
 * Formularz wyboru profilu z listy w module Access Control.
 */
public class ProfileListActivity extends AbstractMenuListFragment {
  /**
   * The profile check result is discarded.
   */
  protected static void restartApp() {
    ServiceLocator.createService(ProfileConfig.class).isProfileEnabled();
    eMobileBankingApp.getInstance().restart();
  }
  
  /**
   * Taken from ProfileListConfig at the last refresh. It guards the checkbox lookup in
   * onItemClick, because the checkbox exists only when the option was inflated.
   */
  protected boolean saveDefaultEnabled;
  
  
  @Override
  protected final synchronized void onViewRefresh(boolean dialogClass) throws CodedException{
    super.onViewRefresh(dialogClass);
    eMobileBankingApp.getModules().get(ProfileListConfig.profileListConfigName);
    
    saveDefaultEnabled = ProfileListConfig.isProfileListEnabled();
    if(saveDefaultEnabled){
	  	LinearLayout yearDateHandler = (LinearLayout) findView(ViewIds.simple_list_bottom_control_bar);
		// Inflated without a parent, then added to the bar at full width and content height.
		RelativeLayout myLayout = (RelativeLayout)LayoutInflater.from(getActivity()).inflate(LayoutIds.profile_checkbox_option, null);
		yearDateHandler.setVisibility(View.VISIBLE);
		yearDateHandler.addView(myLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
  }
  
  @Override
  protected BaseController createController(Bundle savedInstanceState) {
    return new ProfileListForm(savedInstanceState);
  }

  @Override
  protected final void buildContent(BuildReason reason) throws CodedException {
    super.buildContent(reason);
    // The title and cascade animation are set only once a list view exists.
    if(getListView() != null){
			setTitleRes(StringIds.IDS_PROFILE_LIST_FORM_TITLE);
	    LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(getActivity(), AnimationIds.layout_cascade_scale);
			getListView().setLayoutAnimation(anim);
	  }
  }

  @Override
  public final int getWindowId() {
    return -5;
  }

  @Override
  public boolean handleBack() {
    if(((AbstractMenuScreen)getModel()).hasUnsavedChanges()){
      getNavigator().showYesNo(
          ResourceHelper.getString(StringIds.IDS_CAUTION),
          ResourceHelper.getString(StringIds.IDS_EXIT_QUESTION), 
          new ProfileListDialogListener(this));
      // Returning true consumes the press; ProfileListDialogListener acts on the answer.
      return true;
    } else {
      ((AbstractMenuScreen)getModel()).resetState();
      // Returning false after the reset lets the default back handling go ahead.
      return false;
    }
  }

  @Override
	public void onItemClick(AdapterView adapterView , View view, int i, long l){
		RecordEntry entry = (RecordEntry)adapterView.getItemAtPosition(i);
		eMobileBankingApp.getSettings().setLoginHandler(entry);
		try {
		  // The checkbox is read only when the option was shown; otherwise the profile is not
		  // saved as default.
		  boolean saveAsDefault = saveDefaultEnabled
		  		? ((CheckBox)findView(ViewIds.save_as_default_checkbox)).isChecked()
		  		: false;
			((AbstractMenuScreen)getModel()).selectProfile(entry.getKey(), saveAsDefault);
		} catch (Exception exc) {
			// A failed selection is reported here, and the cache update below still runs.
			ErrorReporter.showError(exc, 108127);
		}
    // Runs whether the selection succeeded or threw.
    ClientSession.getInstance().getCache().setPrimaryEnabled(false);
	}
}
