package app.form;

import app.util.DateFormatter;

import app.resources.DataRecord;

import app.offline.SlotArray;

import app.util2.StringUtils;

import java.util.Date;
import java.util.Locale;

/**
 * A single parameter of a dynamic element, held as a raw string.
 */
public final class ParameterValue extends DataRecord {

    /**
     * name of the dynamic element
     */
    String name;

    /**
     * the parameter name, e.g. "MAX"
     */
    ParameterName parameterName;

    /**
     * The parameter value as a string
     */
    String value;

    public static String combineKey(final String name, final String parmName) {
        // For example, combineKey("AMT", "MAX") gives "AMT:MAX".
        return name + ":" + parmName;
    }

    // ParameterValues are unique by (name+':'+parameterName)
    @Override
    public final String getKey() {
        // This throws NullPointerException if parameterName has not been loaded yet.
        return combineKey(name, parameterName.toString());
    }

    @Override
    public final void apply(SlotArray aRow) {
        name = (String) readValue(aRow, ParameterSpec.nameKey, name);
        // Column 1, valueKey, actually holds the parameter name, and valueOf throws on any name
        // not in ParameterName.
        parameterName = ParameterName.valueOf((String) aRow.getByKey(ParameterSpec.valueKey));
        // Column 2, typeKey, holds the raw value.
        value = (String) readValue(aRow, ParameterSpec.typeKey, value);
    }

    //------------------  Value retrieval ------------------------------
    final public String getValue() {
        return value;
    }

    final public Date getDate() {
        // The date is parsed with Locale.UK, while getDates parses without a locale.
        return DateFormatter.parse(value, Locale.UK);
    }

    public final int getInt() {
        // This throws NumberFormatException on a non-numeric or empty value.
        return Integer.parseInt(value);
    }

    public final boolean isNonZero() {
        // This is true for any value other than exactly "0", including "" and "00".
        return value.compareTo("0") != 0;
    }

    public final double getDouble() {
        // An empty value gives NaN instead of throwing.
        if (value.length() != 0) {
            return Double.parseDouble(value);
        } else return Double.NaN;
    }

    public final byte getByte() {
        return Byte.parseByte(value);
    }

    private String[] unSerialize(final String aStringWithArray) {
        // aStringWithArray = [ delimiterLen+delimiter+val_str1+delimiter+val_str2+...+val_str(n) | delimiter=' ']
        if (aStringWithArray.length() == 0 || (aStringWithArray.compareTo("0")) == 0) { // All array values are
            // not updated yet
            return new String[0]; // length is zero
        }

        final char first = aStringWithArray.charAt(0);
        if (!Character.isDigit(first)) {
            throw new IllegalArgumentException(
                "eDynamicElement.toArrayString(String aStringWithArray) > aStringWithArray first char must be digit.");
        }
        // The delimiter length is a single digit, so a delimiter can be at most 9 characters long.
        final int deLen = Character.digit(first, 10);
        final String delimiter = aStringWithArray.substring(1, 1 + deLen);
        final String valuesAsString = aStringWithArray.substring(deLen + 1);
        // "1;" holds one empty value, not zero values.
        if (valuesAsString.length() == 0) { // But at least one value came
            final String[] fields = { "" };
            return fields;
        }

        return StringUtils.split(valuesAsString, delimiter);
    }

    final public String[] getArray() {
        return unSerialize(value);
    }

    /**
     * convert the string containing combined values to array of dates if only one value exists in value  it will return array with that
     * value
     *
     */
    final public Date[] getDates() {
        final String[] values = getArray();
        final Date[] dates = new Date[values.length];
        for (int i = 0; i < values.length; i++) {
            // This throws from unSerialize when the value does not start with a digit.
            dates[i] = DateFormatter.parse(values[i]);
        }
        return dates;
    }

}
