/*
 * A list row for one credit card that keeps the card's account name, holder and due date, writes
 * them into its layout and offers them for search matching. A tap calls openDetails, while
 * showInformation asks a yes/no question whose answer ConfirmDialogListener turns into opening the
 * card's page on the list screen.
 */
package app.ui.credit;

import android.view.View;
import android.widget.AdapterView;

import app.card.CardDetails;
import app.messages2.ViewVisibility;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.ui.cards.credit.CreditCardItem;
import eu.pelravex.mobilebanking.R;

public final class CardDetailsForm extends CreditCardItem {
    /**
     * Field initializers run after the superclass constructor returns, so these read this.card at
     * that moment and are not refreshed later.
     */
    private String cardNumberLabel = this.card.getAccountName();
    private String cardHolderLabel = this.card.getCardHolder();
    private String amountLabel = this.card.getDueDate();
    private ViewVisibility formatter = new ViewVisibility();

    public CardDetailsForm(WindowController windowController, CardDetails cardDetails) {
        super(windowController, cardDetails, null);
    }

    @Override
    protected final void bindViews() {
        this.helper.setTextById(this.itemView, 2131296562, this.cardNumberLabel);
        this.helper.setTextById(this.itemView, R.id.widget11, this.amountLabel);
        this.helper.setTextById(this.itemView, R.id.widget2, this.cardHolderLabel);
        this.formatter.applySecondary(this.itemView);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        openDetails();
    }

    @Override
    public final boolean matchesQuery(String str) {
        return containsAny(str, this.cardNumberLabel, this.cardHolderLabel, this.amountLabel);
    }

    @Override
    protected final int getLayoutRes() {
        return R.layout.text_amount_desc2_menu;
    }

    protected final void showInformation() {
        // ConfirmDialogListener casts the host to CreditCardListScreen, so any other host gets no
        // dialog.
        if (this.host instanceof CreditCardListScreen) {
            this.host.getNavigator().showYesNo(ResourceHelper.getString(R.string.card_information), ResourceHelper.getString(R.string.card_information_credit_cards), new ConfirmDialogListener(this));
        }
    }
}
