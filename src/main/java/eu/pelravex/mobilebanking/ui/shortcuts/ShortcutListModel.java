package eu.pelravex.mobilebanking.ui.shortcuts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.offline.Page;
import app.offline.PackageKey;
import app.postprocess.AuthPostHandler;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.screenregistry.ValueSource;
import app.util.ConnectionState;
import util.BundleField;
import app.util.ResourceHelper;
import client.ClientSession;
import codec.LongBitSet;
import loyalty.LoyaltyCard;
import loyalty.LoyaltyCardItems;
import loyalty.LoyaltyCardTypes;
import loyalty.LoyaltyPoints;
import menu.MenuRecord;
import menu.WindowDescription;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Model for selecting shortcuts: it loads the cards for a parameter, keeps expanded and checked
 * state keyed by card key, limits the count of checked items, and saves the selection.
 */
public final class ShortcutListModel extends BaseMobileBankingList
{

    @BundleField("PARAMETR")
    private String parameter;

    MenuRecord selectedShortcut;

    /**
     * Limit read from the config; toggle refuses a check once the count would exceed it.
     */
    int maxChecked;

    /**
     * Fewest checked items needed before submit is enabled.
     */
    private int minChecked;

    PackageKey pageRequest;

    protected LoyaltyCardItems dataSource;

    protected LoyaltyCardTypes config;

    private AuthPostHandler listener;

    /**
     * Only keys of cards that have children are in this map, so containsKey tells a parent from a
     * leaf.
     */
    private HashMap expanded;

    /**
     * Maps each card key to its checked Boolean; it is filled in showForm.
     */
    HashMap checkedState;

    public ShortcutListModel( String param )
    {
        expanded = new HashMap();
        checkedState = new HashMap();
        listener = new ShortcutModelListener(this, this);
        parameter = param;
        // Uses the parameter passed in; in the Bundle constructor the parameter comes from saved
        // state instead.
        pageRequest = new PackageKey("CL", parameter);
        loader.enqueue(pageRequest);
        // Registers the handler that closes the window once the OK post completes.
        getController().setFailureHandler(listener);
    }

    public ShortcutListModel( Bundle savedInstanceState )
    {
        super(savedInstanceState);
        expanded = new HashMap();
        checkedState = new HashMap();
        listener = new ShortcutModelListener(this, this);
        pageRequest = new PackageKey("CL", parameter);
        loader.enqueue(pageRequest);
        getController().setFailureHandler(listener);
    }

    private void buildItems( List l, String parent, int level )
    {
        if (dataSource == null)
        {
            // No rows are built before showForm has loaded the data.
            return;
        }
        List items = dataSource.findCards(parent);
        int len = items.size();
        for (int j = 0; j < len; j++)
        {
            LoyaltyCard item = (LoyaltyCard) items.get(j);
            String id = item.getKey();
            // A card with children becomes an expandable row with no checkbox.
            int subLen = dataSource.findCards(id).size();

            LongBitSet type = item.getType();
            String addOns = item.getKey();

            // Bit 0 of the card type marks a read-only card, whose checkbox is disabled.
            final boolean readOnly = type.getBit(0);

            ShortcutListItem listItem = new ShortcutListItem(getActivityContext().getContext(), item);
            boolean isExpandMode = subLen != 0;
            listItem.setCheckboxVisible(!isExpandMode);
            listItem.setExpandedIconVisible(isExpandMode);
            if (isExpandMode)
            {
                // Show the number of checked children
                int c = 0;
                for (Iterator iterator3 = dataSource.findCards(addOns).iterator(); iterator3
                        .hasNext();)
                {
                    LoyaltyCard partial = (LoyaltyCard) iterator3.next();
                    String id3 = partial.getKey();
                    Boolean state = (Boolean) checkedState.get(id3);
                    // Counts only children that are checked; a missing entry counts as unchecked.
                    c = state == null || !state.booleanValue() ? c : c + 1;
                }

                if (c > 0)
                {
                    // Example: 3 checked children show "(3)".
                    listItem.setCountText("(" + c + ')');
                    listItem.setShowCount(true);
                }
                else
                {
                    listItem.setShowCount(false);
                }

                // Unboxing assumes showForm put every parent key into expanded.
                if (((Boolean) expanded.get(addOns)).booleanValue())
                    // expanded icon
                    listItem.setExpandedIconRes(ResourceHelper.getThemeResourceId(getContext(), AttrIds.ic_stocks_filter_arrow_up));
                else
                    // collapsed icon
                    listItem.setExpandedIconRes(ResourceHelper.getThemeResourceId(getContext(), AttrIds.ic_stocks_filter_arrow_down));
            }
            listItem.setText(item.getNumber());
            listItem.setCheckboxEnabled(!readOnly);
            listItem.setListener(new ShortcutCheckedHandler(this, item));
            String iconName = "ic_dynamic_list_" + item.getExpiry();
            if (iconName != null)
            {
                int res = ResourceHelper.getThemeAttrResourceId(getContext(), iconName);
                // A result of -1 means no icon was found, and the row keeps its default icon.
                if (res != -1)
                    listItem.setIconRes(res);
            }

            // Throws if the key was not stored by showForm.
            listItem.setChecked(((Boolean) checkedState.get(addOns)).booleanValue());
            // Each level indents by 20 dp; a level-2 row is 40 dp converted to pixels.
            listItem.setIndent((int) ConnectionState.dpToPx(level * 20));
            l.add(listItem);
            // Children are added right after their parent, depth first, only while it is expanded.
            if (expanded.containsKey(id) && ((Boolean) expanded.get(id)).booleanValue())
                buildItems(l, id, level + 1);
        }

    }

    public final int countChecked()
    {
        int sum = 0;
        for (Iterator iterator = checkedState.values().iterator(); iterator.hasNext();)
        {
            Boolean free = (Boolean) iterator.next();
            // Compares by reference with Boolean.TRUE; values stored through Boolean.valueOf or
            // autoboxing are that instance.
            if (free == Boolean.TRUE)
            {
                sum++;
            }
        }

        return sum;
    }

    public final String getTitle()
    {
        return selectedShortcut != null ? selectedShortcut.getOwner()
                : null;
    }

    public final void submit()
    {
        ArrayList ids = new ArrayList();
        for (Iterator iterator = checkedState.entrySet().iterator(); iterator
                .hasNext();)
        {
            Map.Entry e = (Map.Entry) iterator.next();
            if (((Boolean) e.getValue()).booleanValue())
            {
                ids.add(e.getKey());
            }
        }

        // The order of the ids follows HashMap iteration and is not fixed.
        String s[] = (String[]) ids.toArray(new String[0]);
        eMobileBankingApp.getInstance().getStorage().setClLimit(getController(), parameter, s);
    }

    @Override
    public final MenuRecord getPage()
    {
        return selectedShortcut;
    }

    /**
     * @return Prepared intent object that will be used to start a new activity.
     * @param context
     */
    @Override
    public final Intent createIntent( Context context )
    {
        Intent intent = new Intent(context, eShortcutSelectList.class);
        return intent;
    }

    @Override
    protected final void populate( List lst )
    {
        buildItems(lst, null, 0);
    }

    @Override
    public final void showForm( QueryCollection mc )
            throws CodedException
    {
        // Limits, data and initial state are loaded here after the base form, and nothing is
        // rebuilt.
        super.showForm(mc);
        config = ServiceLocator.getClientDetails(parameter);
        LoyaltyPoints lp = (LoyaltyPoints) config.getRow(0);
        // The maximum comes from the pending value and the minimum from the balance of the first
        // config item.
        maxChecked = lp.getPending();
        minChecked = lp.getBalance();
        dataSource = ServiceLocator.getClientInfo(parameter);
        int len = dataSource.size();
        for (int i = 0; i < len; i++)
        {
            LoyaltyCard item = (LoyaltyCard) dataSource.getRow(i);
            String id = item.getKey();
            // The card's enabled flag gives its initial checked state.
            checkedState.put(id, item.isEnabled());
            if (dataSource.findCards(id).size() != 0)
                expanded.put(id, Boolean.FALSE);
        }

        if (pageRequest != null && mc.containsItem(pageRequest))
        {
            Page page = ClientSession.getInstance().fetch(pageRequest);
            if (page instanceof ValueSource)
            {
                ValueSource vs = (ValueSource) page;
                // The title source is set only if the fetched page is ready.
                if (vs.isReady())
                    selectedShortcut = vs.getSource();
            }
        }
    }

    /**
     * Toggles the item with the provided <code>id</code>.
     * <p>
     * A parent item is expanded or collapsed. A checkable item is checked or
     * unchecked; if the count of checked items would exceed the maximum, a warning
     * is shown and the item is left unchecked.
     * </p>
     * 
     * @param id
     *                id of item that is either expanded (parent label), or checked
     *                (type label).
     * @return <code>false</code> if no item with the id is known, otherwise
     *         <code>true</code>
     */
    public final boolean toggle( String id )
    {
        boolean confirm = true;
        if (expanded.containsKey(id))
            // toggle value between true and false | true -> false | false -> true
            expanded.put(id, Boolean.valueOf(!((Boolean) expanded.get(id)).booleanValue()));
        else if (checkedState.containsKey(id))
        {
            // Get checked value of current item (true, false)
            Boolean checked = (Boolean) checkedState.get(id);
            int checks = countChecked();
            // Adds one when the item is to be checked, counting it as checked already; unchecking
            // is never refused.
            if (!checked.booleanValue())
                checks++;

            // Example: with maxChecked 5 and 5 checked, checking one more makes 6 and is refused,
            // so at most 5 can be checked.
            if (checks > maxChecked)
            {
                String msg = ResourceHelper.getString(StringIds.IDS_VMB_CHECKABLE_LIST_MAX_ITEM_COUNT_ALREADY_CHECKED);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(getActivityContext().getContext(), msg, 0).show();
                checkedState.put(id, Boolean.FALSE);
            } else
                // Get reverse value
                checkedState.put(id, Boolean.valueOf(!checked.booleanValue()));

        } else
        {
            confirm = false;
        }

        return confirm;
    }

    @Override
    public final WindowDescription createDataSource()
    {
        return new WindowDescription(-119, parameter);
    }

    /**
     * Updates the submit button state based on the selection count.
     * <p>
     * Submit button is enabled when count of selected items is at least the
     * minimum allowed items to be selected.
     * </p>
     */
    public final void updateSubmitEnabled()
    {
        // The cast assumes the activity context is the select list; with any other context it
        // throws.
        eShortcutSelectList slist = (eShortcutSelectList) getActivityContext();
        if (slist != null)
        {
            // Example: minChecked 2 and one checked leaves OK disabled.
            slist.setOkEnabled(countChecked() >= minChecked);
        }
    }

}
