/*
 * Opens prepaid-card windows for history, top-up and restriction, each gated by a flag bit on the
 * card. Each action builds a launcher that carries the card's secondary key and starts it for a
 * result through the owning list screen. Only showHistory tells the user when its flag is missing;
 * topUp and restrict do nothing in that case.
 */
package app.prepaid;

import app.resources.StringIds;
import app.util.ResourceHelper;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import payment.PrepaidCard;

public final class PrepaidCardActions {
   private BaseMobileBankingList screen;
   private PrepaidCard card;

   public PrepaidCardActions(BaseMobileBankingList list, PrepaidCard card) {
      screen = list;
      this.card = card;
   }

   protected final void showHistory() {
      if (card.hasFlag((byte)2)) {
         WindowLauncherBuilder builder =
            eWindowManager.newBuilder(30);
         builder.withObject("PARAMETR", card.getSecondaryKey());
         builder.withObject("CARD_TYPE", card.getCardType());
         screen.launchWindowForResult(builder, 258);
      } else
         screen.getActivityContext().getNavigator()
            .showMessage(ResourceHelper.getString(StringIds.IDS_CAUTION),
               ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_HISTORY_UNAVAILABLE));
   }

   protected final void topUp() {
      if (card.hasFlag((byte)64)) {
         WindowLauncherBuilder addMoneyBuilder =
            eWindowManager.newBuilder(268);
         // Top-up and restriction pass an action name as PARAMETR and the card key as
         // PARAMETR_SECOND, whereas history passes the key itself as PARAMETR.
         addMoneyBuilder.withString("PARAMETR", "EMB_Prepaid_Execute");
         addMoneyBuilder.withString("PARAMETR_SECOND", card.getSecondaryKey());
         screen.launchWindowForResult(addMoneyBuilder, 5075);
      }
   }

   protected final void restrict() {
      if (card.hasFlag((byte)4)) {
         WindowLauncherBuilder builder =
            eWindowManager.newBuilder(267);
         builder.withObject("PARAMETR", "EMB_CreditCardRestrict_Execute");
         builder.withObject("PARAMETR_SECOND", card.getSecondaryKey());
         screen.launchWindowForResult(builder, 5082);
      }
   }

}
