/*
 * Marker implementation that adds no members of its own.
 */
package markers;

public final class DefaultMarker implements Marker
{
}
