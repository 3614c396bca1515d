/*
 * Pairs the CONCIERGE_DETAILS type with one shared key instance, as interface fields are
 * implicitly static.
 */
package app.details;

public interface ConciergeDetailsKeys {
    DetailsType type  = DetailsType.CONCIERGE_DETAILS;
    DetailsKey       key = new DetailsKey();
}
