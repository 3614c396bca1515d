/*
 * Details context for one loan. loadDetails fetches a CreditData through the "CR"/"CRD" service
 * call using detailsKey, and the other methods read it: the header shows its code, and its flags
 * decide which menu options appear. The history option opens window -145 and the schedule option
 * opens window -166, each receiving the loan name as PARAMETR. It reports context id 34, and its
 * type ordinal, object name and cache key are null.
 */
package app.loan.history;

import android.content.Context;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import app.config4.OptionsMenuConfig;
import app.credit.CreditData;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.products.ServiceCalls;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.genericdetails.GenericDetailsContext;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import services.ServiceLocator;

public class LoanHistoryDetailsFragment extends GenericDetailsContext
{
  @Override
  public final String getMenuLabel()
  {
    return ResourceHelper.getString(StringIds.IDS_LOAN_LIST_DETAILS_MENU_LABEL);
  }

  @Override
  public final void inflateMenu(Menu menu, MenuInflater inflater, Context context)
  {
    // The options menu config is looked up before the base menu is built.
    ServiceLocator.createService(OptionsMenuConfig.class);
    OptionsMenuConfig.isOptionsMenuEnabled();
    super.inflateMenu(menu, inflater, context);
    // The cast requires details to hold a CreditData, which loadDetails sets when the service call
    // returns one. Flag 2 gates the history option both here and in onOptionSelected.
    if (((CreditData) details).hasFlag((byte) 2))
    {
      // Item id 501 is the history case in onOptionSelected, added in group 65536 while the
      // schedule item uses group 100.
      menu.add(65536, 501, 0,
          StringIds.IDS_LOAN_HISTORY_LIST_MENU_LABEL).setIcon(
          ResourceHelper.getThemeResourceId(parentList.getContext(), AttrIds.ic_menu_option_history));
    }

    if (((CreditData) details).hasFlag((byte) 32))
    {
      // Id 502 is handled in onOptionSelected without checking flag 32 again.
      menu.add(100, 502, 0,
          StringIds.IDS_SCHEDULE_MENU_LABEL).setIcon(
          ResourceHelper.getThemeResourceId(parentList.getContext(), AttrIds.ic_menu_schedule_label));
    }

  }

  @Override
  public final void loadDetails(PackageRegistry mgr)
  {
    super.loadDetails(mgr);

    try
    {
      // A null result keeps whatever details super.loadDetails left. An exception is only printed
      // and also leaves details unchanged.
      Object tmp = ServiceCalls.invokeRaw("CR", "CRD", detailsKey);

      if (tmp != null)
      {
        details = (CreditData) tmp;
      }
    }
    catch (Exception exc)
    {
      exc.printStackTrace();
    }
  }

  @Override
  public final boolean onOptionSelected(int menuOptionId, BaseMobileBankingList parentList)
  {
    try
    {
      switch (menuOptionId)
      {
      case 501:
        // When flag 2 is off, the option is still consumed with true, but no window opens.
        if (((CreditData) details).hasFlag((byte) 2))
        {
          String name = ((CreditData) details).getName();

          eWindowManager.WindowLauncherBuilder wind = eWindowManager.newBuilder(-145);

          wind.withString("PARAMETR", name);
          getParentList().launchWindow(wind);
        }
        return true;
      case 502:
      {
        String name = ((CreditData) details).getName();

        // Same PARAMETR hand-off as the history case, sent to the schedule window instead.
        eWindowManager.WindowLauncherBuilder wind = eWindowManager.newBuilder(-166);

        wind.withString("PARAMETR", name);
        getParentList().launchWindow(wind);

        return true;
      }
      default:
        // Ids not added by this class go to the base handler.
        return super.onOptionSelected(menuOptionId, parentList);
      }

    }
    catch (Exception e)
    {
      // Any failure, including a failed cast or null details, is reported with code 601, and the
      // method then returns false.
      ErrorReporter.showError(e, 601);
    }
    return false;
  }

  @Override
  public final Integer getTypeOrdinal()
  {
    // This context has no type ordinal; getObjectName and getCacheKey below likewise return null.
    return null;
  }

  @Override
  public final String getObjectName()
  {
    return null;
  }

  @Override
  public final int getContextId()
  {
    return 34;
  }

  @Override
  public final String getHeaderText()
  {
    // Null until details has been loaded.
    return ((details != null) ? ((CreditData) details).getCode() : null);
  }

  @Override
  public final PackageKey getCacheKey()
  {
    return null;
  }

}
