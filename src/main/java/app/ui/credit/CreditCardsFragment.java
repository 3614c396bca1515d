/*
 * Fragment for the credit cards section that supplies the text shown when there are no cards and
 * builds a CreditCardListScreen from its bundle as the controller.
 */
package app.ui.credit;

import android.os.Bundle;

import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.mobilebanking.ui.cards.credit.CreditCardsBaseForm;
import eu.pelravex.mobilebanking.R;

public class CreditCardsFragment extends CreditCardsBaseForm {
    @Override
    protected final String getEmptyText() {
        return ResourceHelper.getString(R.string.creditCards_noCards);
    }

    @Override
    protected final BaseController createController(Bundle bundle) {
        return new CreditCardListScreen(bundle);
    }
}
