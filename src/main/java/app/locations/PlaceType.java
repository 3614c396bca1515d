/*
 * Place categories; eNotSet marks a record whose type code was not recognized.
 */
package app.locations;

public enum PlaceType {
    eNotSet, eBank, eCashPoint, eBrokerageHouse, ePromotionPoint;
}
