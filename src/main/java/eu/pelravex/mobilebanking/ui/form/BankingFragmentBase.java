/*
 * Base fragment for banking forms. It reaches its BankingFormBase through the base fragment's form
 * and builds the options menu from that form's menu items. Chosen items are dispatched as actions
 * on the form. Help items get the fixed id 2 and Menu items get ids from 100000 upward, and
 * menuActions maps each id to its LoginParams. onOptionsItemSelected looks an id up there when the
 * superclass does not handle the selection. Build-content messages rebuild the content, and child
 * results with code 1000 carrying an ok or abort close result finish the form with
 * Close_By_Child_Result.
 */
package eu.pelravex.mobilebanking.ui.form;

import app.login2.LoginParams;
import menu.MenuRequest;
import app.config4.OptionsMenuConfig;
import app.navigation.ScreenType;
import app.resources.AttrIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.HasWindowId;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.form.BaseFormFragment;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.ActionDispatcher;

import java.util.ArrayList;

public abstract class BankingFragmentBase extends BaseFormFragment implements HasWindowId
{    
    /**
     * Casts the base fragment's form; a form that is not a BankingFormBase throws
     * ClassCastException here and in every caller.
     */
    public BankingFormBase getBankingForm()
    {
        return (BankingFormBase) super.getForm();
    }
    
    /**
     * Offset for the next Menu item id; nothing here resets it, so each menu build continues the
     * sequence, e.g. two Menu items get 100000 and 100001, and the next build gives them 100002
     * and 100003.
     */
    public int menuItemCount = 0;

    /**
     * Maps menu item ids to the LoginParams they act on; SparseArray.append replaces the entry
     * when an id appears again.
     */
    protected SparseArray menuActions = new SparseArray();

    protected void addHelpMenuItem(Menu menu, LoginParams param, String itemName) {
       // Help always takes id 2 in group 1, below the 100000 range of Menu items, so the two never
       // collide; a second Help item reuses id 2 and replaces its mapping.
       int helpOffset = 2;
       int groupId = 1; 
       MenuItem helpMenuItem = menu.add(groupId, helpOffset, 0, itemName);
       // The icon comes from the current theme's help attribute, not from a fixed drawable.
       int iconId = ResourceHelper.getThemeResourceId(getActivity(), AttrIds.ic_menu_option_help); 
       helpMenuItem.setIcon(iconId);

       menuActions.append(helpOffset, param);
    }

    @Override
    public void receiveMessage(WindowMessage message) {
       try {
          switch (message.getMsgType()) {
          case WindowMessage.MSG_BUILD_CONTENT:
             Bundle bundle = message.getBundle();

             String key = "eu.pelravex.mobilebanking.ui.eIPackageReceiver.GET_QUERY";
             if (bundle.containsKey(key)) {
                Object query = bundle.get(key);
             }

             // Rebuilds the form's content with the data that came, as the activity's setState does.
             buildContent(BuildReason.RalvoNix);

             break;
          default:
             super.receiveMessage(message);
          }
       } catch (Exception e) {
          // Failures in either branch, the superclass handler included, are shown with code 0x25d
          // instead of propagating.
          ErrorReporter.showError(e, 0x25d);
       }
    }


    @Override
    protected void onViewRefresh(boolean attach) throws CodedException {
        super.onViewRefresh(attach);

        // The attach flag is passed on as visibility, so subclasses overriding onVisibilityChanged
        // learn when the view is attached or detached.
        onVisibilityChanged(attach);
    }

    protected void onVisibilityChanged(boolean visible) {
    }

    /**
     * The banking items come from the form, so the menu needs a form and the options menu
     * switched on in the configuration.
     */
    protected boolean isMenuEnabled() {
        return hasController() && OptionsMenuConfig.isOptionsMenuEnabled();
    }



    @Override
    public WindowController getWindowController() {
       // This getter and getForm return the same banking form.
       return getBankingForm();
    }

    @Override
    public BaseController getForm()
    {
        return getBankingForm();
    }

    /**
     * Metoda wywolywana, gdy fragment chcialby zakonczyc z wynikiem pomyslnym
     */
    protected void closeWithResultOk()
    {
        try
        {
            // Close is requested by messaging the banking form; any exception is shown with code
            // 5729 rather than thrown.
            this.getBankingForm().sendMessage(new FinishWindowMessage(CloseReason.Close_By_Child_Result));
        }
        catch (Exception e)
        {
            ErrorReporter.showError(e, 5729);
        }
    }

    /**
     * Metoda wywolywana, gdy fragment chcialby zakonczyc z wynikiem negatywnym
     */
    protected void closeWithResultAbort()
    {
        try
        {
            getBankingForm().sendMessage(new FinishWindowMessage(CloseReason.Close_By_Child_Result));
        }
        catch (Exception e)
        {
            ErrorReporter.showError(e, 5730);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Only result code 1000 is examined, and the close result must match exactly; any other
        // string, or a missing extra, closes nothing.
        if (resultCode == 1000)
        {
            String result = intent.getStringExtra("eu.pelravex.CloseResult");
            if (result != null)
            {
                String okResult = "eu.pelravex.CloseResultOk";
                String abortResult = "eu.pelravex.CloseResultAbort";
                String cancelResult = "eu.pelravex.CloseResultCancel";
                if (result.compareTo(okResult) == 0)
                {
                    closeWithResultOk();
                }
                else if (result.compareTo(abortResult) == 0)
                {
                    closeWithResultAbort();
                }
                else if (result.compareTo(cancelResult) == 0)
                {
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        
        // The superclass menu is still built when the banking menu is disabled; only the banking
        // items are skipped.
        if(!isMenuEnabled())
            return;
        
        BankingFormBase bankingForm = (BankingFormBase) getForm();
        
        ArrayList items = bankingForm.getMenuItems();
        if (items != null) {
           int count = items.size();
           for (int i = 0; i < count; i++) {
              // Each element is cast to LoginParams; an item whose navigation is neither Help nor
              // Menu adds nothing.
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
                 
                 // The icon is looked up by theme attribute name, e.g. app id 7 gives
                 // ic_menu_option_7; a result of -1 or 0 leaves the item without an icon.
                 String iconName = "ic_menu_option_" + param.getAppId(); 
                 if (StringUtils.isNotEmpty(iconName))
                 {
                     int resourceId = ResourceHelper.getThemeAttrResourceId(getActivity(), iconName);
                     if (resourceId != -1 && resourceId != 0)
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
     }

     @Override
     public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Handle item selection
        boolean retValue = super.onOptionsItemSelected(item);
        // menuActions is consulted only when the superclass did not handle the item, and the
        // superclass's answer is returned even after an action is dispatched.
        if (!retValue) {
           LoginParams param = (LoginParams) menuActions.get(itemId);
           if (param != null) {
              try {
                 // A null request means there is nothing to perform; failures building or
                 // dispatching it are shown with code 5222.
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
}
