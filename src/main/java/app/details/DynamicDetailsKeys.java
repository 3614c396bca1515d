/*
 * Groups the DYNAMIC_DETAILS type with two shared key instances for its cached parameters.
 */
package app.details;

/**
 * Klasa z przechowywanymi danymi
 */
public interface DynamicDetailsKeys {
    DetailsType type  = DetailsType.DYNAMIC_DETAILS;
    DetailsKey       key = new DetailsKey();
    DetailsKey       secondaryKey = new DetailsKey();
}
