/*
 * Fluent builder for a details list item: of(type) starts one, each withParam call stores a value
 * in the builder's own DetailsCache and returns the same builder, and build passes the type, the
 * target list and that cache to the app menu handler's create.
 */
package app.details;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.BaseListItem;

public final class DetailsBuilder {
    private DetailsCache detailsCache = new DetailsCache();
    private DetailsType  type;

    private DetailsBuilder(DetailsType type) {
        this.type = type;
    }

    public final DetailsBuilder withParam(DetailsKey key, Object value) {
        this.detailsCache.put(key, value);
        return this;
    }

    public final BaseListItem build(BaseMobileBankingList list) {
        return eMobileBankingApp.getInstance().getMenuHandler().create(this.type, list, this.detailsCache);
    }

    public static DetailsBuilder of(DetailsType type) {
        return new DetailsBuilder(type);
    }
}
