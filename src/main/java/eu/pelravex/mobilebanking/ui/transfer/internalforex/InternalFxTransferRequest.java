/*
 * Post query named FX_INTERNAL whose constructor fills all six InternalFxTransferFields
 * parameters. These are the destination and source nicknames, the direction, the amount boxed as a
 * Double, and the source and destination titles as their ids. Both accounts must be non-null,
 * because their getters are called directly.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import app.query.PostQuery;
import balance.view.BalanceItem;

public final class InternalFxTransferRequest extends PostQuery {
  public InternalFxTransferRequest(BalanceItem source, BalanceItem destination,
                                   AmountDirection mode, double amount) {
    super("FX_INTERNAL", 6);
    this.setParam(InternalFxTransferFields.destinationName, destination.getNickname());
    this.setParam(InternalFxTransferFields.sourceName, source.getNickname());
    this.setParam(InternalFxTransferFields.transactionType, mode);
    this.setParam(InternalFxTransferFields.amount, Double.valueOf(amount));
    this.setParam(InternalFxTransferFields.sourceId, source.getTitle());
    this.setParam(InternalFxTransferFields.destinationId, destination.getTitle());
  }
}
