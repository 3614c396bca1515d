/*
 * Double value; getValue and getDouble both return the same boxed Double.
 */
package value;

import app.util.AmountFormatter;

/**
 * Floating-point value; toString uses AmountFormatter rather than Double's default.
 */
public final class RealValue extends Value {

    private Double value;

    public RealValue(double value) {
        this.value = value;
    }

    
    public final ValueType getType() {
        return ValueType.REAL;
    }

    public final Object getValue() {
        return value;
    }

    public final Double getDouble() {
        return value;
    }
    
    @Override
    public final String toString() {
        // The constructor boxes a primitive double, so value is never null when it is unboxed
        // here.
        return AmountFormatter.format(value.doubleValue());
    }
    
}
