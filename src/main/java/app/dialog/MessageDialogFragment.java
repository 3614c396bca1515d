/*
 * Shows a MessageDialogForm as a dialog screen. onViewRefresh inflates the message layout into the
 * body container and adds one button view per ActionButton the form holds. buildContent fills the
 * title, the label, and either the HTML web view or the plain text view from the form's fields.
 * The fragment makes its own controller as a MessageDialogForm from the bundle, which is what lets
 * both methods cast getBankingForm to that type.
 */
package app.dialog;

import app.util.ResourceHelper;
import app.util.StringUtils;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;

public class MessageDialogFragment
        extends BankingFragmentBase {

    @Override
    protected void onViewRefresh(boolean attached) throws CodedException {
        super.onViewRefresh(attached);
        ViewGroup content = getBodyContainer();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        //noinspection ConstantConditions
        ViewGroup v = (ViewGroup) inflater.inflate(LayoutIds.pelravex_message_dialog_layout,
                null);
        // With a null parent at inflation the root's own size attributes are dropped, so full
        // width and wrapped height are given here when adding it.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        content.addView(v, params);

        if (hasController()) {
            MessageDialogForm form = (MessageDialogForm) getBankingForm();
            // createButton inflates a new Button on every pass, with the ActionButton's label and
            // listener already applied.
            for (Object button : form.getButtons()) {
                Button cButton = ((ActionButton) button).createButton(getActivity());
                addButtonView(cButton);
            }
        }
    }

    @Override
    protected BaseController createController(Bundle bundle) {
        return new MessageDialogForm(bundle);
    }

    @Override
    protected void buildContent(BuildReason reason) {
        if (hasController()) {
            MessageDialogForm form = (MessageDialogForm) getBankingForm();

            if (!StringUtils.isNullOrEmpty(form.title)) {
                setTitleText(form.title);
            }

            String text = form.text;
            String label = form.label;

            LinearLayout content = (LinearLayout) findView(ViewIds.pelravex_message_dialog_layout);

            // Only null text, null label and empty html together hide the block; an empty string
            // for text or label still counts as content. INVISIBLE keeps the block's space in the
            // layout.
            if (text == null && label == null && !form.hasHtml()) {
                content.setVisibility(View.INVISIBLE);

            } else {
                content.setVisibility(View.VISIBLE);
                TextView labelView = (TextView) findView(ViewIds.message_dialog_content_label);

                if (form.label != null) {
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setText(form.label);

                } else {
                    labelView.setVisibility(View.GONE);
                }
                WebView webView = (WebView) findView(ViewIds.message_dialog_content_webview);
                TextView textView = (TextView) findView(ViewIds.message_dialog_content_text);
                // When html is non-empty the web view is shown and the text view is left as
                // inflated; otherwise the text view shows form.text, which may be null.
                if (form.hasHtml()) {
                    webView.setVisibility(View.VISIBLE);
                    webView.setBackgroundColor(Color.TRANSPARENT);
                    // On API 11 and later the layer type is reset and the background is set again
                    // from the theme's transparent colour attribute, replacing the
                    // Color.TRANSPARENT set just above.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        webView.setLayerType(View.LAYER_TYPE_NONE, null);
                        webView.setBackgroundColor(ResourceHelper.getThemeColor(getActivity(), AttrIds.transparent_color));
                    }
                    // The html string is loaded as page source with no base URL, declared as UTF-8
                    // HTML.
                    webView.loadDataWithBaseURL(null, form.html, "text/html", "utf-8", null);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(form.text);
                }
            }
            // postInvalidate asks for a redraw after the visibility changes and may be called from
            // any thread.
            content.postInvalidate();

        }
    }

    @Override
    public int getWindowId() {
        // Returns 0, the same number the form passes to its WindowDescription.
        return 0;
    }
}
