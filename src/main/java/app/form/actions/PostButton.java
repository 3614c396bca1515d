/*
 * Builds a form button from a dynamic element and holds the post id, field list and parameter the
 * form needs when the button is used, exposed through PostData. Any absent parameter makes the
 * matching getter return null. When ICON_ID is given, the button shows that themed icon at its
 * start edge and no text.
 */
package app.form.actions;

import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.model.FormView;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.form.items.ButtonFormItem;

public final class PostButton implements PostData {

    private ButtonFormItem button;
    private String iconId;
    private String label;

    private String postId;

    private String[] postFields;
    private String postParam;

    public PostButton(DynamicElement element, FormView formView, int globalIdx) {
        ParameterValue param = element.getParameter(ParameterName.LABEL);
        if (param != null) {
            label = param.getValue();
        }

        param = element.getParameter(ParameterName.ICON_ID);
        if (param != null) {
            iconId = param.getValue();
        }

        param = element.getParameter(ParameterName.POST_ID);
        if (param != null) {
            postId = param.getValue();
        }

        param = element.getParameter(ParameterName.POST_FIELDS);
        if (param != null) {
            postFields = param.getArray();
        }

        param = element.getParameter(ParameterName.POST_PARAM);
        if (param != null) {
            postParam = param.getValue();
        }

        // The label may be null here when LABEL was absent.
        button = new ButtonFormItem(formView, label, globalIdx);
        if (iconId != null) {
            // ICON_ID names a theme attribute, which is resolved to a drawable resource id for the
            // current context.
            int id = ResourceHelper.getThemeAttrResourceId(formView.getContext(), iconId);
            // The icon goes in the left slot only; top, right and bottom get 0, meaning no
            // drawable.
            button.getButton().setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
            // Text is cleared so the icon stands alone, even when a label was given.
            button.getButton().setText("");
        }
    }

    @Override
    public final String getPostId() {
        return postId;
    }

    @Override
    public final String getPostParam() {
        return postParam;
    }

    @Override
    public final String[] getPostFields() {
        return postFields;
    }


    public final void setDisplayMode(int mode) {
        // The mode goes straight to setVisibility, for example View.GONE to hide the button.
        button.setVisibility(mode);
    }


    public final ButtonFormItem getButton() {
        return button;
    }
}
