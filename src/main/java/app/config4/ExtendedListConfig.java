/*
 * Registers the extended list configuration and stores a ListTextSource keyed by that enum's
 * class, which getSubtitleSource then reads back.
 */
package app.config4;

public class ExtendedListConfig extends ConfigBase {

    public static String extendedListConfigName = "eu.pelravex.mobilebanking.system.configuration.eMobileBankingExtendedListConfig";

    public ExtendedListConfig() {
        super(extendedListConfigName);
        registerListTexts();
    }

    /**
     * Stores TITLE_FROM_PDS, so getSubtitleSource returns it instead of its SUBTITLE_FROM_PDS
     * default.
     */
    protected void registerListTexts() {
        setClassValue(ListTextSource.class, ListTextSource.TITLE_FROM_PDS);
    }

    public final ListTextSource getSubtitleSource() {
        return (ListTextSource) getClassValueOrDefault(ListTextSource.class, ListTextSource.SUBTITLE_FROM_PDS);
    }
}
