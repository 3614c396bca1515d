package app.investments;

import app.products.ProductType;

import eu.pelravex.mobilebanking.ui.genericdetails.DetailsListContext;

/**
 * Zwraca piprawnego key'a do wywolania szczegolow historii inwestycji
 */
public final class InvestmentHistoryDetails extends DetailsListContext {

    public InvestmentHistoryDetails(String fundId) {
        // The ordinal of INVESTMENT_HISTORY is the type key, so reordering ProductType changes
        // which details load.
        super(fundId, Integer.valueOf(ProductType.INVESTMENT_HISTORY.ordinal()));
    }
}
