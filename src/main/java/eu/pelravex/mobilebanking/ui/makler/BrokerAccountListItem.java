/*
 * One row of BrokerAccountList for a single account, with its description line drawn in bold.
 * Tapping the row through the adapter asks the app storage to run the Activate command for an
 * investment account. It passes the screen's controller and gives the account name as the only
 * argument.
 */
package eu.pelravex.mobilebanking.ui.makler;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.ia.IaData;
import app.products.ProductType;
import app.resources.ViewIds;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import gridmodel.IconTextItem;
import menu.MenuCommand;

public final class BrokerAccountListItem extends IconTextItem {
   IaData account;
   BrokerAccountList screen;

   public BrokerAccountListItem(BrokerAccountList screen, IaData item) {
      super(screen.getContext(), item);
      this.account = item;
      this.screen = screen;
   }

   @Override
   protected final void bindViews() {
      super.bindViews();
      TextView descriptionView = (TextView)this.itemView.findViewById(ViewIds.double_line_icon_text_list_item_desc);
      // Bold is applied after super.bindViews so it acts on the view the parent has just bound.
      descriptionView.setTypeface(null, Typeface.BOLD);
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      String[] accountId = new String[]{this.account.getName()};
      eMobileBankingApp.getInstance().getStorage().executeObjectAction(this.screen.getController(), MenuCommand.Activate, ProductType.INVESTMENT_ACCOUNT, accountId);
   }
}
