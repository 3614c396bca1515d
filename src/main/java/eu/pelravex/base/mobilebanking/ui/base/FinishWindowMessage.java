/*
 * Message of type MSG_FINISH_ACTIVITY whose bundle carries an optional ActivityPredicate and whose
 * requestCode carries the close reason's ordinal.
 */
package eu.pelravex.base.mobilebanking.ui.base;

public final class FinishWindowMessage extends WindowMessage {
    public FinishWindowMessage() {
        this(CloseReason.Not_Defined);
    }

    public FinishWindowMessage(CloseReason reason) {
        this(reason, null);
    }

    public FinishWindowMessage(CloseReason reason, ActivityPredicate predicate) {
        super(MSG_FINISH_ACTIVITY);
        bundle.putSerializable(BUNDLE_FINISH_CONDITION, predicate);
        this.requestCode = reason.ordinal();
    }
}
