package draneNex;

/**
 * Three direction constants, decoded into ZenriLioRecord through DIRECTION_FIELD.
 */
public enum Direction {
    NONE,
    UP,
    DOWN,
}
