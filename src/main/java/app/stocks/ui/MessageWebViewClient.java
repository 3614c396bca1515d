/*
 * WebViewClient attached to each message WebView by MessageAdapter. It keeps a reference to that
 * adapter and does nothing when a page finishes loading.
 */
package app.stocks.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MessageWebViewClient extends WebViewClient
{
    final MessageAdapter adapter;

    MessageWebViewClient(MessageAdapter adapter)
    {
        super();

        this.adapter = adapter;
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
    }
}
