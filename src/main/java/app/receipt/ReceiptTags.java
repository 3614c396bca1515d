/*
 * Declares the seven receipt columns and registers them under "RSI", with column 0 as the third
 * superclass argument. createRow makes a ReceiptRecord for each row, and ReceiptRecord.apply reads
 * each column with the matching converter.
 */
package app.receipt;

import app.screenregistry.FilterableList;

import menu.MenuAction;

import app.offline.Action;

import converters.EnumConverter;
import converters.IntegerConverter;
import converters.StringConverter;

/// Receipt Configuration Tags ///

public final class ReceiptTags extends FilterableList {

    public static final StringConverter tagZero  = new StringConverter(0);
    public static final StringConverter tagOne   = new StringConverter(1);
    public static final StringConverter tagTwo   = new StringConverter(2);
    public static final StringConverter tagThree = new StringConverter(3);
    /**
     * Column 4 is converted against the MenuAction enum and is required, as are columns 0 and 1.
     */
    public static final EnumConverter   tagFour  = new EnumConverter(4, MenuAction.class);
    /**
     * Column 5 is the only integer column, and it feeds ReceiptRecord.count.
     */
    public static final IntegerConverter tagFive = new IntegerConverter(5);
    public static final StringConverter tagSix   = new StringConverter(6);

    public ReceiptTags() {
        super("RSI", 7, tagZero);
        setRequiredBy(tagZero,  true);
        setRequiredBy(tagOne,   true);
        setRequiredBy(tagTwo,   false);
        setRequiredBy(tagThree, false);
        setRequiredBy(tagFour,  true);
        setRequiredBy(tagFive,  false);
        setRequiredBy(tagSix,   false);
    }

    @Override
    protected final Action createRow() {
        return new ReceiptRecord();
    }
}
