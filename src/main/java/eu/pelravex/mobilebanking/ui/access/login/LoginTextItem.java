/*
 * Form item for the login screen that wraps a labelled EditText with an optional icon. It keeps
 * the entered text cached in text, the input filters applied to the field, and the text watchers
 * attached to it. An ItemTextWatcher is attached at construction, so user edits notify the item
 * and run its validator. applyText detaches those watchers while it writes text programmatically.
 * Filters are collected in a list and reapplied as a whole array each time one is added.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItemType;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoginTextItem extends eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem{
	private ArrayList filters = new ArrayList();
	/**
	 * Holds the watchers that applyText detaches and reattaches. It stays null until the
	 * constructor registers the first watcher.
	 */
	private ArrayList watchers = null;

	protected ImageView secureImage;
	protected EditText editText;
	protected Drawable icon = null;
	/**
	 * Last value seen. It is compared with the field's current text in ItemTextWatcher to detect
	 * real changes.
	 */
	protected String text;
	protected Validator validator;
	protected LoginFormListener listener;

	private int maxLength = -1;
	private int state2 = -1;

	public LoginTextItem(ActivityContext c, String label, int id) {
		this(c, label, id, LayoutIds.pelravex_item_text_with_image_without_style);
	}

	private LoginTextItem(ActivityContext c, String l, int id, int layout) {
		super(c, l, id, layout);

		this.label = (l == null ? "" : l);
		this.text = "";

		this.valueView = (TextView) this.rootView.findViewById(ViewIds.item_text_text_view);
		this.valueView.setText(label);

		this.secureImage = (ImageView) this.rootView.findViewById(ViewIds.item_secure_image);

		// Field initialisers run after super() returns, so icon is still null here and the image
		// starts hidden until setIcon supplies a drawable.
		if (this.icon != null) {
			this.secureImage.setImageDrawable(this.icon);
		}
		else {
			this.secureImage.setVisibility(View.GONE);
		}

		this.editText = (EditText) this.rootView.findViewById(ViewIds.item_text_edit_text);

		// Only in landscape does the field get a hint, using the item's hint or else its label.
		if (this.host.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			eMobileBankingApp.getInstance();
			eMobileBankingApp.isEnabled();
			if (this.hint != null)
				this.editText.setHint(this.hint);
			else
				this.editText.setHint(this.label);
		}

		// watchers is still null at this point, so the empty initial text is set directly. The
		// watcher is registered only afterwards, so this initial set does not trigger it.
		applyText(text);
		editText.setId(this.id);

		ItemTextWatcher watcher = new ItemTextWatcher(this);

		if (watchers == null) {
			watchers = new ArrayList();
		}

		watchers.add(watcher);

		editText.addTextChangedListener(watcher);
	}

	/**
	 * Removes every registered watcher before writing and restores them afterwards, so
	 * programmatic text changes neither notify the item nor run its validator.
	 */
	private void applyText(CharSequence text) {
		if (watchers != null) {
			for (Iterator watcherIt = watchers.iterator(); watcherIt.hasNext();) {
				editText.removeTextChangedListener((TextWatcher) watcherIt.next());
			}

			setText(text);

			for (Iterator watcherIt = watchers.iterator(); watcherIt.hasNext();) {
				editText.addTextChangedListener((TextWatcher) watcherIt.next());
			}
		}
		else
			setText(text);
	}

	public final void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
		// Each call appends another length filter rather than replacing an earlier one, and every
		// filter in the list applies.
		addFilter(new InputFilter.LengthFilter(this.maxLength));
	}

	public final void setIcon(Drawable icon) {
		this.icon = icon;

		if (this.icon != null) {
			this.secureImage.setImageDrawable(icon);
			this.secureImage.setVisibility(View.VISIBLE);
		}
	}

	public final void addFilter(InputFilter filter) {
		this.filters.add(filter);

		// setFilters replaces the field's whole filter array, so the full list is rebuilt on every
		// add to keep earlier filters active.
		InputFilter[] f = (InputFilter[]) this.filters.toArray(new InputFilter[this.filters.size()]);
		this.editText.setFilters(f);
	}

	public final void setText(CharSequence text) {
		// The text must not be null, because toString is called on it. The caret is then moved to
		// the end of the new text.
		this.text = text.toString();
		this.editText.setText(text);
		this.editText.setSelection(this.editText.getText().length());
	}

	@Override
	public final void setEnabled(boolean enabled) {
		editText.setEnabled(enabled);
		// Focus is toggled together with the enabled state, so a disabled field cannot be focused
		// by key or touch.
		editText.setFocusable(enabled);
		editText.setFocusableInTouchMode(enabled);
	}

	public final EditText getEditText() {
		return this.editText;
	}

	@Override
	public final void setHint(String hint) {
		super.setHint(hint);

		eMobileBankingApp.getInstance();
		eMobileBankingApp.isEnabled();
		this.editText.setHint(hint);
	}

	@Override
	public final String getValue() {
		// Reads the live field contents rather than the cached text.
		return this.editText.getText().toString();
	}

	@Override
	public final void refresh() {
		this.editText.requestFocus();
	}

	@Override
	public final FormItemType getType() {
		return FormItemType.FormItem_Text;
	}
}
