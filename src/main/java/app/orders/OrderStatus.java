/*
 * Order states that OrderSchema's STATUS column converts into and OrderRecord stores in its status
 * field.
 */
package app.orders;

public enum OrderStatus {
    Undefined,
    ToAuthorize,
    PartlyAuthorized,
    Rejected,
    ToEdit,
    InProgress,
    Stop,
    Realized,
    New,
    ToSignGenerate,
    IsHandled,
    Closed,
    SignGenInProgress,
    SignIsGenerated
}
