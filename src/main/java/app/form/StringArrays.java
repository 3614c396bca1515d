package app.form;

import app.util2.StringUtils;

/**
 * Static utility to handle arrays with nonstandard string encoding.
 * split is the opposite of join
 */
@SuppressWarnings("WeakerAccess")
public final class StringArrays {

    /**
     * @return string serialized from the values of the array, or "" if the delimiter is "0" or there are no values
     */
    public static String join(final String delimiter, final String[] values) {

        // A delimiter of "0", a null array or an empty array gives "".
        if ((delimiter.compareTo("0") == 0) || (values == null) || (values.length == 0)) {
            // All Array values are not updated yet
            return "";
        }
        // The length prefix is the delimiter length, which split reads as a single digit.
        final StringBuilder outString = new StringBuilder(Integer.toString(delimiter.length()) + repeat(delimiter));
        // aStringWithArray = [ delimiterLen + delimiter + val_str1 + delimiter + val_str2+..+val_str(n) | delimiter=' ']
        for (int i = 0; i < values.length - 1; i++) {
            outString.append(values[i]).append(repeat(delimiter));
        }
        // Values are not escaped, so a value that contains the delimiter will split into extra
        // pieces.
        outString.append(values[values.length - 1]);
        return outString.toString();
    }

    /**
     *
     * @param stringToSplit encoded string array: first char is the delimiter length, followed by the delimiter
     *                      and the values separated by the delimiter
     * @return array parsed from stringToSplit
     * if no array values found returns empty array
     * note will return empty tokens if nothing between two delimiters
     *
     */
    public static String[] split(final String stringToSplit) {
        // aStringWithArray = [ delimiterLen+delimiter+val_str1+delimiter+val_str2+...+val_str(n) | delimiter=' ']
        if (stringToSplit.length() == 0) { //check for zero length just return empty nothing found
            return new String[0]; // length is zero
        } else if ((stringToSplit.compareTo("0")) == 0) { // All Array values are not updated yet
            return new String[0]; // length is zero
        }

        final char first = stringToSplit.charAt(0);
        if (!Character.isDigit(first)) {
            throw new IllegalArgumentException("eDynamicElement.toArrayString(String aStringWithArray) > aStringWithArray first char must be digit.");
        }
        // A single digit, so delimiters of 0 to 9 characters are possible.
        final int deLen = Character.digit(first, 10);
        final String delimiter = stringToSplit.substring(1, 1 + deLen);
        final String valuesAsString = stringToSplit.substring(deLen + 1);
        if (valuesAsString.length() == 0) { // But at least one value came
            final String[] fields = { "" };
            return fields;
        }
        return StringUtils.split(valuesAsString, delimiter);

    }

    /**
     * @return a String with str repeated (times + 1) times
     */
    private static String repeat(final String str) {
        final StringBuilder outString = new StringBuilder("");
        // Because times is 0, the string is appended exactly once.
        final int times = 0;
        for (int i = 0; i <= times; i++) {
            outString.append(str);
        }
        return outString.toString();
    }

}
