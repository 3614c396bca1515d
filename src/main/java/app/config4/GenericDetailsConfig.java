/*
 * Maps product types to the class that shows their details. Each mapping is stored in the base
 * configuration under a key made of a prefix plus the type number. The constructor registers ten
 * product types by enum ordinal, and putDetailsClass adds further entries. getDetailsClass
 * resolves a type through a fallback chain that ends at AccountListDetailsContext.
 */
package app.config4;

import accountdetails.AccountDetailsForm;
import app.deposit3.DepositDetailsScreen;
import app.loan.history.LoanHistoryDetailsFragment;
import app.prepaid.PrepaidCardDetails;
import app.products.ProductType;
import eu.pelravex.mobilebanking.ui.account.AccountHistoryDetails;
import eu.pelravex.mobilebanking.ui.cards.credit.CreditCardDetailsForm;
import eu.pelravex.mobilebanking.ui.cards.credit.CreditCardTransactionDetailsForm;
import eu.pelravex.mobilebanking.ui.cards.debit.DebitCardDetailsForm;
import eu.pelravex.mobilebanking.ui.genericdetails.AccountListDetailsContext;
import eu.pelravex.mobilebanking.ui.genericdetails.DetailsItemBuilder;
import eu.pelravex.mobilebanking.ui.genericdetails.eGenericDetailsList;
import eu.pelravex.mobilebanking.ui.transfer.pendingoperation.PendingOperationDetails;
import jalnomex.GeneralOrderDetailsData;

public class GenericDetailsConfig extends ConfigBase {

    /**
     * This is the last-resort result of getDetailsClass, used when neither the type entry nor a
     * DEFAULT_DETAILS_CONTEXT entry gives a class.
     */
    public static final Class defaultDetailsClass = AccountListDetailsContext.class;
    public static final Class genericDetailsListClass = eGenericDetailsList.class;

    public static boolean isDetailsEnabled() {
        return false;
    }

    public static DetailsItemBuilder createDetailsFactory() {
        return new DetailsItemBuilder();
    }

    public GenericDetailsConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.eGenericDetailsConfig");
        registerDetailsClasses();
    }

    /**
     * Type 3 builds the key "DETAILS_CONTEXT_PREFIX3". If that key is absent, the method falls
     * back to a stored DEFAULT_DETAILS_CONTEXT class, and if that is absent too, to
     * defaultDetailsClass. A null type builds "DETAILS_CONTEXT_PREFIXnull".
     */
    public final Class getDetailsClass(final Integer producttype) {
        final String key = "DETAILS_CONTEXT_PREFIX" + producttype;
        final Class defaultClass = (Class) getOrDefault("DEFAULT_DETAILS_CONTEXT", null);
        final Class ret = (Class) getOrDefault(key, defaultClass == null ? defaultDetailsClass : defaultClass);
        // Covers a null coming back from getOrDefault, so the result is never null, because
        // defaultDetailsClass is a final non-null constant.
        return ret == null ? defaultDetailsClass : ret;
    }


    /**
     * Keys are built from enum ordinals, so reordering the ProductType constants changes which
     * stored entry each type resolves to. Callers of getDetailsClass must pass ordinals as well.
     */
    protected void registerDetailsClasses() {
        putDetailsClass(ProductType.ACCOUNT.ordinal(), AccountDetailsForm.class);
        putDetailsClass(ProductType.CREDIT_CARD.ordinal(), CreditCardDetailsForm.class);
        putDetailsClass(ProductType.DEBIT_CARD.ordinal(), DebitCardDetailsForm.class);
        putDetailsClass(ProductType.DEPOSIT.ordinal(), DepositDetailsScreen.class);
        putDetailsClass(ProductType.CREDIT_CARD_HISTORY.ordinal(), CreditCardTransactionDetailsForm.class);
        putDetailsClass(ProductType.ACCOUNT_HISTORY.ordinal(), AccountHistoryDetails.class);
        putDetailsClass(ProductType.GENERAL_ORDERS.ordinal(), GeneralOrderDetailsData.class);
        putDetailsClass(ProductType.LOAN.ordinal(), LoanHistoryDetailsFragment.class);
        putDetailsClass(ProductType.PENDING_OPERATION.ordinal(), PendingOperationDetails.class);
        putDetailsClass(ProductType.PREPAID_CARD.ordinal(), PrepaidCardDetails.class);
    }

    /**
     * Builds the same key string as getDetailsClass, so entries put here are the ones it finds.
     */
    public final void putDetailsClass(final Integer type, final Class clazz) {
        setValue("DETAILS_CONTEXT_PREFIX" + type, clazz);
    }
}
