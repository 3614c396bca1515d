/*
 * Defines the 13 columns of the card profile table, with each static converter fixing one column
 * index and value type. The constructor registers the table name, column count and column 0
 * converter with FilterableList and marks which columns are required. createRow makes a
 * CardProfile for each row. CardProfile.apply reads its fields with these same converters.
 */
package app.card2;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;

/// Card Profile Tags ///

public final class CardProfileTags extends FilterableList {

    public static final StringConverter tagZero   = new StringConverter(0);
    public static final StringConverter tagOne    = new StringConverter(1);
    public static final StringConverter tagTwo    = new StringConverter(2);
    public static final StringConverter tagTree   = new StringConverter(3);
    public static final StringConverter tagFour   = new StringConverter(4);
    /**
     * Column 5 is the only numeric column, and it is read as a Double into CardProfile.balance.
     */
    public static final DoubleConverter tagFive   = new DoubleConverter(5);
    public static final StringConverter tagSix    = new StringConverter(6);
    public static final StringConverter tagSeven  = new StringConverter(7);
    /**
     * Columns 8 and 10 are dates: the expiry date is required and the created date is optional.
     */
    public static final DateConverter   tagEight  = new DateConverter(8);
    public static final StringConverter tagNine   = new StringConverter(9);
    public static final DateConverter   tagTen    = new DateConverter(10);
    public static final StringConverter tagEleven = new StringConverter(11);
    /**
     * Column 12 uses a TypedConverter, and CardProfile casts its value to LongBitSet for hasFlag.
     */
    public static final TypedConverter flagsKey = new TypedConverter(12);

    public CardProfileTags() {
        // Name "CPI", 13 columns, and column 0 passed as the third argument.
        super("CPI", 13, tagZero);
        // The flag is true for columns 0 to 9 and false for the created date, note and flags columns.
        setRequiredBy(tagZero,   true);
        setRequiredBy(tagOne,    true);
        setRequiredBy(tagTwo,    true);
        setRequiredBy(tagTree,   true);
        setRequiredBy(tagFour,   true);
        setRequiredBy(tagFive,   true);
        setRequiredBy(tagSix,    true);
        setRequiredBy(tagSeven,  true);
        setRequiredBy(tagEight,  true);
        setRequiredBy(tagNine,   true);
        setRequiredBy(tagTen,    false);
        setRequiredBy(tagEleven, false);
        setRequiredBy(flagsKey, false);
    }

    @Override
    protected final Action createRow() {
        return new CardProfile();
    }
}
