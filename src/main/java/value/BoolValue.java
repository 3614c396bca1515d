/*
 * Boolean value stored boxed; getValue and getBoolean return the same Boolean, and toString gives
 * "true" or "false".
 */
package value;

public final class BoolValue extends Value {

    private Boolean value;

    public BoolValue(boolean value) {
        this.value = value;
    }
    
    public final ValueType getType() {
        return ValueType.BOOL;
    }
    
    public final Object getValue() {
        return value;
    }

    public final Boolean getBoolean() {
        return value;
    }

    @Override
    public final String toString() {
        return value.toString();
    }
}
