/*
 * Reads a DynamicElement's post id, post fields, label and post param once, in the constructor,
 * and inflates a confirm button that shows the label. The PostData getters hand those values out.
 * The caller attaches a click listener and places the button taken from getButton(); the item
 * holds no click handling of its own.
 */
package app.form4;

import app.form.actions.PostData;
import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.resources.LayoutIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;

public final class FormButtonItem implements PostData {

	private DynamicElement form;
	private String postId;
	private String[] postFields;
	private String label;
	private String postParam;

	private Button button;

	public FormButtonItem(DynamicElement form, ActivityContext ctx) {
		this.form = form;
		// Each parameter is optional: when getParameter returns null the matching field stays
		// null, so the PostData getters can return null.
		ParameterValue postIdParam = form.getParameter(ParameterName.POST_ID);
		if (postIdParam != null) {
			postId = postIdParam.getValue();
		}
		ParameterValue postFieldsParam = form.getParameter(ParameterName.POST_FIELDS);
		if (postFieldsParam != null) {
			postFields = postFieldsParam.getArray();
		}
		ParameterValue labelParam = form.getParameter(ParameterName.LABEL);
		if (labelParam != null) {
			label = labelParam.getValue();
		}
		ParameterValue postParamParam = form.getParameter(ParameterName.POST_PARAM);
		if (postParamParam != null) {
			postParam = postParamParam.getValue();
		}
		LayoutInflater inflater = (LayoutInflater) ctx.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The button is inflated with a null parent, so it has no layout params until the caller
		// adds it to a container.
		this.button = (Button)inflater.inflate(LayoutIds.pelravex_item_confirm_button, null);
		button.setText(label);
	}

	@Override
	public String getPostId() {
		return postId;
	}

	@Override
	public String getPostParam() {
		return postParam;
	}

	@Override
	public String[] getPostFields() {
		return postFields;
	}

	public DynamicElement getForm() {
		return form;
	}

	public void setClickListener(View.OnClickListener listener) {
		button.setOnClickListener(listener);
	}

	public Button getButton() {
		return button;
	}
}
