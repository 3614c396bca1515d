package app.details;

/**
 * Identifies one entry of a DetailsCache; each instance is a key of its own.
 */
public final class DetailsKey {
}
