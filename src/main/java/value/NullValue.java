/*
 * Absent value: getValue returns null and toString returns an empty string.
 */
package value;

public final class NullValue extends Value {
    
    public final ValueType getType() {
        return ValueType.NULL;
    }
    
    public final Object getValue() {
        return null;
    }

    @Override
    public final String toString() {
        return "";
    }
}
