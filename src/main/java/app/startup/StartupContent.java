/*
 * Transfer schema that marks the balance entry as not required through setRequiredBy.
 */
package app.startup;

import app.transfer.TransferSchema;

public final class StartupContent extends TransferSchema {
    public StartupContent() {
        setRequiredBy(TransferSchema.balanceKey, false);
    }
}
