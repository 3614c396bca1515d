/*
 * Details screen that shows one message's HTML in a WebView and lets the user step through a set
 * of messages with left and right arrows. The controller's messageIds map integer positions to
 * message ids; getMessageData finds the position of the shown id on first use. The click listeners
 * change position, hand the new id to the controller and call refresh to update the "n / total"
 * counter. buildContent uses webView and bottomBar, which only onViewRefresh assigns.
 */
package app.messagedetails;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingFragment;

import java.util.Iterator;
import java.util.Map;

public class MessageDetailsFragment extends BankingFragment
{
  protected WebView webView;
  LinearLayout contentLayout;
  protected LinearLayout bottomBar;
  protected TextView counterText;
  protected ImageView leftButton;
  protected ImageView rightButton;
  protected int position;
  private MessageDetailsData data;

  public MessageDetailsFragment()
  {
    webView = null;
    bottomBar = null;
    counterText = null;
    leftButton = null;
    rightButton = null;
    position = 0;
    data = null;
  }

  // id of the message at the current position
  String getCurrentMessageId()
  {
    // The lookup uses the boxed position, so the map's keys have to be the positions 0 to count-1
    // that the arrows cycle through.
    return (String)getMessageData().getMessageIds().get(position);
  }

  @Override
  protected final void onViewRefresh(boolean visible)
    throws CodedException
  {
    super.onViewRefresh(visible);
    contentLayout = (LinearLayout)findView(ViewIds.message_base_content_webview_layout);
    webView = (WebView)findView(ViewIds.message_base_content_webview);
    bottomBar = (LinearLayout)findView(ViewIds.message_base_bottom_control_bar);
  }

  @Override
  protected final BaseController createController(Bundle bundle)
  {
    return new MessageDetailsData(bundle);
  }

  @Override
  protected void buildContent(BuildReason buildReason)
  {
    setTitleText(ResourceHelper.getString(StringIds.IDS_MESSAGE_DETAILS_WINDOW_TITLE));
    String str = getMessageData().getHtmlContent();
    if (str != null)
    {
      // Base URL null, MIME type text/html in UTF-8; the last argument is the history URL.
      webView.loadDataWithBaseURL(null, str, "text/html", "utf-8", "About:blank");
      RelativeLayout bottomBarLayout = (RelativeLayout)LayoutInflater.from(getActivity()).inflate(LayoutIds.message_base_details_bottom_bar, null);
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height for the inflated bar.
      bottomBar.addView(bottomBarLayout, new ViewGroup.LayoutParams(-1, -2));
      leftButton = ((ImageView)findView(ViewIds.message_base_details_left_btn));
      rightButton = ((ImageView)findView(ViewIds.message_base_details_right_btn));
      // With a single message both arrows become INVISIBLE (4), so they keep their space in the
      // layout but cannot be seen.
      if (getCount() == 1)
      {
        leftButton.setVisibility(4);
        rightButton.setVisibility(4);
      }
      counterText = ((TextView)findView(ViewIds.message_base_details_textview));
      updateCounter();
      leftButton.setOnClickListener(new PreviousClickListener(this));
      rightButton.setOnClickListener(new NextClickListener(this));
    }
  }

  @Override
  public final int getWindowId()
  {
    return 246;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle)
  {
    container = ((ViewGroup)inflater.inflate(LayoutIds.message_base_details_layout, null));
    initControllerView(bundle);
    return container;
  }

  protected void updateCounter()
  {
    // position + 1 is added as numbers before the string join, so with position 0 of 3 the text
    // reads "1 / 3".
    counterText.setText(position + 1 + " / " + getCount());
  }

  protected final MessageDetailsData getMessageData()
  {
    // The search below runs only on this first call, so position is taken from the controller's id
    // just once.
    if (data == null)
    {
      data = ((MessageDetailsData)getBankingController());
	  MessageDetailsData details = data;  
      Map map = details.getMessageIds();
      Iterator iterator = map.keySet().iterator();
	  int i = 0, k = 0;	
	  // find the position of the shown message
	  while(iterator.hasNext() && (k==0))  
      {
		// Keys are unboxed from Integer; a key of another type throws ClassCastException here.
		int l = ((Integer)iterator.next());	
        if (((String)map.get(l)).equals(details.getParameterId()))
        {
		  i = l;	
          k = 1;
        }
      }
	  position = i;
	}    
	
    return data;
  }

  protected final int getCount()
  {
    return getMessageData().getMessageIds().size();
  }

  protected final void refresh()
  {
    updateCounter();
    // postInvalidate requests a redraw of the content area and may be called from a thread other
    // than the UI thread.
    contentLayout.postInvalidate();
  }
}
