/*
 * Dialog view for a loyalty message. onViewRefresh inflates the message layout into the body
 * container. buildContent then finds the title, text and web views, shows the current message, and
 * adds a footer with previous and next buttons and a counter. All text comes from the
 * LoyaltyMessageDetailsForm controller. The paging listeners change index here, pass it to the
 * form, select the message and call showMessage again.
 */
package app.loyalty.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util.StringUtils;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;

import java.util.ArrayList;

public class LoyaltyMessageDetailsFragment extends BankingFragmentBase
{
  protected TextView counterView = null;
  protected ImageView previousButton = null;
  protected ImageView nextButton = null;
  protected TextView titleView = null;
  protected TextView textView = null;
  protected WebView webView = null;
  protected ViewFlipper flipper = null;
  protected LinearLayout container2 = null;
  /**
   * Refreshed from the form in buildCounterText; the paging listeners read its size and records.
   */
  protected ArrayList messages = null;
  /**
   * Zero-based position, shown as index + 1 in the counter.
   */
  protected int index = 0;
  protected boolean flag = false;

  /**
   * Reloads messages and index from the form before formatting. index + 1 is summed as numbers
   * before concatenation, so index 2 of 5 messages gives "3 / 5".
   */
  private String buildCounterText()
  {
    messages = getMessageForm().getMessages();
    index = getMessageForm().getIndex();
    return index + 1 + " / " + messages.size();
  }

  protected final void showMessage()
  {
    final String title = getMessageForm().getTitle();
    final String plainText = getMessageForm().getPlainText();
    final String htmlText = getMessageForm().getHtmlText();

    // When the title and both texts are empty, nothing is changed, and the previous content stays
    // on screen.
    if (StringUtils.isNotEmpty(title) || StringUtils.isNotEmpty(plainText) || StringUtils.isNotEmpty(htmlText))
    {
      titleView.setVisibility(View.VISIBLE);
      titleView.setText(title);

      // HTML takes precedence over plain text; the view not chosen is hidden.
      if (StringUtils.isNullOrEmpty(htmlText))
      {
        webView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(plainText);
      }
      else
      {
        textView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // The background is set to the theme's transparent colour before the HTML is loaded with
        // no base URL.
        webView.setBackgroundColor(ResourceHelper.getThemeColor(getActivity(), AttrIds.transparent_color));
        webView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", "About:blank");
      }

      // Asks the container to redraw after the visibility switch.
      container2.postInvalidate();

      // counterView is still null on the first buildContent, which sets the counter itself after
      // adding the footer.
      if (counterView != null)
      {
        counterView.setText(buildCounterText());
      }
    }
  }

  protected final LoyaltyMessageDetailsForm getMessageForm()
  {
    return (LoyaltyMessageDetailsForm) getBankingForm();
  }

  @Override
  protected final void onViewRefresh(boolean isCloseButtonNeeded) throws CodedException
  {
    super.onViewRefresh(isCloseButtonNeeded);

    // Kept in container2 so showMessage and the listeners can redraw and animate it.
    container2 = (LinearLayout) getBodyContainer();
    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
        LayoutIds.pelravex_message_dialog_layout, null);

    container2.addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  @Override
  protected final BaseController createController(Bundle bundle)
  {
    return new LoyaltyMessageDetailsForm(bundle);
  }

  @Override
  protected final void buildContent(BuildReason reason)
  {
    setTitleText(ResourceHelper.getString(StringIds.IDS_MESSAGE_VIEW_TITLE));

    titleView = (TextView) findView(ViewIds.message_dialog_content_label);
    textView = (TextView) findView(ViewIds.message_dialog_content_text);
    webView = (WebView) findView(ViewIds.message_dialog_content_webview);
    // Needs container2 from onViewRefresh, which must have run first.
    showMessage();
    // The footer bar is added only when its button is missing, so rebuilding does not add a second
    // bar.
    if (findView(ViewIds.loyalty_msg_details_left_btn) == null)
    {
      ((LinearLayout) getFooterContainer()).addView((RelativeLayout) LayoutInflater.from(getActivity()).inflate(
          LayoutIds.mobilebanking_loyalty_message_details_bottom_bar, null), new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    previousButton = (ImageView) findView(ViewIds.loyalty_msg_details_left_btn);
    // Each listener holds this fragment and changes its index directly.
    previousButton.setOnClickListener(new PreviousMessageClickListener(this));

    nextButton = (ImageView) findView(ViewIds.loyalty_msg_details_right_btn);
    nextButton.setOnClickListener(new NextMessageClickListener(this));

    counterView = (TextView) findView(ViewIds.loyalty_msg_details_textview);
    counterView.setText(buildCounterText());

  }

  @Override
  public final int getWindowId()
  {
    return 55;
  }

  @Override
  protected final int getLayoutId()
  {
    return LayoutIds.loyalty_message_details_form_layout;
  }
}
