/*
 * Turns a list of FieldItem details into list rows. Each item becomes a DoubleLineItem, and an
 * item with a non-empty cached value first gets a DividerItem that shows its handler's formatted
 * value. With a selection map, a divider whose handler key is in the map decides whether that
 * item's row and the rows after it are added, up to the next such divider. Dividers themselves are
 * added in every case. Rows of link type get a DetailsLinkClickListener, which reads the host
 * stored by the latest build.
 */
package eu.pelravex.mobilebanking.ui.genericdetails;

import app.config4.GenericDetailsLinkConfig;
import app.fields.FieldItem;
import app.fields.FieldRecord;
import app.fields.FieldType;
import app.util.StringUtils;

import android.content.Context;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import gridmodel.DividerItem;
import gridmodel.DoubleLineItem;

import java.util.HashMap;
import java.util.List;

/**
 * Builds the row and divider items of a generic details list.
 */
public final class DetailsItemBuilder {

    /**
     * Overwritten on each build and read at click time by DetailsLinkClickListener.
     */
    WindowController host;

    final static public DoubleLineItem createRowItem(Context c, FieldItem detail) {
        return new DoubleLineItem(c, detail);
    }

    /**
     * Builds the items without a selection map, so every row is shown.
     */
    public final void buildItems(WindowController host, List items, List target) {
        buildItemsFiltered(host, items, target, null);
    }

    public final void buildItemsFiltered(WindowController host, List items, List target, HashMap selectionMap) {
        this.host = host;

        Context c = host.getActivityContext().getContext();

        if (items != null) {
            // Set by each divider found in the selection map; decides whether the following rows are added
            boolean visible = true;
            for (FieldItem detail : (List<FieldItem>) items) {
                final DoubleLineItem child = createRowItem(c, detail);

                child.setFirstLine(detail.getKey());
                child.setSecondLine(detail.toString());
                // Rows are non-interactive by default; only link rows are made clickable below.
                child.createView().setFocusable(false);
                child.createView().setClickable(false);

                if (StringUtils.isNotEmpty(detail.getCachedValue())) {
                    final FieldRecord handler = detail.getHandler();
                    // Stays empty when the detail has no handler, so the divider shows no text.
                    String text = "";

                    if (handler != null) {
                        text = handler.formatValue();
                    }

                    final DividerItem divider = new DividerItem(c, handler);
                    divider.setText(text);

                    target.add(divider);

                    // Dividers whose handler key is not in the map leave the current visibility
                    // unchanged.
                    if (selectionMap != null && handler != null && selectionMap.containsKey(handler.getKey())) {
                        visible = (Boolean) selectionMap.get(detail.getHandler().getKey());
                    }
                }

                if (detail.getType() == FieldType.TEXT_WITH_LINK) {
                    GenericDetailsLinkConfig config = (GenericDetailsLinkConfig) eMobileBankingApp.getModules().get(GenericDetailsLinkConfig.linkConfigName);
                    // Decides whether the link opens only after a confirmation dialog; false when
                    // the config has no value.
                    final Boolean withMessage = (Boolean) config.getOrDefault((Object) Boolean.class, (Object) false);
                    child.createView().setClickable(true);
                    child.setClickListener(new DetailsLinkClickListener(this, detail, withMessage));
                }

                if (visible) {
                    target.add(child);
                }
            }
        }
    }


}
