/*
 * Groups the DETAILS type with three shared key instances for its cached parameters.
 */
package app.details;

/**
 * Klasa z przechowywanymi danymi
 */
public interface DetailsKeys {
    DetailsType type = DetailsType.DETAILS;
    DetailsKey key = new DetailsKey();
    DetailsKey secondaryKey = new DetailsKey();
    DetailsKey tertiaryKey = new DetailsKey();
}
