/*
 * Page "PM" holding one PmiSection; getPaymentMethod returns its first row as a PasswordPolicy, or
 * null when empty.
 */
package app.config2;

import app.offline.RegisteredPage;

public class PaymentGroup extends RegisteredPage {
    private PmiSection paymentStorage = new PmiSection();

    public PaymentGroup() {
        super("PM");
        addChild(paymentStorage);
    }

    public final PasswordPolicy getPaymentMethod() {
        return paymentStorage.isEmpty() ? null : (PasswordPolicy) paymentStorage.getRow(0);
    }

}
