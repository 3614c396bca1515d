/*
 * Text-based value access, display and validation shared by the form items.
 */
package app.form3;

public interface FormValue
{
    public abstract String getValue();

    public abstract void setValue(String s);

    public abstract String getDisplayValue();

    public abstract String validate();
}
