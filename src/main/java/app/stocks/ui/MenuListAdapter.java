/*
 * Shows menu items as two-line rows with an icon, and carries out an item's MenuAction when
 * runAction is given its position. The action opens a window through eWindowManager, starts an
 * email, SMS, call or browser view, or reports an error. A phone call needs confirmation first: a
 * yes/no dialog hands the item to MenuPhoneDialogListener, which dials only on the positive
 * button. Every failure inside runAction ends in one catch that reports it through ErrorReporter.
 */
package app.stocks.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.query.SourceType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.CommunicationActions;
import app.util.Logger;
import app.util.ResourceHelper;

import app.items.ItemData;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import menu.MenuAction;

import java.util.List;

public final class MenuListAdapter extends AbstractStockListAdapter
{
    public MenuListAdapter(Context context, List items)
    {
        // Each row uses the double-line icon-text layout, and createHolder caches its three views.
        super(context, LayoutIds.pelravex_double_line_icon_text_list_item, items);
    }

    @Override
    protected ItemHolder createHolder(View convertView)
    {
        MenuHolder holder = new MenuHolder();
        holder.icon = (ImageView) convertView.findViewById(ViewIds.double_line_icon_text_list_item_img);
        holder.titleText = (TextView) convertView.findViewById(ViewIds.double_line_icon_text_list_item_text);
        holder.descriptionText = (TextView) convertView.findViewById(ViewIds.double_line_icon_text_list_item_desc);
        return holder;
    }

    public void runAction(int position)
    {
        try
        {
            // The position must be valid for items, and the item must be an ItemData. Otherwise
            // the exception is caught below and reported.
            final ItemData item = (ItemData) items.get(position);
            final MenuAction action = item.getAction();
            Logger.debug("Jan", ": " + action.ordinal());
            // An action with no case here does nothing.
            switch (action)
            {
                case Offline:
                    String informationId = item.getInformationId();
                    String parameter = item.getParameter();
                    // The target window id is parsed from the item value. A non-numeric value
                    // throws NumberFormatException, which is reported by the catch.
                    WindowLauncherBuilder builder = eWindowManager.newBuilder(Integer.parseInt(item.getValue()));
                    builder.withString("INFORMATION_ID", informationId);
                    builder.withString("PARAMETR", parameter);
                    // Only the Offline branch adds a communication type, XML_OFFLINE. ShowWindow
                    // passes the same two strings without it.
                    builder.withObject("COMUNICATION_TYPE", SourceType.XML_OFFLINE);
                    builder.startOrHandle(5440);
                    break;
                case ShowWindow:
                    informationId = item.getInformationId();
                    parameter = item.getParameter();
                    eWindowManager.newBuilder(Integer.parseInt(item.getValue())).withString("INFORMATION_ID", informationId)
                            .withString("PARAMETR", parameter).startOrHandle(5443);
                    break;
                case ShowEmail:
                    // The value and parameter are passed as the first two message arguments, and
                    // the last argument is always empty.
                    CommunicationActions.sendEmail(context, item.getValue(), item.getParameter(), "");
                    break;
                case ShowSms:
                    CommunicationActions.sendSms(context, item.getValue(), item.getParameter());
                    break;
                // The context must be an ActivityContext to reach its navigator. Dialing happens
                // later in MenuPhoneDialogListener, and only after the user confirms.
                case ShowPhone:
                    ((ActivityContext) context).getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_CAUTION),
                            ResourceHelper.getString(StringIds.IDS_CONTACT_LIST_RUN_PHONE_QUESTION), new MenuPhoneDialogListener(this, item));
                    break;
                case ShowWebpage:
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + item.getValue()));
                    context.startActivity(intent);
                    break;
                case ShowSubmenu:
                    // The submenu action goes to ErrorReporter as a coded error instead of opening
                    // anything.
                    ErrorReporter.throwCodedError(23, 5446L);
                    break;
            }
        }
        catch (final Exception e)
        {
            // Catches failures from every branch above and reports them under one code.
            ErrorReporter.showError(e, 5448);
        }
    }

    @Override
    protected void bindHolder(ItemHolder iHolder, Object object, int position, View rowView)
    {
        // Every menu row gets the same stock icon. Only the title and description come from the
        // item.
        final ItemData menuItem = (ItemData) object;
        ((MenuHolder) iHolder).titleText.setText(menuItem.getTitle());
        ((MenuHolder) iHolder).icon.setImageResource(ResourceHelper.getThemeResourceId(context, AttrIds.ic_dynamic_list_stockico));
        ((MenuHolder) iHolder).descriptionText.setText(menuItem.getDescription());

    }
}
