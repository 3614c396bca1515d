package markers;

/**
 * Type of the values that only mark a choice, such as the sliding menu's (see DefaultMarker).
 */
public interface Marker
{
}
