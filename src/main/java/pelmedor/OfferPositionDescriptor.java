/*
 * Describes the three-column "DOP" list of offer positions, all of them required, and builds an
 * OfferPositionItem for each row.
 */
package pelmedor;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.StringConverter;
import converters.WrapperConverter;

public final class OfferPositionDescriptor extends FilterableList {

    public static final StringConverter nameKey = new StringConverter(0);
    public static final StringConverter codeKey = new StringConverter(1);
    /**
     * The wrapper column yields the FormattedString that OfferPositionItem stores as its state.
     */
    public static final WrapperConverter stateKey = new WrapperConverter(2);

    public OfferPositionDescriptor() {
        super("DOP", 3, nameKey);
        setRequiredBy(nameKey, true);
        setRequiredBy(codeKey, true);
        setRequiredBy(stateKey, true);
    }

    @Override
    protected Action createRow() {
        return new OfferPositionItem();
    }
}
