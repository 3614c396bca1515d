/*
 * Describes the "ETI" list of three required columns: the code at slot 0, the label at 1 and the
 * date at 2. The code converter is also passed to the super constructor. createRow makes each row
 * a TermDepositEntry, whose apply reads the same converters.
 */
package app.termdeposit;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.StringConverter;

public final class TermDepositType extends FilterableList
{
    public static final StringConverter CODE_FIELD = new StringConverter(0);
    public static final StringConverter LABEL_FIELD = new StringConverter(1);
    public static final DateConverter DATE_FIELD = new DateConverter(2);

    public TermDepositType()
    {
        super("ETI", 3, CODE_FIELD);

        setRequiredBy(CODE_FIELD, true);
        setRequiredBy(LABEL_FIELD, true);
        setRequiredBy(DATE_FIELD, true);
    }

    @Override
    protected final Action createRow()
    {
        return new TermDepositEntry();
    }
}
