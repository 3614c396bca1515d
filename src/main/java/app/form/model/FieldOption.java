/*
 * Option that pairs display text with an integer code. toString returns the text, so list widgets
 * that show toString display the label; VALUE_ONE and VALUE_ZERO are shared boxed codes.
 */
package app.form.model;

public final class FieldOption
{
    public static final Integer VALUE_ONE = Integer.valueOf(1);
    public static final Integer VALUE_ZERO = Integer.valueOf(0);
    public String text;
    public Integer code;

    public FieldOption(String text, Integer value)
    {
        this.text = text;
        this.code = value;
    }


    public final String getText()
    {
        return this.text;
    }

    public final Integer getCode()
    {
        return this.code;
    }

    @Override
    public final String toString()
    {
        return this.text;
    }
}
