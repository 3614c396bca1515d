/*
 * List row with two text lines and optional left and right icons, each icon with its own click
 * listener. Callers fill it through the setters, and bindViews then writes the stored text, icons
 * and listeners into the views of the adviser contact layout. matchesQuery filters rows by a
 * case-insensitive substring match on either line.
 */
package adviser;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.messages2.ViewHelper;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import gridmodel.BaseListItem;

/**
 * Klasa opisujaca pojedynczy element listy z danymi kontaktu.
 */
public final class ContactItem extends BaseListItem
{
    protected String firstLine;

    protected String secondLine;

    /**
     * Icon attribute id for the left image; it stays 0 unless setLeftIcon is called, as on rows
     * without an SMS action.
     */
    protected int leftIcon;

    /**
     * May be null; it is passed to the left image unchanged when the row is bound.
     */
    protected View.OnClickListener leftClickListener;

    protected int rightIcon;

    protected View.OnClickListener rightClickListener;

    public ContactItem(Context context, Object data)
    {
        super(context, data);
    }

    @Override
    protected int getLayoutRes()
    {
        return LayoutIds.adviser_contact_list_item;
    }

    @Override
    protected void bindViews()
    {
        // A new ViewHelper is created on each bind and stored in the inherited helper field.
        helper = new ViewHelper(context);
        ViewHelper.setTextById(itemView, ViewIds.adviser_contact_list_item_first_line, firstLine);
        ViewHelper.setTextById(itemView, ViewIds.adviser_contact_list_item_second_line, secondLine);
        helper.setIcon(leftIcon, itemView, ViewIds.adviser_contact_list_item_image_left);
        ((ImageView)itemView.findViewById(ViewIds.adviser_contact_list_item_image_left)).setOnClickListener(leftClickListener);
        helper.setIcon(rightIcon, itemView, ViewIds.adviser_contact_list_item_image_right);
        ((ImageView)itemView.findViewById(ViewIds.adviser_contact_list_item_image_right)).setOnClickListener(rightClickListener);
    }

    /**
     * Requires both lines to be non-null, since toLowerCase is called on each. Example: with a
     * first line of "E-mail", the query "MAIL" matches because both sides are lowercased first.
     */
    @Override
    public boolean matchesQuery(String text)
    {
        String textLower = text.toLowerCase();
        String firstLineLower = firstLine.toLowerCase();
        String secondLineLower = secondLine.toLowerCase();
        return firstLineLower.contains(textLower) || secondLineLower.contains(textLower);
    }

    public void setFirstLine(String firstLine)
    {
        this.firstLine = firstLine;
    }

    public void setSecondLine(String secondLine)
    {
        this.secondLine = secondLine;
    }

    public void setLeftIcon(int leftIcon)
    {
        this.leftIcon = leftIcon;
    }

    public void setLeftClickListener(View.OnClickListener leftClickListener)
    {
        this.leftClickListener = leftClickListener;
    }

    public void setRightIcon(int rightIcon)
    {
        this.rightIcon = rightIcon;
    }

    public void setRightClickListener(View.OnClickListener rightClickListener)
    {
        this.rightClickListener = rightClickListener;
    }

}
