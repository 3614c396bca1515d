/*
 * Text value; getValue, getText and toString all return the held string unchanged, which may be
 * null.
 */
package value;

public final class TextValue extends Value {

    private String text;

    public TextValue(String text) {
        this.text = text;
    }

    public final ValueType getType() {
        return ValueType.TEXT;
    }

    public final Object getValue() {
        return text;
    }

    public final String getText() {
        return text;
    }

    @Override
    public final String toString() {
        return text;
    }
}
