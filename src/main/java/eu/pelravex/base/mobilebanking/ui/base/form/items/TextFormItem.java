/*
 * Form row with a label, an EditText and an info button. Text set from code goes through
 * setTextInternal, which detaches every registered watcher, writes the text, runs the validators
 * and reattaches the watchers. Text typed by the user reaches TextItemWatcher, which records it in
 * info, marks the item changed and revalidates. info therefore starts as the constructor's text
 * and then tracks the field content; isMandatory, RequiredTextValidator and
 * InfoDialogClickListener all read it. Filters and watchers are kept in lists, so each addition
 * extends those already set instead of replacing them.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.text.GetChars;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Pole tekstowe posiadajace dodatkowy podpis i edytor tekstowy.<br>
 * Uwagi:<br>
 * - ograniczone do tekstow o dlugosci od-do - wtedy poprawnosc sprawdza<br>
 * implementacja TextValidatora (ew. nowa implementacja)<br>
 * - zapisuje sie przy kazdej zmianie tekstu<br>
 */
public final class TextFormItem extends FormItem implements EditableFormItem {
	/**
	 * Starts as the constructor's info argument, with null turned into "", and is then overwritten
	 * by setText and TextItemWatcher.
	 */
	protected String info;
	protected EditText editText;
	protected TextItemListener listener;
	protected ImageView infoButton;
	/**
	 * Every filter added stays in this list, because EditText.setFilters replaces the whole array
	 * each time.
	 */
	private ArrayList filters = new ArrayList();
	/**
	 * Null until the first addTextWatcher call; setTextInternal treats null as having no watchers.
	 */
	private ArrayList watchers = null;
	/**
	 * -1 means no limit has been set.
	 */
	private int lengthLimit = -1;
	/**
	 * Raw list of TextValidator objects. When it is null, showWarning returns null without calling
	 * applyState.
	 */
	protected List validators;
	/**
	 * Both validators are created with the item, but showWarning runs them only once they are in
	 * validators.
	 */
	protected LengthTextValidator lengthValidator = new LengthTextValidator(this);
	protected RequiredTextValidator requiredValidator = new RequiredTextValidator(this);
	/**
	 * A null bound means no check; LengthTextValidator reads both bounds.
	 */
	Integer minLength;
	Integer maxLength;

	public TextFormItem(ActivityContext host, String label, String info,
			int id) {
		this(host, label, info, id, LayoutIds.pelravex_item_text_without_style);
	}

	private TextFormItem(ActivityContext host, String label, String info,
			int id, int layout) {
		super(host, label, id, layout);
		// Null label and info become "", so later length checks and setText calls never receive
		// null from here.
		this.label = label == null ? "" : label;
		this.info = info == null ? "" : info;
		this.valueView = (TextView) rootView.findViewById(ViewIds.item_text_text_view);
		setLabel(this.label);
		this.editText = (EditText) rootView.findViewById(ViewIds.item_text_edit_text);
		this.infoButton = (ImageView) rootView.findViewById(ViewIds.item_text_show_all);
		// Hints are set here only when the orientation value equals 2; a hint already set wins
		// over the label.
		if (this.host.getContext().getResources().getConfiguration().orientation == 2) {
			eMobileBankingApp.getInstance();
			eMobileBankingApp.isEnabled();
			if (hint != null) {
				editText.setHint(hint);
			} else {
				editText.setHint(this.label);
			}
		}
		// Runs before addTextWatcher and while validators is null, so the initial text neither
		// notifies a change nor produces a state.
		setTextInternal(this.info);
		// The edit field takes the item id, so findViewById with this id returns the input.
		editText.setId(this.id);
		addTextWatcher(new TextItemWatcher(this));
		infoButton.setOnClickListener(new InfoDialogClickListener(this));
	}

	private void setTextInternal(CharSequence text) {
		// Watchers are detached so that text set from code is not reported as a user edit;
		// otherwise TextItemWatcher would call notifyChanged.
		if (this.watchers != null) {
			for (TextWatcher watcher : (ArrayList<TextWatcher>) this.watchers) {
				this.editText.removeTextChangedListener(watcher);
			}
		}
		setText(text);
		// Validates the new text directly, because the watchers that would normally do it are
		// detached.
		MessageDialog state = this.showWarning(text.toString());
		this.state = state;
		if (this.watchers != null) {
			for (TextWatcher watcher : (ArrayList<TextWatcher>) this.watchers) {
				this.editText.addTextChangedListener(watcher);
			}
		}
	}

	public final MessageDialog showWarning(String text) {
		MessageDialog state = null;
		if (validators != null) {
			// Example: validators returning [code 1 A, null, code 0 B] give B, since code 0 stops
			// the scan. [code 1 A, code 1 C] give A.
			for (Iterator iterator = validators.iterator(); iterator.hasNext();) {
				TextValidator validator = (TextValidator) iterator.next();
				MessageDialog newState = validator.validate(text);
				if (newState != null) {
					if (newState.getCode() == 0) {
						state = newState;
						break;
					} else if (newState.getCode() == 1 && state == null) {
						state = newState;
					}
				}
			}
			this.applyState(state);
			return state;
		}
		return null;
	}

	public final void setMaxLength(int length) {
		this.lengthLimit = length;
		// Each call adds another LengthFilter and all of them stay in filters, so after limits of
		// 10 and then 20, the 10 still applies.
		addFilter(new android.text.InputFilter.LengthFilter(this.lengthLimit));
	}

	public final void addFilter(InputFilter filter) {
		this.filters.add(filter);
		// The array is rebuilt from the list, so setFilters receives every filter added so far.
		InputFilter[] newFilters = (InputFilter[]) this.filters.toArray(new InputFilter[this.filters.size()]);
		this.editText.setFilters(newFilters);
	}

	public final void addTextWatcher(TextWatcher watcher) {
		if (this.watchers == null) {
			this.watchers = new ArrayList();
		}
		// The watcher is remembered so setTextInternal can detach and reattach it.
		this.watchers.add(watcher);
		this.editText.addTextChangedListener(watcher);
	}
	
	public final void setTransformation(TransformationMethod method) {
		editText.setTransformationMethod(method);
	}
	
	@Override
	public final void setText(CharSequence text) {
		// info is updated before the text, so an attached TextItemWatcher sees equal text and does
		// not call notifyChanged.
		this.info = text.toString();
		this.editText.setText(text);
		// The cursor moves to the end only while the field is enabled.
		if (editText.isEnabled()) {
			editText.setSelection(editText.getText().length());
		}
	}

	@Override
	public final void setEnabled(boolean enabled) {
		this.editText.setEnabled(enabled);
		this.editText.setFocusable(enabled);
		this.editText.setFocusableInTouchMode(enabled);
		if (!enabled) {
			// Disabling also collapses the selection to the start.
			editText.setSelection(0, 0);
		}
	}

	public final TextView getTextView() {
		return this.valueView;
	}

	public final void setInputType(int type) {
		this.editText.setInputType(type);
	}

	@Override
	public final void setHint(String hint) {
		super.setHint(hint);
		eMobileBankingApp.getInstance();
		eMobileBankingApp.isEnabled();
		editText.setHint(hint);
	}

	@Override
	public final String getValue() {
		return editText.getText().toString();
	}

	public final void clear() {
		// Goes through setText and not setTextInternal, so attached watchers still run and
		// revalidate.
		setText("");
	}

	@Override
	public final void refresh() {
		editText.requestFocus();
	}

	@Override
	public final boolean isMandatory() {
		// True once the field holds text, because info follows the field content; empty text gives
		// false, the case RequiredTextValidator reports.
		return info.length() > 0;
	}

	@Override
	public final EditText getEditText() {
		return editText;
	}

	public final char[] getChars() {
		CharSequence text = editText.getText();
		int length = text.length();
		char[] chars = new char[length];
		((GetChars) text).getChars(0, length, chars, 0);
		return chars;
	}

	@Override
	public final FormItemType getType() {
		return FormItemType.FormItem_Text;
	}
}
