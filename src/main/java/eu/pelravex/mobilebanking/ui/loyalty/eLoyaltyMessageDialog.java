/*
 * Dialog that shows one loyalty message at a time from LoyaltyMessageModel. onViewRefresh inflates
 * the message layout into the form layout and keeps that form layout as container. onStateChanged
 * copies the model's messages and index, fills the title and either the subtitle text or an HTML
 * body, adds the arrow bar once and attaches fresh listeners. Those listeners change index and the
 * model's selection, then call showMessage to refresh the counter, title and subtitle.
 */
package eu.pelravex.mobilebanking.ui.loyalty;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

import java.util.ArrayList;

public class eLoyaltyMessageDialog extends eMobileBankingForm {

  protected TextView counterView = null;
  protected ImageView prevButton = null;
  protected ImageView nextButton = null;
  protected TextView titleView = null;
  protected TextView subtitleView = null;
  protected WebView webView = null;
  protected ViewFlipper flipper = null;
  protected LinearLayout container = null;
  /**
   * This is the model's own list, not a copy, so refills in LoyaltyMessageModel.showForm show up
   * here.
   */
  protected ArrayList messages = null;
  /**
   * Kept in step with the model's index by both navigation listeners.
   */
  protected int index = 0;
  protected boolean loaded = false;

  /**
   * Only the counter and the two text views are updated here; the WebView content and all
   * visibilities stay as they were.
   */
  protected final void showMessage() {
    String title = ((LoyaltyMessageModel) getBankingForm()).getTitle();
    String subtitle = ((LoyaltyMessageModel) getBankingForm()).getSubtitle();
    
    // The counter is 1-based: index 0 of 3 messages shows (1/3).
    this.counterView.setText("(" + (this.index + 1) + "/" + this.messages.size() + ")");
    this.titleView.setText(title);
    this.subtitleView.setText(subtitle);
    this.container.postInvalidate();
  }

  @Override
  protected final void onStateChanged(final BuildReason state) {
    setTitle(ResourceHelper.getString(StringIds.IDS_MESSAGE_VIEW_TITLE));
    String title = ((LoyaltyMessageModel) getBankingForm()).getTitle();
    String subtitle = ((LoyaltyMessageModel) getBankingForm()).getSubtitle();
    String webContent = ((LoyaltyMessageModel) getBankingForm()).getBody();
    this.messages = ((LoyaltyMessageModel) getBankingForm()).getMessages();
    this.index = ((LoyaltyMessageModel) getBankingForm()).getIndex();
    // This lookup needs the dialog layout that onViewRefresh inflated to already be in the view
    // tree.
    LinearLayout layout = (LinearLayout) this.findViewById(ViewIds.pelravex_message_dialog_layout);
    // With neither title nor subtitle the content layout keeps its default visibility, and
    // titleView and subtitleView are only looked up so that navigation can refresh them.
    if ((title == null) && (subtitle == null)) {
      this.titleView = (TextView) this.findViewById(ViewIds.message_dialog_content_label);
      this.subtitleView = (TextView) this.findViewById(ViewIds.message_dialog_content_text);
    } else {
      layout.setVisibility(View.VISIBLE);
      this.titleView = (TextView) this.findViewById(ViewIds.message_dialog_content_label);
      this.subtitleView = (TextView) this.findViewById(ViewIds.message_dialog_content_text);
      this.webView = (WebView) this.findViewById(ViewIds.message_dialog_content_webview);
      this.titleView.setVisibility(View.VISIBLE);
      this.titleView.setText(title);
      // An empty body shows the plain subtitle. Otherwise the body is rendered as HTML in the
      // WebView with a transparent background, and the subtitle view is left at its layout
      // default.
      if (StringUtils.isNullOrEmpty(webContent)) {
        this.subtitleView.setVisibility(View.VISIBLE);
        this.subtitleView.setText(subtitle);
      } else {
        this.webView.setVisibility(View.VISIBLE);
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        // The HTML is loaded as UTF-8 with a null base URL, so relative links in the body have no
        // base to resolve against.
        this.webView.loadDataWithBaseURL(null, webContent, "text/html", "utf-8", "\u0102\u00a4bout:blank");
      }
      layout.postInvalidate();
    }
    LinearLayout buttonBar = (LinearLayout) this.getBottomControlBar();
    LayoutInflater inflater = LayoutInflater.from(this);
    // The bottom bar is inflated on the first state change only; later calls reuse it.
    if (this.findViewById(ViewIds.loyalty_msg_details_left_btn) == null) {
      View view = inflater.inflate(LayoutIds.mobilebanking_loyalty_message_details_bottom_bar, null);
      buttonBar.addView((RelativeLayout) view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    // The buttons are fetched again and get new listeners on every state change; each
    // setOnClickListener call replaces the earlier listener.
    this.prevButton = (ImageView) this.findViewById(ViewIds.loyalty_msg_details_left_btn);
    this.prevButton.setBackgroundResource(ResourceHelper.getThemeResourceId(this, AttrIds.ic_balance_summary_left_arrow));
    this.prevButton.setOnClickListener(new LoyaltyPreviousListener(this));
    this.nextButton = (ImageView) this.findViewById(ViewIds.loyalty_msg_details_right_btn);
    this.nextButton.setBackgroundResource(ResourceHelper.getThemeResourceId(this, AttrIds.ic_balance_summary_right_arrow));
    this.nextButton.setOnClickListener(new LoyaltyNextListener(this));
    this.counterView = (TextView) this.findViewById(ViewIds.loyalty_msg_details_textview);
    // Same 1-based counter format as showMessage.
    this.counterView.setText("(" + (this.index + 1) + "/" + this.messages.size() + ")");

  }

  @Override
  protected final void onViewRefresh(boolean isEntire) {
    // super runs first, so the form layout exists before it is taken as container.
    super.onViewRefresh(isEntire);
    this.container = (LinearLayout) this.getFormLayout();
    LayoutInflater inflater = LayoutInflater.from(this);
    // The layout is inflated without a parent, so its size comes from the LayoutParams given to
    // addView. Each call adds one more copy to the form layout.
    LinearLayout linearLayout = (LinearLayout) inflater.inflate(LayoutIds.pelravex_message_dialog_layout, null);
    this.container.addView(linearLayout, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.FILL_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public final int getWindowId() {
    // 55 is the same id LoyaltyMessageModel.getWindowDescription reports.
    return 55;
  }

}
