package app.config;

import app.config4.GenericDetailsConfig;
import app.creditcard.action.CreditCardConfirmScreen;
import app.products.ProductType;

/**
 * Credit card products open CreditCardConfirmScreen as their details screen, keyed by the product
 * type ordinal; the other products keep the details screens of GenericDetailsConfig.
 */
public final class CreditCardRegistration extends GenericDetailsConfig {
    @Override
    protected final void registerDetailsClasses() {
        super.registerDetailsClasses();
        putDetailsClass(Integer.valueOf(ProductType.CREDIT_CARD.ordinal()), CreditCardConfirmScreen.class);
    }
}
