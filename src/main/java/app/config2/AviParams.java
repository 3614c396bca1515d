/*
 * Offline query "AVI" with five string columns bound by converters at indexes 0 to 4; createRow
 * returns the shared ConfigData instance, so every row it fills is that one object.
 */
package app.config2;

import app.offline.Action;
import app.offline.OfflineQuery;

import converters.StringConverter;

import eu.pelravex.base.system.DistributionChannel;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class AviParams extends OfflineQuery {

    public static final StringConverter AVI_KEY = new StringConverter(0);

    public static final StringConverter AVI_SKIP = new StringConverter(1);

    public static final StringConverter AVI_ENABLED = new StringConverter(2);

    public static final StringConverter AVI_VISIBLE = new StringConverter(3);

    public static final StringConverter AVI_LIMIT = new StringConverter(4);

    public AviParams() {
        super("AVI", 5);

        setRequiredBy(AVI_KEY, true);
        eMobileBankingApp.getConfiguration().getBaseConfig();
        // Only the second column depends on the build: it is optional for the AndroidMarket
        // distribution channel and required for any other.
        if (eMobileBankingApp.getConfiguration().getBaseConfig() == DistributionChannel.AndroidMarket) {
            setRequiredBy(AVI_SKIP, false);
        }
        else {
            setRequiredBy(AVI_SKIP, true);
        }
        setRequiredBy(AVI_ENABLED, true);
        setRequiredBy(AVI_VISIBLE, true);
        // The fifth column is the only one that is always optional.
        setRequiredBy(AVI_LIMIT, false);
    }

    @Override
    protected final Action createRow() {
        return ConfigData.getInstance();
    }

}
