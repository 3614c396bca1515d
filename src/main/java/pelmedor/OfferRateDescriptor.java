/*
 * Describes the seven-column "DOR" list of offer rate tiers, builds an OfferTier for each row, and
 * lets callers pick out the tiers that share one code. Min and max are the only optional columns.
 */
package pelmedor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DoubleConverter;
import converters.StringConverter;
import converters.WrapperConverter;

public final class OfferRateDescriptor extends FilterableList {

    public static final StringConverter nameKey = new StringConverter(0);
    public static final StringConverter codeKey = new StringConverter(1);
    public static final DoubleConverter rateKey = new DoubleConverter(2);
    public static final DoubleConverter minKey = new DoubleConverter(3);
    public static final DoubleConverter maxKey = new DoubleConverter(4);
    public static final WrapperConverter tiersKey = new WrapperConverter(5);
    public static final DoubleConverter flagKey = new DoubleConverter(6);

    public OfferRateDescriptor() {
        super("DOR", 7, nameKey);
        setRequiredBy(nameKey, true);
        setRequiredBy(codeKey, true);
        setRequiredBy(rateKey, true);
        setRequiredBy(minKey, false);
        setRequiredBy(maxKey, false);
        setRequiredBy(tiersKey, true);
        setRequiredBy(flagKey, true);
    }

    /**
     * Walks the list's rows in order and collects those whose code equals the argument. It returns
     * a fresh list, which is empty when nothing matches. The loop casts each row to OfferTier, the
     * type createRow builds.
     */
    public final List findByCode(String code) {
        List result = new ArrayList();
        Iterator it = this.rows.iterator();
        while (it.hasNext()) {
            OfferTier tier = (OfferTier) it.next();
            if (tier.getCode().equals(code)) {
                result.add(tier);
            }
        }
        return result;
    }

    @Override
    protected Action createRow() {
        return new OfferTier();
    }
}
