/*
 * Builds the map search form and starts eGoogleMaps with the chosen place categories.
 * onViewRefresh reads the configuration's high flags to decide which category checkboxes exist,
 * then adds a near-me button, an address field and an address search button that
 * AddressTextWatcher enables only while the field has text. onClick may route the near-me button
 * through a permission question whose listener calls back into searchNearMe, and it validates the
 * address search. Both paths clear the previous search with eGoogleMaps.resetSearch and end in
 * startMapActivity, with mode 1 for near me and mode 2 for an address. onViewRefresh must run
 * before onClick, which reads mapSettings.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import app.config4.FlagsHigh;
import app.config4.ViewOptions;
import app.resources.AnimationIds;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util2.ActivityTransitions;
import app.util.ResourceHelper;
import app.util.StringUtils;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.ButtonFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.CheckBoxFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.DividerItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

public class eGoogleMapsEditForm extends eMobileBankingForm implements View.OnClickListener
{
  /**
   * A checkbox field stays null when its flag is off, so readers check for null and treat a
   * missing box as unchecked.
   */
  protected CheckBoxFormItem cashMachinesItem;
  protected CheckBoxFormItem branchesItem;
  protected CheckBoxFormItem brokerageItem;
  protected CheckBoxFormItem discountItem;
  protected TextFormItem addressField;

  protected ButtonFormItem searchButton;
  protected ButtonFormItem nearestMeButton;

  protected PanelFormItem locationSection;
  protected PanelFormItem objectSection;

  /**
   * Set in onViewRefresh; onClick reads its expanded flag to decide whether to ask about location
   * first.
   */
  protected ViewOptions mapSettings;

  /**
   * Collects the checked categories, clears the previous search, then either opens the map in mode
   * 1 or shows a message asking for at least one category. The reset runs even when nothing is
   * checked.
   */
  final void searchNearMe()
  {
    boolean showBranches = false;
    boolean showCashMachines = false;
    boolean showPaidCashMachines = false;
    boolean showPromotionPoint = false;

    if (branchesItem != null) showBranches = branchesItem.isChecked();
    if (cashMachinesItem != null) showCashMachines = cashMachinesItem.isChecked();
    // The brokerage checkbox feeds the paid cash machine flag and its intent extra.
    if (brokerageItem != null) showPaidCashMachines = brokerageItem.isChecked();
    if (discountItem != null) showPromotionPoint = discountItem.isChecked();

    eGoogleMaps.resetSearch();

    boolean atLeastOne = (showBranches || showCashMachines || showPaidCashMachines || showPromotionPoint);
    MessageDialog dlg = null;
    if (atLeastOne)
    {
      startMapActivity(1, showBranches, showCashMachines, showPaidCashMachines, showPromotionPoint, null);
    }
    else
    {
      dlg = new MessageDialog(ResourceHelper.getContextString(this, StringIds.IDS_MAPS_CHECK_WHAT_ARE_YOU_LOOKING_FOR));
    }

    if (dlg != null)
    {
      dlg.show(this);
    }
  }

  /**
   * Puts the mode and the four category flags into the intent for eGoogleMaps. The address extra
   * is added only in mode 2, so in mode 1 the address argument, which searchNearMe passes as null,
   * is not used.
   */
  private void startMapActivity(int viewMode, boolean showBranches, boolean showCashMachines, boolean showPaidCashMachines, boolean showPromotionPoint, String address)
  {
    Intent intent = new Intent(this, eGoogleMaps.class);

    intent.putExtra("KEY_VIEW_MODE", viewMode);

    intent.putExtra("KEY_BRANCHES", showBranches);
    intent.putExtra("KEY_CASH_MACHINES", showCashMachines);
    intent.putExtra("KEY_PAID_CASH_MACHINES", showPaidCashMachines);
    intent.putExtra("KEY_PROMOTION_POINT", showPromotionPoint);

    // mode 2 searches near the entered address
    if (viewMode == 2)
    {
      intent.putExtra("KEY_NEAR_ADDRESS", address);
    }

    startActivity(intent);
  }

  @Override
  protected final void onViewRefresh(boolean firstDraw)
  {
    super.onViewRefresh(firstDraw);

    // Kept in the field for onClick.
    mapSettings = eMobileBankingApp.getConfiguration().getSecurityConfig();
    FlagsHigh flags = mapSettings.highFlags;

    // Each category is one bit of the high flags: 1 branches, 2 cash machines, 4 brokerage house,
    // 8 promotion points. With flags 3, only the branches and cash machine boxes appear.
    boolean showBranches = flags.containsFlags(1);
    boolean showCashMachines = flags.containsFlags(2);
    boolean showBrokerageHouse = flags.containsFlags(4);
    boolean showPromotionPoint = flags.containsFlags(8);

    // ids of all items after the first panel are handed out in order
    int itemID = 10001;

    locationSection = new PanelFormItem(this, StringIds.IDS_MAPS_CHECK_WHAT_TO_LOOK_FOR, 10000);
    addItem(locationSection);

    if (showBranches)
    {
      String label = ResourceHelper.getContextString(this, StringIds.IDS_MAPS_BRANCHES_LABEL);
      branchesItem = new CheckBoxFormItem(this, label, false, itemID++);
      locationSection.addItem(branchesItem);
    }

    if (showCashMachines)
    {
      String label = ResourceHelper.getContextString(this, StringIds.IDS_MAPS_CASH_MACHINES_LABEL);
      // Cash machines is the only category that starts checked.
      cashMachinesItem = new CheckBoxFormItem(this, label, true, itemID++);
      locationSection.addItem(cashMachinesItem);
    }

    if (showBrokerageHouse)
    {
      String label = ResourceHelper.getContextString(this, StringIds.IDS_STR_BROKERAGE_HOUSE);
      brokerageItem = new CheckBoxFormItem(this, label, false, itemID++);
      locationSection.addItem(brokerageItem);
    }

    if (showPromotionPoint)
    {
      String label = ResourceHelper.getContextString(this, StringIds.IDS_STR_DISCOUNT_POINTS);
      discountItem = new CheckBoxFormItem(this, label, false, itemID++);
      locationSection.addItem(discountItem);
    }

    // With flags 3 the checkboxes take 10001 and 10002, so this panel gets 10003, the near-me
    // button 10004, the address field 10005 and the search button 10006. Fewer enabled categories
    // give lower ids.
    objectSection = new PanelFormItem(this, StringIds.IDS_MAPS_CHOOSE_LOCATION_LABEL, itemID++);
    addItem(objectSection);

    String searchNearMe = ResourceHelper.getContextString(this, StringIds.IDS_MAPS_NEAREST_ME);
    nearestMeButton = new ButtonFormItem(this, searchNearMe, itemID++);
    nearestMeButton.setButtonOnClickListener(this);
    objectSection.addItem(nearestMeButton);

    DividerItem divider = new DividerItem(this);
    objectSection.addItem(divider);

    String addressHint = ResourceHelper.getContextString(this, StringIds.IDS_MAPS_OBJECT_DETAILS_ADDRESS);
    addressField = new TextFormItem(this, addressHint, "", itemID++);
    objectSection.addItem(addressField);
    // The watcher reads searchButton, so it switches that button on and off as the user types.
    addressField.addTextWatcher(new AddressTextWatcher(this));

    String searchWithAddress = ResourceHelper.getContextString(this, StringIds.IDS_MAPS_NEAR_ABOVE_ADDRESS);
    searchButton = new ButtonFormItem(this, searchWithAddress, itemID++);
    // Starts disabled because the address field starts empty.
    searchButton.setEnabled(false);
    searchButton.setButtonOnClickListener(this);
    objectSection.addItem(searchButton);

    // Makes the bottom control bar transparent and removes its padding.
    getBottomControlBar().setBackgroundColor(ResourceHelper.getThemeColor(this, AttrIds.transparent_color));
    getBottomControlBar().setPadding(0, 0, 0, 0);
  }

  @Override
  public final int getWindowId()
  {
    return -111;
  }

  @Override
  protected final void onStateChanged(BuildReason reason)
  {
    super.onStateChanged(reason);

    setTitle(StringIds.IDS_MAPS_FIND_ON_MAP);

    // the Google Maps add-on may be missing on the device
    try
    {
      Class.forName("com.google.android.maps.MapActivity");      
    }
    catch (ClassNotFoundException e)
    {      
      getNavigator().showDialogWithListener( ResourceHelper.getString(StringIds.IDS_CAUTION),
          ResourceHelper.getString(StringIds.IDS_MAPS_NOT_SUPPORTED), new PermissionResetDialogListener(this) );      
    }    
  }

  @Override
  public void onClick(View v)
  {
    boolean showBranches = false;
    boolean showCashMachines = false;
    boolean showPaidCashMachines = false;
    boolean showPromotionPoint = false;

    if (branchesItem != null) showBranches = branchesItem.isChecked();
    if (cashMachinesItem != null) showCashMachines = cashMachinesItem.isChecked();
    if (brokerageItem != null) showPaidCashMachines = brokerageItem.isChecked();
    if (discountItem != null) showPromotionPoint = discountItem.isChecked();

    boolean atLeastOne = (showBranches || showCashMachines || showPaidCashMachines || showPromotionPoint);

    MessageDialog dlg = null;

    if (v == nearestMeButton.getButton())
    {				
      String objectName = ResourceHelper.getString(StringIds.IDS_APP_NAME);
      String message = ResourceHelper.getFormattedString(StringIds.IDS_QUESTION_ABOUT_PERMISSION, new String[]{objectName});

      String title = ResourceHelper.getString(StringIds.IDS_MSG_Question);
      String hint = ResourceHelper.getString(StringIds.IDS_ANSWER_DONT_ALLOW);
      String confirmName = ResourceHelper.getString(StringIds.IDS_MESSAGE_OK);

      // When expanded is false the search starts at once. When it is true, the search starts
      // directly only if the session already allows location; otherwise the question dialog below
      // is shown with OK and don't-allow buttons.
      boolean startView = mapSettings.expanded;
      boolean locationPermission = eMobileBankingApp.getSession().isLocationAllowed();
      if ( !startView )
      {
        searchNearMe();
      }
      else
      {
        if ( startView && locationPermission )
        {
          searchNearMe();
        }
        else
        {
          // ask for permission to use the location first
          getNavigator().showDialogWithTexts( title, message, new PermissionDialogListener(this), confirmName, hint );        	
        }
      }
    }
    else if (v == searchButton.getButton())
    {
      // The previous search is cleared before validation, so it is gone even when a message is
      // shown instead.
      eGoogleMaps.resetSearch();
      String addressValue = addressField.getValue();

      // A missing category is reported before an empty address. Both checks must pass before mode
      // 2 starts with the entered text.
      if (!atLeastOne)
      {
        dlg = new MessageDialog(ResourceHelper.getContextString(this, StringIds.IDS_MAPS_CHECK_WHAT_ARE_YOU_LOOKING_FOR));
      }
      else
      {
        if (StringUtils.isNullOrEmpty(addressValue))
        {
          dlg = new MessageDialog(ResourceHelper.getContextString(this, StringIds.IDS_MAPS_COMPLETE_ADDRESS_FIELD));
        }
        else
        {
          startMapActivity(2, showBranches, showCashMachines, showPaidCashMachines, showPromotionPoint, addressValue);

          dlg = null;
        }
      }
    }

    if (dlg != null)
    {
      dlg.show(this);
    }
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event)
  {
    // The base class handles the key first. For the back key the zoom animations replace the
    // default transition, and the base result is returned unchanged.
    boolean handled = super.onKeyUp(keyCode, event);

    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      ActivityTransitions.overridePendingTransition(this, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
    }

    return handled;
  }
}
