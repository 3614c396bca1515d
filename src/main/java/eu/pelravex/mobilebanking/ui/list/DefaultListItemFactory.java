/*
 * Builds one list row for a details screen from values stored in a DetailsCache, choosing the row
 * type by DetailsType. A chosen coupon gives a ChoiceObjectItem, and the other three types give a
 * DoubleLineItem. The double-line rows are made non-focusable and non-clickable and use the detail
 * list item style; two of them alternate backgrounds based on a flag in the cache. Any other type
 * throws IllegalArgumentException.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.content.Context;

import app.details.ChoiceObjectDetailsKeys;
import app.details.ConciergeDetailsKeys;
import app.details.DetailsCache;
import app.details.DetailsKeys;
import app.details.DetailsType;
import app.details.DetailsViewFactory;
import app.details.DynamicDetailsKeys;
import products.ProductDetails;
import app.resources.AttrIds;
import coupon.CouponDetail;
import eu.pelravex.mobilebanking.ui.choiceobject.ChoiceObjectItem;
import gridmodel.BaseListItem;
import gridmodel.DoubleLineItem;
import menu.MenuItem;

/**
 * Default ListItemFactory
 * 
 * @see {@link DetailsViewFactory}
 */
public class DefaultListItemFactory implements DetailsViewFactory {

    /**
     * @see {@link DetailsViewFactory#create(DetailsType, BaseMobileBankingList, DetailsCache)}
     */
    @Override
    public BaseListItem create(DetailsType detailsType, BaseMobileBankingList model, DetailsCache cache) {
        BaseListItem ret = null;
        Context ctxt = model.getActivityContext().getContext();

        switch (detailsType) {
        case CHOICE_OBJECT: {
            // The cache value under this key is cast to CouponDetail; a value of another type
            // throws ClassCastException.
            CouponDetail chosenCoupon = (CouponDetail) cache.get(ChoiceObjectDetailsKeys.key);
            ret = new ChoiceObjectItem(ctxt, chosenCoupon);
        }
            break;
        case DYNAMIC_DETAILS: {
            MenuItem chosenMenuItem = (MenuItem) cache.get(DynamicDetailsKeys.key);
            DoubleLineItem item = new DoubleLineItem(ctxt, chosenMenuItem);
            // The cache must hold a MenuItem under this key, or this line throws a
            // NullPointerException.
            item.setFirstLine(chosenMenuItem.getLabel());
            item.setSecondLine(chosenMenuItem.getTarget());
            // The alternate-background flag is optional, and applyBackground is called only when
            // it is present and false: a row flagged false gets the extra background, while a row
            // flagged true or not flagged does not.
            if (cache.contains(DynamicDetailsKeys.secondaryKey)) {
                boolean evenLine = (Boolean) cache.get(DynamicDetailsKeys.secondaryKey);
                if (!evenLine) item.applyBackground();
            }
            // Made non-focusable and non-clickable so that the row only displays data.
            item.createView().setFocusable(false);
            item.createView().setClickable(false);
            item.setBackgroundAttr(AttrIds.detail_list_item_style);
            ret = item;
        }
            break;
        case DETAILS: {
            // chceme dat do items DoubleLineItem
            DoubleLineItem item = new DoubleLineItem(ctxt, null);
            // Here the two texts are read from key and secondaryKey, so the background flag moves
            // to tertiaryKey.
            item.setFirstLine((String) cache.get(DetailsKeys.key));
            item.setSecondLine((String) cache.get(DetailsKeys.secondaryKey));
            if (cache.contains(DetailsKeys.tertiaryKey)) {
                boolean evenLine = (Boolean) cache.get(DetailsKeys.tertiaryKey);
                if (!evenLine) item.applyBackground();
            }
            item.createView().setFocusable(false);
            item.createView().setClickable(false);
            item.setBackgroundAttr(AttrIds.detail_list_item_style);
            ret = item;
        }
            break;
        case CONCIERGE_DETAILS: {
            // Concierge rows take their name and description from the ProductDetails and get no
            // alternating background.
            ProductDetails product = (ProductDetails) cache.get(ConciergeDetailsKeys.key);

            DoubleLineItem item = new DoubleLineItem(ctxt, product);
            item.setFirstLine(product.getName());
            item.setSecondLine(product.getDescription());
            item.setBackgroundAttr(AttrIds.detail_list_item_style);
            item.createView().setFocusable(false);
            item.createView().setClickable(false);
            ret = item;
        }
            break;

        default:
            throw new IllegalArgumentException("eDefaultListItemFactory.createListItem() > illegal item type.");
        }

        return ret;
    }
}
