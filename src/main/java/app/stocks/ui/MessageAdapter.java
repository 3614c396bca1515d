/*
 * Shows each message record as one zoomable HTML page in a WebView, together with a
 * "current/total" page label. createHolder sets up the WebView and hides the separate zoom
 * controls. bindHolder writes the message text, the sent date and time, and the summary title,
 * when there is one, into an HTML string and loads it.
 */
package app.stocks.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.ZoomControls;

import app.resources.ViewIds;
import app.util.DateFormatter;

import eu.pelravex.mobilebanking.ui.stocks.messages.StocksMessageController;

import message.MessageRecord;

import java.util.List;

public final class MessageAdapter extends AbstractStockListAdapter
{
	private MessageHolder	templateHolder	= new MessageHolder();

	private StocksMessageController	messageSource	= null;

	/**
	 * The initial WebView scale, read from the first holder created. A value of 0 means it has not
	 * been read yet.
	 */
	private float				scale;

	private Context context4;
	

	
	public MessageAdapter(Context context, int textViewResourceId, List items)
	{
		super(context, textViewResourceId, items);

		context4 = context;
	}

	@Override
	protected ItemHolder createHolder(View convertView)
	{
		MessageHolder holder = new MessageHolder();
		holder.webView = (WebView) convertView.findViewById(ViewIds.stocks_messga_details_wv);
		// Uses the WebView's own built-in zoom, so the separate ZoomControls view is hidden just
		// below.
		holder.webView.getSettings().setBuiltInZoomControls(true);
		holder.webView.getSettings().setSupportZoom(true);
		holder.zoomControls = (ZoomControls) convertView.findViewById(ViewIds.messgae_zoom_controls);
		holder.zoomControls.setVisibility(View.GONE);
		holder.pageNumberText = (TextView) convertView.findViewById(ViewIds.stocks_messga_details_page_number);
		
		holder.webView.setWebViewClient(new WebViewClient());
		// Captured only once, so later holders do not overwrite the first reading.
		if (this.scale == 0)
		{
			this.scale = holder.webView.getScale();
		}
		// This client replaces the plain one set above, so MessageWebViewClient is the one in
		// effect.
		holder.webView.setWebViewClient(new MessageWebViewClient(this));
        return holder;
	}

	@Override
	protected void bindHolder(ItemHolder iHolder, Object object, int position, View rowView)
	{
		// The label reads position + 1 over the item count: position 0 of 4 shows "1/4".
		MessageRecord	message	= (MessageRecord) object;
		String			text;

		// title
		text = "<body><b><font color='#ffe2001a' size='3'>" + message.getMessageText() + "</b></font><br>";
		// details bodyText
		text += "<font size='2'>" + DateFormatter.format(message.getSentDate(), "dd.MM.yyyy") + " "
				+ DateFormatter.format(message.getSentDate(), "HH:mm") + "</font><br><br>";
		// body
		if (message.getSummary() != null)
		{
			// Adds the summary title only when a summary exists. Without one, the page shows just
			// the title and the date line.
			text += "<font size='3'>" + message.getSummary().getSummaryTitle() + "</font></body>";
		}

		((MessageHolder) iHolder).webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", "\u0102\u00a4bout:blank");
		((MessageHolder) iHolder).pageNumberText.setText((position + 1) + "/" + getCount());
	}

	public void setMessageSource(StocksMessageController messageSource)
	{
		this.messageSource = messageSource;
	}
}
