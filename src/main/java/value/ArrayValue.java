/*
 * Array value built from a list of strings, each wrapped in a TextValue; getValue returns the
 * internal array itself.
 */
package value;

import java.util.List;

public final class ArrayValue extends Value {

    TextValue[] items;

    public ArrayValue(List list){
        items = new TextValue[list.size()];
        for (int i = 0; i < list.size(); i++)
            items[i] = new TextValue((String)list.get(i));
    }

    public final ValueType getType() {
        return ValueType.ARRAY;
    }

    public final Object getValue() {
        return items;
    }

}
