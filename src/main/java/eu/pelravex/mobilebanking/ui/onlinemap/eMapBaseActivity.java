package eu.pelravex.mobilebanking.ui.onlinemap;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.ActionBarSherlock.OnCreatePanelMenuListener;
import com.actionbarsherlock.ActionBarSherlock.OnMenuItemSelectedListener;
import com.actionbarsherlock.ActionBarSherlock.OnPreparePanelListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.maps.MapActivity;

import app.resources.StringIds;
import app.util.ResourceHelper;
import dialog.DialogManager;
import dialog.DialogMessage;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.ControllerHolder;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.eActionBar;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;

/**
 * Map activity attached to an OnlineMapPresenterBase: the presenter is found by the id that it put
 * into the intent, and its messages arrive through receiveMessage on the UI thread. The options
 * menu is the action bar's, as in the other windows.
 */
public abstract class eMapBaseActivity extends MapActivity implements ActivityContext, OnCreatePanelMenuListener, OnPreparePanelListener, OnMenuItemSelectedListener
{
   public eActionBar actionBar = null;
   private Handler handler;
   private Dialog dialog;
   private OnlineMapPresenterBase presenter;
   private Integer controllerId;
   private ActionBarSherlock sherlock;

   /**
    * Looks up the views and sets up the map; runs once in onCreate, before the presenter's queued
    * messages are delivered.
    */
   protected abstract void initView();

   /**
    * Shows the presenter's current data; runs for every data message.
    */
   protected abstract void refreshView();

   protected abstract void toggleSearch();

   private ActionBarSherlock getSherlock()
   {
      // Created on first use because lifecycle callbacks and findViewById may need it before
      // anything else; one instance serves the activity's whole life.
      if (this.sherlock == null)
      {
         this.sherlock = ActionBarSherlock.wrap(this, ActionBarSherlock.FLAG_DELEGATE);
      }
      return this.sherlock;
   }

   public final OnlineMapPresenterBase getPresenter()
   {
      return this.presenter;
   }

   @Override
   public final Context getContext()
   {
      return this;
   }

   @Override
   public final Handler getHandler()
   {
      return this.handler;
   }

   @Override
   public final void setProgressVisible(boolean visible)
   {
      if (visible)
      {
         this.showProgress();
      }
      else
      {
         this.hideProgress();
      }
   }

   @Override
   public final DialogManager getNavigator()
   {
      // Throws NullPointerException when onCreate failed before the presenter was found.
      return this.presenter.getNavigator();
   }

   @Override
   public final WindowController getWindowController()
   {
      return this.presenter;
   }

   /**
    * Handles what the map screen does not handle itself: progress, dialogs, data, opening other
    * windows and closing.
    */
   @Override
   public void receiveMessage(WindowMessage msg)
   {
      try
      {
         // Any exception while handling a message is reported with code 104, not thrown to the
         // sender.
         switch (msg.getMsgType())
         {
            case WindowMessage.MSG_SHOW_PROGRESS:
               this.showProgress();
               break;
            case WindowMessage.MSG_HIDE_PROGRESS:
            // An error response only hides the progress here.
            case WindowMessage.MSG_RESPONSE_ERROR:
               this.hideProgress();
               break;
            case WindowMessage.MSG_COMMUNICATION_TIMEOUT:
               this.hideProgress();
               Toast.makeText(this, ResourceHelper.getString(StringIds.IDS_COMMUNICATION_CANCEL), Toast.LENGTH_SHORT).show();
               break;
            case WindowMessage.MSG_FINISH_ACTIVITY:
               this.finish();
               break;
            case WindowMessage.MSG_SHOW_DIALOG:
               // onCreateDialog builds the dialog; ids above 1000 come from the navigator.
               this.showDialog(msg.getBundle().getInt("PARAM_DIALOG_ID"));
               break;
            case WindowMessage.MSG_BUILD_CONTENT:
               this.refreshView();
               break;
            case WindowMessage.MSG_LAUNCH_WINDOW:
               ((WindowLauncherBuilder) msg.getBundle().get("BUNDLE_WINDOW_LAUNCHER")).start();
               break;
            case WindowMessage.MSG_RESULT_RECEIVED:
               // A reload request changes the items the options menu offers.
               this.supportInvalidateOptionsMenu();
               break;
            // Other message types are ignored.
            default:
               break;
         }
      }
      catch (Exception e)
      {
         ErrorReporter.showError(e, 104);
      }
   }

   protected void showProgress()
   {
      // Nothing is shown on a finishing activity, and the dialog is never stacked twice.
      if ((this.dialog == null || !this.dialog.isShowing()) && !this.isFinishing())
      {
         ProgressDialog progressDialog = new ProgressDialog(this);
         progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
         progressDialog.setMessage(ResourceHelper.getString(StringIds.IDS_PROGRESS_DIALOG_LABEL));
         progressDialog.setIndeterminate(true);
         // Not cancelable, so Back reaches only the key listener.
         progressDialog.setCancelable(false);
         // Back on the progress dialog cancels all requests through BackKeyListener.
         progressDialog.setOnKeyListener(new BackKeyListener(this));
         this.dialog = progressDialog;
         this.dialog.show();
      }
   }

   public void hideProgress()
   {
      // The reference is kept after dismissing; showProgress creates a new dialog once this one is
      // no longer showing.
      if (this.dialog != null)
      {
         this.dialog.dismiss();
      }
   }

   @Override
   protected Dialog onCreateDialog(int id)
   {
      Dialog d = super.onCreateDialog(id);
      // Ids above 1000 come from the presenter's dialog manager.
      if (d == null && id > 1000)
      {
         DialogMessage message = this.getNavigator().getDialog(Integer.valueOf(id));
         if (message != null)
         {
            d = message.buildDialog(this);
         }
      }
      return d;
   }

   @Override
   protected boolean isRouteDisplayed()
   {
      // MapActivity requires this answer; this screen reports that it shows no route information.
      return false;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      try
      {
         this.handler = new Handler();
         // Any failure here, such as a missing extra or a controller of another type, is reported
         // with 105 and leaves the activity without a presenter.
         this.controllerId = (Integer) this.getIntent().getSerializableExtra("eu.pelravex.mobilebanking.ui.onlinemap:Controller");
         this.presenter = (OnlineMapPresenterBase) ControllerHolder.getInstance().getController(this.controllerId);
         // The views must exist before attaching, because the delivered messages call refreshView.
         this.initView();
         // Attaching delivers the messages queued before this view existed.
         this.presenter.attachActivity(this);
      }
      catch (Throwable e)
      {
         ErrorReporter.showError(e, 105);
      }
   }

   @Override
   protected void onDestroy()
   {
      this.getSherlock().dispatchDestroy();
      super.onDestroy();
      if (this.presenter != null)
      {
         // Detaching stops messages to this destroyed instance; after a configuration change the
         // new instance attaches in its own onCreate.
         this.presenter.attachActivity(null);
         // The presenter is released only when the window closes, not on a configuration change.
         if (this.isFinishing())
         {
            try
            {
               // Unregister and detach failures are only printed, because the window is already
               // gone.
               ControllerHolder.getInstance().unregister(this.controllerId).detach();
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
         }
      }
   }

   @Override
   protected void onStop()
   {
      this.getSherlock().dispatchStop();
      super.onStop();
      // Dismissed on stop so no dialog stays attached to a stopped window.
      this.hideProgress();
   }

   @Override
   protected void onPause()
   {
      this.getSherlock().dispatchPause();
      super.onPause();
   }

   @Override
   protected void onPostCreate(Bundle savedInstanceState)
   {
      this.getSherlock().dispatchPostCreate(savedInstanceState);
      super.onPostCreate(savedInstanceState);
   }

   @Override
   protected void onPostResume()
   {
      super.onPostResume();
      this.getSherlock().dispatchPostResume();
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig)
   {
      super.onConfigurationChanged(newConfig);
      this.getSherlock().dispatchConfigurationChanged(newConfig);
   }

   @Override
   protected void onTitleChanged(CharSequence title, int color)
   {
      this.getSherlock().dispatchTitleChanged(title, color);
      super.onTitleChanged(title, color);
   }

   @Override
   public boolean dispatchKeyEvent(KeyEvent event)
   {
      if (this.getSherlock().dispatchKeyEvent(event))
      {
         return true;
      }
      return super.dispatchKeyEvent(event);
   }

   @Override
   public void setContentView(int layoutResId)
   {
      // The layout goes through ActionBarSherlock so it can place the action bar around the
      // content; super.setContentView is not called.
      this.getSherlock().setContentView(layoutResId);
   }

   @Override
   public View findViewById(int id)
   {
      // The action bar's decor must exist before views are looked up in it.
      this.getSherlock().ensureActionBar();
      return super.findViewById(id);
   }

   public void supportInvalidateOptionsMenu()
   {
      this.getSherlock().dispatchInvalidateOptionsMenu();
   }

   @Override
   public final boolean onCreateOptionsMenu(android.view.Menu menu)
   {
      // The platform menu callbacks go to ActionBarSherlock, which calls back into the panel
      // methods below with its own Menu types.
      return this.getSherlock().dispatchCreateOptionsMenu(menu);
   }

   @Override
   public final boolean onPrepareOptionsMenu(android.view.Menu menu)
   {
      return this.getSherlock().dispatchPrepareOptionsMenu(menu);
   }

   @Override
   public final boolean onOptionsItemSelected(android.view.MenuItem item)
   {
      return this.getSherlock().dispatchOptionsItemSelected(item);
   }

   @Override
   public final boolean onMenuOpened(int featureId, android.view.Menu menu)
   {
      if (this.getSherlock().dispatchMenuOpened(featureId, menu))
      {
         return true;
      }
      return super.onMenuOpened(featureId, menu);
   }

   @Override
   public void onPanelClosed(int featureId, android.view.Menu menu)
   {
      this.getSherlock().dispatchPanelClosed(featureId, menu);
      super.onPanelClosed(featureId, menu);
   }

   @Override
   public boolean onCreatePanelMenu(int featureId, Menu menu)
   {
      // Only the options panel is handled; subclasses override the Sherlock-menu overloads below.
      return featureId == Window.FEATURE_OPTIONS_PANEL && this.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onPreparePanel(int featureId, View view, Menu menu)
   {
      return featureId == Window.FEATURE_OPTIONS_PANEL;
   }

   @Override
   public boolean onMenuItemSelected(int featureId, MenuItem item)
   {
      return featureId == Window.FEATURE_OPTIONS_PANEL && this.onOptionsItemSelected(item);
   }

   /**
    * By default the menu is shown empty; subclasses add their items.
    */
   public boolean onCreateOptionsMenu(Menu menu)
   {
      return true;
   }

   public boolean onOptionsItemSelected(MenuItem item)
   {
      // By default no selection is consumed.
      return false;
   }
}
