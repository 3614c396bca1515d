/*
 * Context-menu transfer config offering the FUND, LOCAL and CURRENCY types, in that order.
 */
package app.config;

import app.config4.ContextMenuTransferConfig;
import app.config4.TransferType;

public final class FundTypeConfig extends ContextMenuTransferConfig {
    public FundTypeConfig() {
        createList(TransferType.class).add(TransferType.FUND).add(TransferType.LOCAL).add(TransferType.CURRENCY);
    }
}
