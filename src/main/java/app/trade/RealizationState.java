/*
 * Holds the values for slot 9 of the BDT trade table, read through an EnumConverter.
 */
package app.trade;

public enum RealizationState {
    Undefined,
    CompletelyRealized,
    Realized,
    NotRealized
}
