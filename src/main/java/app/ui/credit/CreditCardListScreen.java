/*
 * Controller for the credit card list: it registers a failure handler that reloads the list, turns
 * each card into a CardDetailsForm row and opens a card's page through app storage.
 */
package app.ui.credit;

import android.os.Bundle;

import app.card.CardDetails;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.cards.credit.CreditCardListForm;

import java.util.List;
import eu.pelravex.mobilebanking.R;

public final class CreditCardListScreen extends CreditCardListForm {
    public CreditCardListScreen(Bundle bundle) {
        super(bundle);
        // The screen is passed twice, as the list to reload and as the handler's WindowController.
        getController().setFailureHandler(new CardListActionHandler(this, this));
    }

    // Lets the post handler reload the list without going through the inherited protected method directly
    static void refreshSilently(CreditCardListScreen screen) {
        screen.onRefresh(false);
    }

    public final void openPage(String str) {
        eMobileBankingApp.getInstance().getStorage().restrictCard(getController(), str, 0, 0);
    }

    @Override
    protected final void populate(List list) {
        // Rows come from this.cards, not from the argument, which only receives them; a null card
        // list adds no rows.
        List list2 = this.cards;
        if (list2 != null) {
            int size = list2.size();
            for (int i = 0; i < size; i++) {
                CardDetailsForm cardDetailsForm = new CardDetailsForm(this, (CardDetails) this.cards.get(i));
                // Backgrounds alternate: indexes 0 and 2 get the light one, 1 and 3 the dark.
                if (i % 2 == 0) {
                    cardDetailsForm.setBackgroundAttr(R.attr.listItemBgLight);
                } else {
                    cardDetailsForm.setBackgroundAttr(R.attr.listItemBgDark);
                }
                list.add(cardDetailsForm);
            }
        }
    }
}
