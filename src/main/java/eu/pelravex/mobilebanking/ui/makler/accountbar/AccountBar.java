/*
 * Bar that shows the selected investment account's title and its "note - reference" line, with
 * clickable text and icon areas. Every constructor inflates the account_bar layout into the bar
 * and looks up its views, so setAccount and bindListener work as soon as the bar exists.
 * bindListener picks the click handlers from the controller it is given. setOnClickListener is
 * redirected to the text area.
 */
package eu.pelravex.mobilebanking.ui.makler.accountbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ia.IaData;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.ui.makler.BrokerAccountList;

public class AccountBar extends RelativeLayout {
   private View root;
   private TextView nameView;
   private ImageView iconView;
   private TextView ownerView;
   private View textLayout;
   private LayoutInflater inflater;
   private String tag = AccountBar.class.getSimpleName();

   public AccountBar(Context context) {
      super(context);
      this.initViews(context);
   }

   public AccountBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initViews(context);
   }

   public AccountBar(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.initViews(context);
   }

   private void initViews(Context contx) {
      // "layout_inflater" is the Context.LAYOUT_INFLATER_SERVICE name.
      this.inflater = (LayoutInflater)contx.getSystemService("layout_inflater");
      this.root = this.inflater.inflate(LayoutIds.account_bar, null);
      this.addView(this.root);
      this.nameView = (TextView)this.root.findViewById(ViewIds.account_bar_name_textview);
      this.ownerView = (TextView)this.root.findViewById(ViewIds.account_bar_owner_textview);
      this.iconView = (ImageView)this.root.findViewById(ViewIds.account_bar_icon);
      this.textLayout = this.root.findViewById(ViewIds.account_bar_text_layout);
   }

   public final void bindListener(WindowController controller) {
      if(controller != null) {
         // When the controller is the account list itself, the text area does not get the listener
         // that opens window 208, the account list's window.
         if(!(controller instanceof BrokerAccountList)) {
            this.textLayout.setOnClickListener(new AccountBarOpenClickListener(this, controller));
         }

         this.iconView.setOnClickListener(new AccountBarOwnerClickListener(this, controller));
      } else {
         // With no controller, both areas get listeners whose onClick ignores the click.
         this.textLayout.setOnClickListener(new AccountBarTextClickListener(this));
         this.iconView.setOnClickListener(new AccountBarIconClickListener(this));
      }

   }

   public final void setAccount(IaData account) {
      // A null account leaves both texts as they were.
      if(account != null) {
         this.nameView.setText(account.getTitle());
         this.ownerView.setText(account.getNote() + " - " + account.getReference());
      }

   }

   @Override
   public void setOnClickListener(View.OnClickListener listener) {
      // A listener set on the bar goes to the text area and replaces the one bindListener put
      // there.
      this.textLayout.setOnClickListener(listener);
   }
}
