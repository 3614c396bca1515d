/*
 * Details context for a prepaid card. It loads the card by detailsKey through a direct service
 * call, shows its display name as the header and maps options-menu entries to PrepaidCardActions.
 * loadDetails must run before any menu item is handled, because actions is created there and is
 * used without a null check. The menu adds each entry only when the card carries the flag that the
 * matching action checks.
 */
package app.prepaid;

import app.config4.OptionsMenuConfig;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.products.ProductType;
import app.products.ServiceCalls;
import app.resources.StringIds;
import app.util.ResourceHelper;
import android.content.Context;
import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.genericdetails.GenericDetailsContext;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import payment.PrepaidCard;

import services.ServiceLocator;

public class PrepaidCardDetails extends GenericDetailsContext {
   private PrepaidCardActions actions;

   @Override
   public final String getMenuLabel() {
      return ResourceHelper.getString(StringIds.IDS_ACC_LIST_DETAILS_MENU_LABEL);
   }

   @Override
   public final void inflateMenu(Menu menu, MenuInflater inflater, Context context) {
      // The options menu config is looked up before the menu is built.
      ServiceLocator.createService(OptionsMenuConfig.class);
      OptionsMenuConfig.isOptionsMenuEnabled();
      if (getDetails() != null) {
         // History checks flag 2 here, the same flag that showHistory itself checks.
         if (((PrepaidCard)getDetails()).hasFlag((byte)2))
            menu.add(65536, 200, 0, StringIds.IDS_PREPAID_CARD_HISTORY);
         if (((PrepaidCard)getDetails()).hasFlag((byte)64))
            menu.add(65536, 202, 0, StringIds.IDS_PREPAID_CARD_TOP_UP);
         if (((PrepaidCard)getDetails()).hasFlag((byte)4))
            menu.add(65536, 203, 0, StringIds.IDS_PREPAID_CARD_RESTRICTION);
      }
   }

   @Override
   public final void setup(String s, Bundle bundle) {
      super.setup(s, bundle);
   }

   @Override
   public final void loadDetails(PackageRegistry registry) {
      super.loadDetails(registry);
      // The card is fetched after the inherited load and replaces the details, so the header, the
      // menu and the actions all refer to this one card.
      PrepaidCard card = (PrepaidCard)ServiceCalls.invokeDirect("PK",
         "PKT", detailsKey);
      setDetails(card);
      actions = new PrepaidCardActions(parentList, card);
   }

   @Override
   public final boolean onOptionSelected(int menuItemId, BaseMobileBankingList list) {
      Exception e;
      // Ids 200, 202 and 203 are the ones added in inflateMenu. Any other id returns true without
      // doing anything.
      switch(menuItemId) {
      case 200:
         try {
            actions.showHistory();
            return true;
         } catch (Exception e2) {
            e = e2;
            break;
         }
      case 202:
         try {
            actions.topUp();
            return true;
         } catch (Exception e2) {
            e = e2;
            break;
         }
      case 203:
         try {
            actions.restrict();
            return true;
         } catch (Exception e2) {
            e = e2;
            break;
         }
      default:
         return true;
      }

      // Reached only through break from a catch block, so an action that throws is reported and
      // the selection returns false.
      ErrorReporter.showError(e, 149);
      return false;
   }

   @Override
   public final boolean onMenuItemSelected(MenuItem item) {
      return onOptionSelected(item.getItemId(), parentList);
   }

   @Override
   public final Integer getTypeOrdinal() {
      return ProductType.PREPAID_CARD.ordinal();
   }

   @Override
   public final String getObjectName() {
      return "PKT";
   }

   @Override
   public final String getHeaderText() {
      return getDetails() != null
         ? ((PrepaidCard)getDetails()).getDisplayName()
         : null;
   }

   @Override
   public final int getContextId() {
      return -167;
   }

   @Override
   public final PackageKey getCacheKey() {
      // The cache key uses the same PK package name as the service call in loadDetails, grouped by
      // this card's detailsKey.
      PackageKey key = new PackageKey("PK");
      key.setGroup(detailsKey);
      return key;
   }
}
