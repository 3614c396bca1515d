/*
 * Declares the layout of legend rows: a list named YIC with four columns and KEY_KEY as its key
 * column. createRow builds a LegendItem for each row, and all four columns are passed true to
 * setRequiredBy.
 */
package app.legend;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.StringConverter;
import converters.TypedConverter;

public final class LegendItemSchema extends FilterableList {

    public LegendItemSchema() {
        super("YIC", 4, KEY_KEY);
        super.setRequiredBy(KEY_KEY,true);
        super.setRequiredBy(KEY_TITLE,true);
        super.setRequiredBy(KEY_DESCRIPTION,true);
        super.setRequiredBy(KEY_STYLE,true);
    }

    @Override
    protected final Action createRow() {
        return new LegendItem();
    }

    /**
     * Indices 0 to 3 fit the column count of 4 given to the constructor, and LegendItem.apply
     * reads through these same constants.
     */
    public static final StringConverter KEY_KEY=new StringConverter(0);
    public static final StringConverter KEY_TITLE=new StringConverter(1);
    public static final StringConverter KEY_DESCRIPTION=new StringConverter(2);
    public static final TypedConverter KEY_STYLE=new TypedConverter(3);

}
