/*
 * Wraps a TextWithIconItem as a numeric text form field. Its icon is shown only when an Action is
 * given, and tapping it hands that action to the form view through ButtonClickListener. The
 * constructor reads LABEL, VISIBLE, STR_VALUE and ALLOW_EMPTY, builds the item, then applies the
 * read-only state, numeric input type, input filters and visibility. Values are read back from the
 * widget, not from the stored value field.
 */
package app.form3;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import app.contacts.Action;
import model.Record;
import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.inputs.InputFilterSetup;
import app.form.model.FormView;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextWithIconItem;
import eu.pelravex.base.system.exceptions.CodedException;

public final class TextField extends BaseFormItem {
	private String label;
	private boolean visible = true;
	/**
	 * Initial text, empty unless STR_VALUE is given. setValue also updates it, but reads go to
	 * textItem.
	 */
	private String value = "";
	/**
	 * Package-visible so ButtonClickListener can refresh it.
	 */
	TextWithIconItem textItem;

	@Override
	public final String getValue() {
		return textItem.getValue();
	}

	@Override
	protected final void readFields(DynamicElement element) throws CodedException {
		super.readFields(element);

		ParameterValue param = element.getParameter(ParameterName.LABEL);
		if (param != null)
			label = param.getValue();

		param = element.getParameter(ParameterName.VISIBLE);
		if (param != null) {
			visible = param.isNonZero();
		}

		param = element.getParameter(ParameterName.STR_VALUE);
		if (param != null)
			value = param.getValue();

		param = element.getParameter(ParameterName.ALLOW_EMPTY);
		if (param != null) {
			allowEmpty = param.isNonZero();
		}

	}

	@Override
	public final void applyRestrictions(Record record, boolean forRawContent) throws CodedException {
		super.applyRestrictions(record, forRawContent);
	}

	@Override
	public final void setValue(String value) {
		this.value = value;
		textItem.setText(this.value);
	}

	@Override
	public final String getDisplayValue() {
		// Strips every space; for example, "12 345" becomes "12345".
		return textItem.getValue().replace(" ", "");
	}

	@Override
	public final String validate() {
		// Counts raw characters, so a value of only spaces passes. The message uses the widget's
		// label.
		final int length = textItem.getValue().length();

		return (!allowEmpty && length == 0) ? ResourceHelper.getFormattedString(StringIds.IDS_EMPTY_FIELD, new String[] { textItem.getLabel() })
				: null;
	}

	@Override
	public final FormItem getItem() {
		return textItem;
	}

	public TextField(DynamicElement element, final FormView appContext, final Action action, ActionDescriptor actionInfo, int labelId)
			throws CodedException {
		super(element);
		// Cleared before readFields, so the field is required unless ALLOW_EMPTY turns that off.
		allowEmpty = false;
		readFields(element);
		// The icon is loaded from the theme only when an action is given.
		Drawable icon = action != null ? ResourceHelper.getThemeDrawable(appContext.getContext(), AttrIds.id_add_recipient) : null;

		textItem = new TextWithIconItem(appContext, label, value, icon, labelId);
		bindInfo(appContext, actionInfo);

		textItem.setOnIconClickListener(new ButtonClickListener(this, appContext, action));

		textItem.setEnabled(!readonly);
		// Every text field built here gets the numeric input type.
		textItem.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Input filters are configured only for editable fields.
		if (!readonly)
			InputFilterSetup.configure(textItem);
		if (!visible)
			textItem.setVisibility(View.GONE);
		// Without an icon, the icon view is hidden if the item has one.
		if (icon == null) {
			ImageView iconView = textItem.getIcon();
			if (iconView != null)
				iconView.setVisibility(View.GONE);
		}
	}
}
