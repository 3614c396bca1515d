/*
 * Integer value stored boxed; getValue returns the Integer and toString prints it in decimal.
 */
package value;

public final class IntValue extends Value {

    private Integer value;

    public IntValue(int value) {
        this.value = value;
    }

    
    public final ValueType getType() {
        return ValueType.INT;
    }

    public final Object getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return value.toString();
    }

}
