/*
 * Keeps one message page's WebView, its hidden zoom controls and the page-number label.
 */
package app.stocks.ui;

import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ZoomControls;

public final class MessageHolder implements ItemHolder
{
    public WebView webView = null;

    public ZoomControls zoomControls;

    public TextView pageNumberText = null;
}
