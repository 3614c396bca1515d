/*
 * Lists news messages, one row each, showing the message text as the title and the sent date and
 * time underneath.
 */
package app.stocks.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.DateFormatter;

import message.MessageRecord;

import java.util.List;

public final class NewsListAdapter extends AbstractStockListAdapter
{
    public NewsListAdapter(Context context, List items)
    {
        // Passes zero to the superclass, then sets the real row layout through the inherited
        // layoutId field.
        super(context, 0, items);
        this.layoutId = LayoutIds.stocks_details_news_list_item;
    }

    @Override
    protected ItemHolder createHolder(View convertView)
    {
        NewsHolder holder = new NewsHolder();
        holder.titleText = (TextView) convertView.findViewById(ViewIds.stocks_details_news_list_item_text_title);
        holder.bodyText = (TextView) convertView.findViewById(ViewIds.stocks_details_news_list_item_text);
        return holder;
    }

    @Override
    protected void bindHolder(ItemHolder iHolder, Object object, int position, View rowView)
    {
        // The lower line is the sent date formatted dd.MM.yyyy, then one space, then HH:mm.
        MessageRecord message = (MessageRecord) object;
        ((NewsHolder) iHolder).titleText.setText(message.getMessageText());
        ((NewsHolder) iHolder).bodyText.setText(DateFormatter.format(message.getSentDate(), "dd.MM.yyyy") + " "
                + DateFormatter.format(message.getSentDate(), "HH:mm"));
    }

}
