/*
 * Declares the layout of page rows: a list named YLC with six columns and KEY_KEY as its key
 * column. createRow builds a Page for each row.
 */
package app.page;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.IntegerConverter;
import converters.StringConverter;

public final class PageSchema extends FilterableList {
    public PageSchema() {
        super("YLC", 6, KEY_KEY);
        super.setRequiredBy(KEY_KEY,true);
        super.setRequiredBy(KEY_CHILDREN,true);
        super.setRequiredBy(KEY_TITLE,true);
        // Summary is the only one of the six columns passed false here.
        super.setRequiredBy(KEY_SUMMARY,false);
        super.setRequiredBy(KEY_NOTE,true);
        super.setRequiredBy(KEY_ORDER,true);
    }

    @Override
    protected final Action createRow() {
        return new Page();
    }

    /**
     * Indices 0 to 5 fit the column count of 6. Page.apply reads through these constants and reads
     * KEY_ORDER as an Integer.
     */
    public static final StringConverter KEY_KEY=new StringConverter(0);
    public static final StringConverter KEY_CHILDREN=new StringConverter(1);
    public static final StringConverter KEY_TITLE=new StringConverter(2);
    public static final StringConverter KEY_SUMMARY=new StringConverter(3);
    public static final StringConverter KEY_NOTE=new StringConverter(4);
    public static final IntegerConverter KEY_ORDER=new IntegerConverter(5);
}
