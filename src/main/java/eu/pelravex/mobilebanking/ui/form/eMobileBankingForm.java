/*
 * Base activity for banking windows. It wraps the BankingFormBase controller, applies the app
 * locale on create and resume, and fills the options menu from the controller's menu items the
 * same way the banking fragment does. Help items take id 2 and Menu items take ids from 100000
 * upward, each mapped in menuActions to its LoginParams. A selection the superclass leaves
 * unhandled is built into a MenuRequest and dispatched on the banking form. Progress dialogs get a
 * BackKeyListener, child results with code 1000 carrying an ok or abort close result finish the
 * form, and a close for lack of a controller returns to the splash screen.
 */
package eu.pelravex.mobilebanking.ui.form;

import app.config4.BankingActivityConfig;
import app.login2.LoginParams;
import menu.MenuRequest;
import app.ia.IaData;
import app.navigation.ScreenType;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.util.LocaleProvider;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import eu.pelravex.base.mobilebanking.ui.HasWindowId;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.eActionBar;
import eu.pelravex.base.mobilebanking.ui.base.form.eActivityForm;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.ActionDispatcher;
import eu.pelravex.mobilebanking.ui.eSplashScreen;
import eu.pelravex.mobilebanking.ui.makler.accountbar.AccountBar;

import java.util.ArrayList;

public abstract class eMobileBankingForm extends eActivityForm implements HasWindowId {
   /**
    * Optional account bar; while it is null, onStateChanged does nothing.
    */
   protected AccountBar accountBar;
   /**
    * Fetches the banking activity config registered in the modules under its config name; the cast
    * throws if another type is stored there.
    */
   private static BankingActivityConfig findFormService() {
      Object m = eMobileBankingApp.getModules()
            .get(BankingActivityConfig.bankingActivityConfigName);
      return (BankingActivityConfig) m;
   }

   public final BankingFormBase getBankingForm() {
      // Casts the base activity's controller, so every activity of this kind needs a
      // BankingFormBase as its controller or this throws ClassCastException.
      return (BankingFormBase) super.getController();
   }

   /**
    * Uruchamia nowe okno, przekazując mu identyfikator i tytuł formatki.
    */
   public final void launchWindow() {
      try {
         WindowLauncherBuilder builder = eWindowManager.newBuilder(-151);

         int windowId = getWindowId();

         // The window id is passed as a string under "PARAMETR".
         String windowIdText = Integer.toString(windowId);
         builder.withObject("PARAMETR", (Object) windowIdText);

         Object title = getTitleText();
         // The title object is passed unchanged under TITLE; any exception while building or
         // starting the window is shown with code 5457.
         builder.withObject("TITLE", title);

         builder.start();
      } catch (Exception e) {
         ErrorReporter.showError(e, 5457);
      }
   }

   /**
    * Offset for the next Menu item id; nothing here resets it, so a first build gives ids 100000
    * and 100001 and the next build 100002 and 100003.
    */
   public int menuItemCount = 0;

   /**
    * Map from item id to LoginParams that onOptionsItemSelected reads; append replaces the entry
    * when an id repeats, as Help's fixed id 2 does.
    */
   protected SparseArray menuActions = new SparseArray();

   protected void addHelpMenuItem(Menu menu, LoginParams param, String itemName) {
      int helpOffset = 2;
      int groupId = 1; 
      MenuItem helpMenuItem = menu.add(groupId, helpOffset, 0, itemName);
      // Unlike in the fragment, the help icon here is a fixed drawable rather than a theme
      // attribute.
      helpMenuItem.setIcon(DrawableIds.ic_menu_option_help);

      menuActions.append(helpOffset, param);
   }

   @Override
   protected void onStateChanged(BuildReason reason) {
      if (accountBar != null) {
         // The controller's shared model is shown in the bar, and the controller is bound as the
         // bar's listener before the bar is hidden.
         IaData model = ((BankingFormBase) super.getController()).getSharedModel();
         accountBar.setAccount(model);

         accountBar.bindListener((BankingFormBase) super.getController());

         findFormService();
         getWindowId();
         BankingActivityConfig.isBankingEnabled();
         // The bar always ends up hidden: visibility is GONE whatever the lookups above return.
         int visibility = View.GONE;

         accountBar.setVisibility(visibility);
      }
   }

   @Override
   public void receiveMessage(WindowMessage message) {
      try {
         switch (message.getMsgType()) {
         // Type 20 rebuilds the state as RalvoNix; all other types go to the base class.
         case WindowMessage.MSG_BUILD_CONTENT:
            Bundle bundle = message.getBundle();

            String key = "eu.pelravex.mobilebanking.ui.eIPackageReceiver.GET_QUERY";
            if (bundle.containsKey(key)) {
               Object query = bundle.get(key);
            }

            // Exceptions from applyState or from the base handler are shown with code 0x25d
            // instead of propagating.
            applyState(BuildReason.RalvoNix);

            break;
         default:
            super.receiveMessage(message);
         }
      } catch (Exception e) {
         ErrorReporter.showError(e, 0x25d);
      }
   }

   @Override
   protected final Dialog createProgressDialog() {
      Dialog dialog = super.createProgressDialog();
      // Back on the progress dialog cancels all running requests through BackKeyListener, and the
      // key is consumed on release.
      dialog.setOnKeyListener(new BackKeyListener(this));
      return dialog;
   }

   @Override
   protected final boolean useCustomTitleBar() {
      // A custom title bar is used only once the shared action bar is initialized.
      return eActionBar.isInitialized(); 
   }

   @Override
   protected boolean shouldFlipTitle() {
      if (eMobileBankingApp.getSettings().isDemoMode()) {
         eMobileBankingApp.getConfiguration();
      }
      return false;
   }



   @Override
   protected void onViewRefresh(boolean running) {
      super.onViewRefresh(running);

      // Without an initialized shared action bar, the activity takes its own from the layout and
      // makes it visible, so the layout needs ViewIds.action_bar.
      if (!eActionBar.isInitialized()) {
         this.actionBar = (eActionBar) findViewById(ViewIds.action_bar);
         actionBar.setVisibility(View.VISIBLE);          
      }

      findFormService();
      getWindowId();

      BankingActivityConfig.isBankingEnabled();

        // Each view refresh ends with initialize, which by default calls onPrepared, so subclasses
        // get onPrepared after every refresh.
        initialize();
   }

    @Override
    public void onCloseRequested(CloseReason reason)
    {
      // Only a close for lack of a controller restarts at the splash screen, with a splash time of
      // 0; other reasons do nothing here.
      if (reason == CloseReason.Activity_Without_Controller)
      {
         Intent intent = new Intent(this, eSplashScreen.class);
         intent.putExtra("eu.pelravex.mobilebanking.ui.eSplashScreen.INTENT_ARG_SPLASH_TIME", 0);
         startActivity(intent);
      }
    }

    @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
      // Ok and abort results both finish the form with Close_By_Child_Result and show failures
      // with 5696 or 5697; any other string, or a missing extra, closes nothing.
      if (resultCode == 1000) {
         String result = intent.getStringExtra("eu.pelravex.CloseResult");
         if (result != null) {
            String okResult = "eu.pelravex.CloseResultOk";
            String abortResult = "eu.pelravex.CloseResultAbort";
            String cancelResult = "eu.pelravex.CloseResultCancel";

            if (result.compareTo(okResult) == 0) {
               try {
                  this.getBankingForm().sendMessage(new FinishWindowMessage(CloseReason.Close_By_Child_Result));
               } catch (Exception e) {
                  ErrorReporter.showError(e, 5696);
               }
            } else if (result.compareTo(abortResult) == 0) {
               try {
                  this.getBankingForm().sendMessage(new FinishWindowMessage(CloseReason.Close_By_Child_Result));
               } catch (Exception e) {
                  ErrorReporter.showError(e, 5697);
               }
            } else if (result.compareTo(cancelResult) == 0) {
            }
         }
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // The locale is applied before super.onCreate, so views built during creation use it;
      // onResume applies it again before each resume.
      LocaleProvider.applyLocale(this);
      super.onCreate(savedInstanceState);
   }

   @Override
   public abstract int getWindowId();

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      super.onCreateOptionsMenu(menu);
      
      // Unlike in the fragment, the menu is filled without checking whether the options menu is
      // enabled, and true is returned whether or not items were added.
      BankingFormBase bankingForm = (BankingFormBase) getController();

      ArrayList items = bankingForm.getMenuItems();
      if (items != null) {
         int count = items.size();
         for (int i = 0; i < count; i++) {
            LoginParams param = (LoginParams) items.get(i);
            String itemName = param.getUserName();

            ScreenType navigation = param.getNavigation();
            switch (navigation) {
            case Help:
               addHelpMenuItem(menu, param, itemName);
               break;
               
            case Menu:
               int groupId = 1;
               int itemId = 100000 + menuItemCount;
               menuItemCount++;
               MenuItem item = menu.add(groupId, itemId, 0, itemName);
                                    
               String iconName = "ic_menu_option_" + param.getAppId(); 
               if (StringUtils.isNotEmpty(iconName))
               {
                   int resourceId = ResourceHelper.getThemeAttrResourceId(this, iconName);
                   // A resource id of -1 means the theme attribute was not found and the item
                   // keeps no icon; e.g. app id 7 looks up ic_menu_option_7.
                   if (resourceId != -1)
                   {
                       item.setIcon(resourceId);
                   }
               }
               menuActions.append(itemId, param);

               break;

            default:
               break;
            }
         }
      }

      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();

      // Handle item selection
      boolean retValue = super.onOptionsItemSelected(item);
      // menuActions is consulted only when the superclass did not handle the item; a null request
      // is skipped, and failures are shown with code 5222.
      if (!retValue) {
         LoginParams param = (LoginParams) menuActions.get(itemId);
         if (param != null) {
            try {
               MenuRequest action = param.buildCredentials();
               if (action != null) {
                  ActionDispatcher.performAction(action, this.getBankingForm());
               }
            } catch (Exception e) {
               ErrorReporter.showError(e, 5222);
            }
         }
      }

      return retValue;
   }

   @Override
   protected void onResume() {
      LocaleProvider.applyLocale(this);
      super.onResume();
   }

   /**
    * Subclasses can override initialize to change what runs after each view refresh, which by
    * default is onPrepared.
    */
   protected void initialize() {
        onPrepared();
    }

    public void onPrepared()
    {
    }

    @Override
    public final WindowController getWindowController()
    {
        // Same cast as getBankingForm, returned as the window controller.
        return (BankingFormBase)super.getController();
    }
}
