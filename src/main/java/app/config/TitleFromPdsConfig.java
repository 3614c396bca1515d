/*
 * List config that takes its list texts from the TITLE_FROM_PDS source.
 */
package app.config;

import app.config4.ExtendedListConfig;
import app.config4.ListTextSource;

public final class TitleFromPdsConfig extends ExtendedListConfig {
    @Override
    protected final void registerListTexts() {
        setClassValue(ListTextSource.class, ListTextSource.TITLE_FROM_PDS);
    }
}
