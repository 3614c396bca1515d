/*
 * Helpers that fill list-row views: label formatting that returns "" for a missing value, text
 * setting that hides empty TextViews, and icon selection that resolves theme attributes. In icon
 * lookups an attribute id of 0 or -1 means none, which hides the image or switches to a fallback.
 * Static methods need no state; instance methods use the context passed to the deprecated
 * constructor for theme lookups.
 */
package app.messages2;

import app.util.ResourceHelper;
import app.util.StringUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Klasa pomocnicza ustawiająca teksty, kolory i ikony w widokach
 */
public final class ViewHelper {
    protected Context context;

    @Deprecated
    public ViewHelper(Context context) {
        this.context = context;
    }

    /**
     * A null or empty value yields "" instead of a bare "Label: "; otherwise the resolved label
     * string is joined with ": ".
     */
    public static String formatLabelResource(int labelId, String value) {
        if (value == null || value.equals("")) {
            return "";
        }
        return ResourceHelper.getString(labelId) + ": " + value;
    }

    /**
     * For example, ("Amount", "10") gives "Amount: 10", and ("Amount", null) gives "".
     */
    public static String formatLabel(String label, String value) {
        if (value == null || value.equals("")) {
            return "";
        }
        return label + ": " + value;
    }

    /**
     * Does nothing when no view has that id.
     */
    public static void setTextColor(View view, int viewId, int color) {
        TextView textView = (TextView) view.findViewById(viewId);
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public static void setTextById(View view, int viewId, String text) {
        setTextOrHide(text, (TextView) view.findViewById(viewId));
    }

    private static void setTextOrHide(String text, TextView textView) {
        if (StringUtils.isNullOrEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    /**
     * Plain concatenation, so a null argument appears as the text "null": (null, "x") gives "null
     * x".
     */
    public static String joinWithSpace(String text1, String text2) {
        return text1 + " " + text2;
    }

    /**
     * Attribute ids 0 and -1 hide the image; any other id makes it visible and loads the theme
     * resource it resolves to.
     */
    public final void setIcon(int attrId, View view, int imageViewId) {
        ImageView imageView = (ImageView) view.findViewById(imageViewId);
        if (attrId == 0 || attrId == -1) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(ResourceHelper.getThemeResourceId(this.context, attrId));
    }

    /**
     * The sign alone picks the color: -0.5 takes the negative color, while 0.0 and above take the
     * positive one. The color is set even when empty text hides the view.
     */
    public final void setAmountText(View view, int textViewId, double amount, String text,
            int positiveColorAttrId, int negativeColorAttrId) {
        TextView textView = (TextView) view.findViewById(textViewId);
        boolean negative = amount < 0.0d;
        setTextOrHide(text, textView);
        if (negative) {
            textView.setTextColor(ResourceHelper.getThemeColor(this.context, negativeColorAttrId));
        } else {
            textView.setTextColor(ResourceHelper.getThemeColor(this.context, positiveColorAttrId));
        }
    }

    /**
     * Looks up the attribute "ic_dynamic_list_" + typeKey, for example "fx" gives
     * "ic_dynamic_list_fx". An empty key or an unresolved attribute falls back to
     * advancedDefaultIo; if that is also 0 or -1, the image is left unchanged rather than hidden.
     */
    public final void setIconByKey(String typeKey, int advancedDefaultIo, View view, int imgId) {
        if (StringUtils.isNullOrEmpty(typeKey)) {
            if (advancedDefaultIo == -1 || advancedDefaultIo == 0) {
                return;
            }
            setIcon(advancedDefaultIo, view, imgId);
            return;
        }
        int typeAttrId = ResourceHelper.getAttrIdentifier(this.context,
                "ic_dynamic_list_" + typeKey);
        if (typeAttrId == -1 || typeAttrId == 0) {
            if (advancedDefaultIo != -1 && advancedDefaultIo != 0) {
                setIcon(advancedDefaultIo, view, imgId);
            }
        } else {
            setIcon(typeAttrId, view, imgId);
        }
    }

    /**
     * The lowercased name is resolved as an attr in the app package; Resources.getIdentifier
     * returns 0 when nothing matches, which makes setIcon hide the image.
     */
    public final void setIconByName(String name, View view, int imgId) {
        setIcon(this.context.getResources().getIdentifier(name.toLowerCase(), "attr",
                this.context.getPackageName()), view, imgId);
    }

    /**
     * The default is resolved first; an empty key or an unresolved key uses it when it exists,
     * otherwise the image is left unchanged.
     */
    public final void setIconByKeys(String key, String defaultKey, View view, int imageViewId) {
        int defaultIconId = ResourceHelper.getAttrIdentifier(this.context, defaultKey);
        boolean hasDefaultIcon = defaultIconId != -1 && defaultIconId != 0;
        if (StringUtils.isNullOrEmpty(key)) {
            if (hasDefaultIcon) {
                setIcon(defaultIconId, view, imageViewId);
                return;
            }
            return;
        }
        int keyAttrId = ResourceHelper.getAttrIdentifier(this.context, key);
        if (keyAttrId == -1 || keyAttrId == 0) {
            if (hasDefaultIcon) {
                setIcon(defaultIconId, view, imageViewId);
            }
        } else {
            setIcon(keyAttrId, view, imageViewId);
        }
    }

    /**
     * Same fallback as setIconByKey, except that iconKey is used directly as the attribute name
     * with no prefix.
     */
    public final void setIconWithFallback(String iconKey, int defaultAttrId, View view,
            int imageViewId) {
        if (StringUtils.isNullOrEmpty(iconKey)) {
            if (defaultAttrId == -1 || defaultAttrId == 0) {
                return;
            }
            setIcon(defaultAttrId, view, imageViewId);
            return;
        }
        int keyAttrId = ResourceHelper.getAttrIdentifier(this.context, iconKey);
        if (keyAttrId == -1 || keyAttrId == 0) {
            if (defaultAttrId != -1 && defaultAttrId != 0) {
                setIcon(defaultAttrId, view, imageViewId);
            }
        } else {
            setIcon(keyAttrId, view, imageViewId);
        }
    }
}
