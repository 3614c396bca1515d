/*
 * Transfer kinds that OrderSchema's TRANSFER_TYPE column, index 13, converts into. OrderRecord
 * keeps the result in transferType without interpreting it.
 */
package app.orders;

public enum TransferType {
    Undefined,
    CountryTransfer,
    DepositCreation,
    ZUSTransfer,
    USTransfer,
    ForeignTransfer,
    SEPATransfer,
    InnerTranseer,
    Package,
    GroupTransfer,
    Prepaid,
    DealingOperation,
    RevokeDeposit,
    ChangeDeposit,
    EuroExpress,
    AccountStop,
    AccountStart,
    GroupPayment,
    PaymentPlus,
    Halcash
}
