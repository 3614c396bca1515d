/*
 * Contract for building a list item for a details type from a list and cached parameters.
 */
package app.details;

import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.BaseListItem;

public interface DetailsViewFactory {
    BaseListItem create(DetailsType detailsType, BaseMobileBankingList baseMobileBankingList, DetailsCache detailsCache);
}
