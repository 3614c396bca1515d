/*
 * Supplies the credit card transaction details context, which has a menu title and an empty-state
 * text but returns null for its object name, header text and cache key. It is typed as
 * CREDIT_CARD_HISTORY and uses context id -32.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import app.offline.PackageKey;
import app.products.ProductType;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.mobilebanking.ui.genericdetails.GenericDetailsContext;

public class CreditCardTransactionDetailsForm extends GenericDetailsContext {
    @Override
    public final String getMenuLabel() {
        return ResourceHelper.getString(StringIds.IDS_CRDT_CARD_TRANS_DETAILS_FORM_TITLE);
    }

    @Override
    public final Integer getTypeOrdinal() {
        return Integer.valueOf(ProductType.CREDIT_CARD_HISTORY.ordinal());
    }

    @Override
    public final String getObjectName() {
        return null;
    }

    @Override
    public final String getHeaderText() {
        return null;
    }

    @Override
    public final int getContextId() {
        return -32;
    }

    @Override
    public final PackageKey getCacheKey() {
        return null;
    }

    @Override // eu.pelravex.mobilebanking.ui.genericdetails.GenericDetailsContext
    protected final String getEmptyText() {
        return ResourceHelper.getString(StringIds.IDS_TRANSACTION_DETAILS_EMPTY_FORM);
    }
}
