/*
 * Backs a multi-choice list of legend items, with a checkbox bound to each item's visible flag and
 * fast-scroll sections by first letter. The constructor builds the letter index once from the
 * initial items, so later changes to the list do not update the sections. selectItem and
 * deselectItem flip the visible flag and notify the list, which redraws the checkbox.
 * isItemChecked reads the same flag.
 */
package app.stocks.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import app.legend.LegendItem;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class StockEditAdapter extends AbstractStockListAdapter implements SectionIndexer
{
    /**
     * Maps an upper-case first letter to the lowest item position whose title starts with that
     * letter.
     */
    HashMap sectionIndex = new HashMap();

    /**
     * The distinct letters from sectionIndex, sorted. The fast scroller shows them, and
     * getPositionForSection indexes into them.
     */
    String sections[];

    /**
     * Konstruktor
     * 
     * @param context - kontekst aktywnosci
     * @param items - lista elementow wyswietlanych na liscie
     */
    public StockEditAdapter(Context context, List items)
    {
        super(context, LayoutIds.stocks_multichoice_list_item, items);
        // petla od konca, aby kazda litera wskazywala pierwsza pozycje na liscie
        for (int idx = items.size() - 1; idx >= 0; idx--)
        {
            String name = ((LegendItem) items.get(idx)).getTitle();
            // Every title must be non-empty, or substring throws. Upper-casing uses the device's
            // default locale.
            this.sectionIndex.put(name.substring(0, 1).toUpperCase(), idx);
        }
        Iterator iterator = this.sectionIndex.keySet().iterator();
        ArrayList<String> list = new ArrayList<String>();
        while (iterator.hasNext())
        {
            list.add((String) iterator.next());
        }
        // HashMap keys come out unordered, so they are sorted here to give alphabetical sections.
        Collections.sort(list);
        this.sections = new String[list.size()];
        list.toArray(this.sections);
    }

    @Override
    protected ItemHolder createHolder(View convertView)
    {
        StockEditHolder holder = new StockEditHolder();
        holder.icon = (ImageView) convertView.findViewById(ViewIds.stock_edit_checked_icon);
        holder.label = (TextView) convertView.findViewById(ViewIds.stock_edit_text_view);
        holder.checkBox = (CheckBox) convertView.findViewById(ViewIds.stock_edit_checkbox);
        return holder;
    }

    @Override
    protected void bindHolder(ItemHolder iHolder, Object object, int position, View rowView)
    {
        LegendItem listItem = (LegendItem) object;

        // The icon attribute is named after the item description. A result of -1 leaves the row's
        // icon background unchanged.
        int resource_id = ResourceHelper.getThemeAttrResourceId(context, "ic_dynamic_list_" + listItem.getDescription());
        if (resource_id != -1)
        {
            ((StockEditHolder) iHolder).icon.setBackgroundResource(resource_id);
        }
        ((StockEditHolder) iHolder).label.setText(listItem.getTitle());
        ((StockEditHolder) iHolder).checkBox.setChecked(listItem.isVisible());
    }

    /**
     * Zaznacza element listy
     * 
     * @param position - identyfikator elementu do zaznaczenia
     * @return klucz zaznaczonego elementu
     */
    public String selectItem(int position)
    {
        LegendItem listItem = (LegendItem) items.get(position);
        listItem.setVisible(true);
        // Redraws the rows, so the checkbox follows the new visible flag.
        this.notifyDataSetChanged();
        return listItem.getKey();
    }

    /**
     * Odznacza element listy
     * 
     * @param position - identyfikator elementu do odzanczenia
     * @return - klucz odznaczonego elementu
     */
    public String deselectItem(int position)
    {
        LegendItem listItem = (LegendItem) items.get(position);
        listItem.setVisible(false);
        this.notifyDataSetChanged();
        return listItem.getKey();
    }

    /**
     * Zwraca informacje czy element o podanym identyfikatorze jest zaznaczony
     * 
     * @param position - identyfikator elementu
     * @return true - element jest zaznaczony, false - w przeciwnym przypadku
     */
    public boolean isItemChecked(int position)
    {
        LegendItem listItem = (LegendItem) items.get(position);
        return listItem.isVisible();
    }

    @Override
    public int getPositionForSection(int section)
    {
        String letter = this.sections[section];
        // The section must be between 0 and sections.length - 1. For sections [A, B], section 1
        // gives B's first position.
        return (Integer) this.sectionIndex.get(letter);
    }

    @Override
    public int getSectionForPosition(int position)
    {
        // Always returns section 0, whatever the position.
        return 0;
    }

    @Override
    public Object[] getSections()
    {
        return this.sections;
    }

}
