/*
 * Base of all values: each one reports its ValueType and raw object.
 */
package value;

public abstract class Value {

    public abstract ValueType getType();
    public abstract Object getValue();

}
