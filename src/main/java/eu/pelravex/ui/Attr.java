/*
 * Declares an empty final class with no members.
 */
package eu.pelravex.ui;

public final class Attr {
}
