package form.currency;

import app.form2.FormItemCurrencyConfig;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.StringUtils;

import services.ServiceLocator;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.ActionCallback;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItemType;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.widget.eSpinner;

import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Pole do edycji kwoty.
 */

public final class CurrencyItem extends FormItem {
	/**
	 * Etykieta pola - wyświetlana waluta.
	 */
	private TextView labelView;
	/**
	 * Kontrolka <code>eSpinner</code> pola edycji waluty. Używana tylko w przypadku
	 * ustawienie trybu wyświetlania waluty na {@link DisplayMode#Spinner}.
	 */
	private eSpinner spinner;
	/**
	 * Adapter listy <code>spinnera</code>.
	 */
	private CurrencyAdapter adapter;
	/**
	 * Identyfikator <code>spinnera</code>.
	 */
	int spinnerId;
	/**
	 * Flaga wyłączana na czas programowego ustawiania tekstu pola edycji.
	 */
	boolean updating = true;
	/**
	 * Tryb wyświetlania pola waluty. Ustawiany w konstruktorach pola.
	 */
	private DisplayMode displayMode = DisplayMode.Label;
	/**
	 * Obsługiwana wartość pola. <code>NaN</code> oznacza, że pole jest puste.
	 */
	double value = Double.NaN;
	/**
	 * Maksymalna wartość pola.
	 */
	double maxValue = Double.NaN;
	/**
	 * Minimalna wartość pola.
	 */
	double minValue = Double.NaN;
	/**
	 * Indeks wybranego elementu <code>spinnera</code>.
	 */
	int selectedPosition;
	/**
	 * Maska określająca czy wartość NaN może być wyświetlana w polu.
	 */
	boolean nanAllowed = true;
	/**
	 * Maska określająca czy wartości ujemne mogą być wyświetlane w polu.
	 */
	boolean negativeAllowed = true;
	/**
	 * Liczba miejsc po przecinku wyświetlanych w polu. Jest dostosowywana do
	 * wprowadzonej wartości.
	 */
	int decimals = 2;
	/**
	 * Lista obserwatorów tekstu dodanych do pola edycji.
	 */
	private ArrayList textWatchers = null;
	/**
	 * Lista walidatorów pola.
	 */
	protected List validators;

	/**
	 * Placeholder entry with an empty label and a null value; nothing in this class adds it to the
	 * adapter.
	 */
	public final LabeledValue emptyItem = new LabeledValue("", null);
	/**
	 * Walidator zakresu wartości.
	 */
	protected RangeValidator rangeValidator = new RangeValidator(this);
	/**
	 * Walidator obowiązkowości wypełnienia pola.
	 */
	protected RequiredValidator requiredValidator = new RequiredValidator(this);
	/**
	 * Treść <code>placeholdera</code>
	 */
	String placeholder;
	/**
	 * Słuchacz kliknięć elementów listy waluty w spinnerze.
	 */
	AdapterView.OnItemSelectedListener userItemSelectedListener;
	/**
	 * Słuchacz zmiany wartości pola.
	 */
	protected ValueListener valueListener;
	/**
	 * Obsługiwane dane etykiety tekstowej
	 */
	private String labelText;
	/**
	 * Kontrolka <code>EditText</code>, w której znajdują się cyfry wprowadzane przez
	 * użytkownika.
	 */
	private EditText editText;
	/**
	 * Obsługiwana lista walut.
	 */
	private String[] items;
	/**
	 * Listenre zmiany zawartości pola kwoty.
	 */
	ActionCallback changeListener;
	/**
	 * Nasłuchiwacz zmian tekstu <code>editText</code>.
	 */
	private CurrencyTextWatcher watcher;

	/**
	 * Always uses the Label display mode and the default currency layout.
	 */
	public CurrencyItem(ActivityContext context, final String labelText, final double value, final int id,
			final int resId) {
		this(context, labelText, value, id, resId, LayoutIds.pelravex_item_currency);
	}

	private CurrencyItem(final ActivityContext context, final String labelText, final double value,
			final int id, final int resId, final int layoutId) {
		// The base constructor runs before spinnerId, value and label are assigned, so it cannot
		// rely on them.
		super(context, labelText, id, layoutId);

		spinnerId = resId;
		this.value = value;
		label = labelText;

		// Fixed to Label here; only the public constructor that takes a DisplayMode can choose
		// Spinner.
		displayMode = DisplayMode.Label;
		initViews();
	}

	/**
	 * Inicjalizacja obiektu.
	 */
	public CurrencyItem(final ActivityContext context, final String labelText, final double value, final int id,
			final int resId, final DisplayMode displayMode) {
		super(context, labelText, id, LayoutIds.pelravex_item_currency);

		this.displayMode = displayMode;
		spinnerId = resId;
		this.value = value;
		label = labelText;
		initViews();
	}

	/**
	 * Writes value into editText without CurrencyTextWatcher treating it as typing. NaN shows as
	 * empty text, otherwise the value is formatted with the current decimals.
	 */
	private void refreshEditText() {
		if (editText != null) {
			String amountText = "";

			if (!Double.isNaN(this.value)) {
				amountText = AmountFormatter.format(this.value, this.decimals);
			}

			// updating is false only while setText runs, so onTextChanged parses the whole text
			// instead of handling one keystroke.
			updating = false;
			editText.setText(amountText);
			// Puts the cursor at the end so later keystrokes append digits on the right.
			editText.setSelection(amountText.length());
			updating = true;
		}
	}

	/**
	 * Must run after value, label and displayMode are assigned, because it formats value and picks
	 * which views to show.
	 */
	private void initViews() {
		valueView = (TextView) rootView.findViewById(ViewIds.item_currency_text_view);
		setLabel(label);

		/*
		 * Prepare edit text.
		 */
		editText = (EditText) rootView.findViewById(ViewIds.item_currency_edit_text);
		// Runs before the watcher is attached, so textWatchers is still null and applyValue only
		// writes the text and validates.
		updateValue(value);
		editText.setId(id);
		// Raw input type keeps the numeric keyboard with a minus key without adding a digits-only
		// filter.
		editText.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		/*
		 * Add controller for edit text value modifications.
		 */
		watcher = new CurrencyTextWatcher(this, editText);
		// Registers through addTextWatcher so applyValue can detach and reattach this watcher with
		// any external ones.
		addTextWatcher(watcher);

		/*
		 * Prepare label (Label display mode).
		 */
		labelView = (TextView) rootView.findViewById(ViewIds.item_currency_currency_view);

		/*
		 * Prepare spinner (Spinner display mode).
		 */
		spinner = (eSpinner) rootView.findViewById(ViewIds.item_currency_currency_spinner);
		adapter = new CurrencyAdapter(this, host.getContext());
		// Matches the spinner's initial selection, so SpinnerSelectionListener does not count the
		// first selection as a change.
		selectedPosition = 0;
		spinner.setId(spinnerId);
		spinner.setAdapter(adapter);

		if (label != null && label.length() > 0) {
			spinner.setPrompt(label);
		}

		spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));

		/*
		 * Update views visibility.
		 */
		switch (displayMode) {
		case Label:
			labelView.setVisibility(View.VISIBLE);
			spinner.setVisibility(View.GONE);
			// labelText is still null on first build, so this hides the currency label until
			// showWarning is given text.
			showWarning(this.labelText);
			break;
		case Spinner:
			spinner.setVisibility(View.VISIBLE);
			labelView.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Writes the value to the screen with every registered watcher detached. Otherwise setText
	 * would come back into the watchers and start a change loop.
	 */
	private void applyValue(final double value) {
		if (editText != null) {
			// Wylacz nasluchiwacza zmiany edit textu (zeby sobie w pierscien
			// nie palnac przy ustawianiu tekstu)
			if (textWatchers != null) {
				Iterator iter = textWatchers.iterator();

				while (iter.hasNext()) {
					editText.removeTextChangedListener((TextWatcher) iter.next());
				}

				// Watchers are detached here, so afterTextChanged sends no change or value
				// notifications for this text.
				refreshEditText();

				// Wykonaj to co robi na edit text na on change
				if (watcher != null) {
					// Brings the watcher's digits and negative flag in line with the text just
					// written, so the next keystroke builds on it.
					watcher.parseText();
				}

				// Validates the value passed in, but parseText may already have made owner.value
				// its absolute value, for example -5.00 becomes 5.
				this.state = validate(value);

				// Włącz z powrotem
				iter = textWatchers.iterator();

				// Added back in registration order, which keeps the original watcher first.
				while (iter.hasNext()) {
					editText.addTextChangedListener((TextWatcher) iter.next());
				}
			} else {
				refreshEditText();
				this.state = validate(value);
			}
		}
	}

	/**
	 * Ustawia nową wartość pola.
	 *
	 * @param value new value to be set
	 */
	public final void setValue(final double value) {
		// Also throws for negative infinity. NaN passes this check because comparisons with NaN
		// are false.
		if (value < 0.0 && !negativeAllowed) {
			throw new IllegalArgumentException(
					"Value can not be negative. Set none negative value or change control flag.");
		}

		if (Double.isNaN(value) && !nanAllowed) {
			throw new IllegalArgumentException(
					"Value can not be NaN. Set not NaN value or change control flag.");
		}

		// Only refreshes the text. Unlike updateValue it does not validate or change state, and
		// the attached watchers see the setText.
		this.value = value;
		refreshEditText();
	}

	/**
	 * Ustawia zakres akceptowanych wartości. W trybie
	 * {@link TextChangeMode#AFTER_TEXT_CHANGE} dodaje walidator zakresu i waliduje
	 * bieżącą wartość.
	 *
	 * @param minValue - dolna granica przedziału
	 * @param maxValue - górna granica przedziału
	 */
	public final void setRange(final double minValue, final double maxValue) {
		// A NaN bound leaves that side open, so only two real bounds are compared. Example: (10,
		// 5) throws, (NaN, 5) is accepted.
		if (!Double.isNaN(minValue) && !Double.isNaN(maxValue) && maxValue < minValue) {
			throw new IllegalArgumentException();
		}

		this.minValue = minValue;
		this.maxValue = maxValue;

		FormItemCurrencyConfig formConfig = ServiceLocator.createService(
				FormItemCurrencyConfig.class);

		// The range validator is added only in AFTER_TEXT_CHANGE mode. In ON_TEXT_CHANGE the
		// watcher blocks digits above maxValue instead.
		if (formConfig.getDefaultRounding() == TextChangeMode.AFTER_TEXT_CHANGE) {
			Validator validator = this.rangeValidator;

			if (this.validators == null) {
				this.validators = new ArrayList();
			}

			// contains stops the same validator being added twice when setRange is called again.
			if (!this.validators.contains(validator)) {
				this.validators.add(validator);
			}

			this.state = validate(value);
		}
	}

	/**
	 * Ustawia nową wartość pola oraz liczbę miejsc po przecinku wyświetlaną w polu.
	 *
	 * @param value new value to be set
	 */
	public final void setValueAndDecimals(final double value, final int decimals) {
		// Skips the negative and NaN checks that setValue and updateValue apply.
		this.value = value;
		this.decimals = decimals;
		refreshEditText();
	}

	/**
	 * Ustawia indeks wybranego obiektu listy pola.
	 *
	 * @param selectedPosition indeks obiektu listy
	 */
	public final void setSelectedPosition(final int selectedPosition) {
		// The field is set after setSelection, so if the listener fires from inside it, it still
		// compares against the previous position.
		spinner.setSelection(selectedPosition);
		this.selectedPosition = selectedPosition;
	}

	/**
	 * Dodaje zewnetrzny text watcher do text fielda kwoty
	 */
	public final void addTextWatcher(final TextWatcher textWatcher) {
		if (textWatchers == null) {
			textWatchers = new ArrayList();
		}

		textWatchers.add(textWatcher);
		// Also kept in textWatchers, which is what lets applyValue remove and restore it.
		editText.addTextChangedListener(textWatcher);
	}

	/**
	 * Ustawia słuchacza zmian focusu pola edycji wartości.
	 *
	 * @param listener obiekt implementjący interfejs
	 *            <code>View.OnFocusChangeListener</code>
	 */
	public final void setFocusListener(final View.OnFocusChangeListener listener) {
		editText.setOnFocusChangeListener(listener);
	}

	/**
	 * Dodaje nowy obiekt listy waluty.
	 *
	 * @param item obiekt listy
	 */
	public final void addItem(final LabeledValue item) {
		adapter.add(item);
	}

	/**
	 * Ustawia listenera zmiany pola liczbowego
	 *
	 * @param changeListener implementacja <code>ActionCallback</code>
	 */
	public final void setChangeListener(final ActionCallback changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * Ustawia tekst etykiety waluty (tryb {@link DisplayMode#Label}). Etykieta
	 * zostanie schowana, jeżeli podany tekst ma wartość <code>null</code> lub
	 * <code>""</code>.
	 *
	 * @param labelText tekst etykiety
	 */
	public final void showWarning(final String labelText) {
		this.labelText = labelText;

		switch (displayMode) {
		case Label:
			if (labelView != null) {
				labelView.setText(labelText);

				if (StringUtils.isNullOrEmpty(labelText)) {
					labelView.setVisibility(View.GONE);
				} else {
					labelView.setVisibility(View.VISIBLE);
				}
			}

			break;
		case Spinner:
			break;
		}
	}

	/**
	 * Ustawia listenera zmiany wartości pola.
	 *
	 * @param listener wybrana implementacja <code>ValueListener</code>
	 */
	public final void setValueListener(final ValueListener listener) {
		this.valueListener = listener;
	}

	/**
	 * Ustawia maskę dostępności pola dla użytkownika.
	 *
	 * @param enabled <code>true</code> - pole jest aktywne dla użytkownika,
	 *            <code>false</code> - w przeciwnym wypadku
	 */
	@Override
	public final void setEnabled(final boolean enabled) {
		editText.setEnabled(enabled);
		editText.setFocusable(enabled);
		editText.setFocusableInTouchMode(enabled);
		spinner.setEnabled(enabled);
	}

	/**
	 * Ustawia listę waluty pola.
	 *
	 * @param items tablica waluty
	 */
	public final void setItems(final String[] items) {
		// Rebuilds the list with each string as both label and value. A null array throws before
		// anything is added.
		this.items = items;
		adapter.clear();

		for (int i = 0; i < items.length; i++) {
			LabeledValue item = new LabeledValue(this.items[i], this.items[i]);
			adapter.add(item);
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * Ustawia wartość pola.
	 *
	 * @param value nowa wartość pola
	 */
	public final void updateValue(final double value) {
		// Same checks as setValue, but also validates and keeps watchers quiet through applyValue.
		if (value < 0.0 && !negativeAllowed) {
			throw new IllegalArgumentException(
					"Value can not be negative. Set none negative value or change control flag.");
		}

		if (Double.isNaN(value) && !nanAllowed) {
			throw new IllegalArgumentException(
					"Value can not be NaN. Set not NaN value or change control flag.");
		}

		this.value = value;
		applyValue(this.value);
	}

	/**
	 * Ustawia liczbę miejsc po przecinku wyświetlanych w polu kwoty.
	 *
	 * @param decimals liczba miejsc po przecinku
	 */
	public final void setDecimals(final int decimals) {
		// Does not reformat the text; the new precision shows on the next refresh or keystroke.
		this.decimals = decimals;
	}

	/**
	 * Zezwala(true)/zabrania (false) na wprowadzanie i wyświetlanie wartości ujemnych.
	 *
	 * @param flag flaga wartości
	 */
	public final void setNegativeAllowed(final boolean flag) {
		this.negativeAllowed = flag;

		if (negativeAllowed) {
			// Signed input allows the minus key. The unsigned branch uses setInputType, which also
			// changes the key listener.
			editText.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		} else {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
	}

	/**
	 * Sprawdza, czy pole jest puste.
	 *
	 * @return <code>true</code> - pole jest puste, <code>false</code> - w przeciwnym
	 *         wypadku
	 */
	public final boolean isEmpty() {
		// Looks at the shown text, not value; a lone "-" counts as non-empty.
		return editText.getText().length() == 0;
	}

	/**
	 * Zwraca tekst wprowadzony w polu edycji bez formatowania.
	 */
	@Override
	public final String getValue() {

		// Raw text, which may be "" or "-"; getDoubleValue parses it.
		return editText.getText().toString();
	}

	/**
	 * Wykonuje walidację podanej wartości wszystkimi validatorami pola i ustawia
	 * stan pola.
	 *
	 * @return pierwszy komunikat z kodem <code>0</code>, a gdy go brak pierwszy
	 *         komunikat z kodem <code>1</code>; <code>null</code> jeśli brak
	 *         komunikatów lub zdefiniowanych validatorów
	 */
	public final MessageDialog validate(final double value) {
		// With no validators this returns null and leaves the field's visual state as it was.
		if (null != this.validators) {
			MessageDialog critiqueMessage = null;
			MessageDialog warningMessage = null;
			MessageDialog message = null;

			Iterator validatorIterator = validators.iterator();

			while (validatorIterator.hasNext()) {
				Validator validator = (Validator) validatorIterator.next();
				int id = this.id;
				message = validator.check(value);

				if (message != null) {
					// Code 0 ends the loop at once. Code 1 is kept only if it is the first one,
					// and only returned when no code 0 appears.
					if (message.getCode() == 0) {
						critiqueMessage = message;

						break;
					}

					if (message.getCode() == 1 && warningMessage == null) {
						warningMessage = message;
					}
				}
			}

			message = critiqueMessage != null ? critiqueMessage : warningMessage;

			applyState(message);

			return message;
		}

		return null;
	}

	/**
	 * Sprawdza, czy użytkownik ma dostęp do pola.
	 *
	 * @return maska dostępności
	 */
	public final boolean isEditEnabled() {
		return editText.isEnabled();
	}

	/**
	 * Ustawia focus na polu edycji kwoty.
	 */
	@Override
	public final void refresh() {
		editText.requestFocus();
	}

	/**
	 * Zwraca maskę wypełnienia pola.
	 *
	 * @return <code>true</code> - pole ma wartość, <code>false</code> - pole jest
	 *         puste
	 */
	@Override
	public final boolean isMandatory() {
		// Reports whether value holds a number, not whether the field is required;
		// RequiredValidator depends on this.
		return !Double.isNaN(value);
	}

	/**
	 * Zwraca tekst etykiety waluty.
	 *
	 * @return tekst etykiety
	 */
	public final String getLabelText() {
		return labelText;
	}

	/**
	 * Zwraca wyświetlaną w polu wartość liczową.
	 *
	 * @return wartość liczbowa
	 */
	public final double getDoubleValue() {
		// Parses the text on screen, which can be out of step with value while typing is being
		// handled.
		return AmountFormatter.parse(getValue());
	}

	/**
	 * Ustawia maskę mozliwości wprowadzenia wartości <code>Double.NaN</code> do pola
	 * tekstowego.
	 */
	public final void allowNaN() {
		// nothing here ever sets nanAllowed back to false.
		this.nanAllowed = true;
	}

	/**
	 * Czyści wyświetlany tekst pola edycji.
	 */
	public final void clearText() {
		// Watchers stay attached, so this reaches onTextChanged and afterTextChanged like user
		// typing.
		editText.setText("");
	}

	/**
	 * Zwraca przypisany typ elementu formularza.
	 *
	 */
	@Override
	public final FormItemType getType() {
		return FormItemType.FormItem_Currency;
	}

	/**
	 * Wyrównuje pole tekstowe do prawej strony.
	 */
	public final void alignRight() {
		editText.setGravity(Gravity.RIGHT);
	}

	/**
	 * Wyłącza możliwość ustawienia focusa na polu edycji.
	 */
	public final void disableFocus() {
		editText.setFocusable(false);
		editText.setFocusableInTouchMode(false);
	}

	/**
	 * Zwraca obiekt klasy <code>EditText</code> (pole edycji) pola kwoty.
	 *
	 * @return wybrany obiekt
	 * @exclude
	 */
	public final EditText getEditText() {
		return editText;
	}

	/**
	 * Czyści listę waluty.
	 */
	public final void clearItems() {
		adapter.clear();
	}

	/**
	 * Zwraca liczbę elementów listy waluty.
	 *
	 * @return liczba elementów listy
	 */
	public final int getItemCount() {
		return adapter.getCount();
	}

	/**
	 * Zwraca adapter listy waluty <code>spinner</code>.
	 *
	 * @return wybrany obiekt adaptera listy
	 * @exclude
	 */
	public final CurrencyAdapter getAdapter() {
		return this.adapter;
	}

	/**
	 * Zwraca nazwę wybranego symbolu waluty. W zależności od trybu wyświetlania pola
	 * zostanie zwrócona zawartość etykiety (trybem wyświetlania jest
	 * {@link DisplayMode#Label}) lub zawartość spinnera (gdy trybem wyświetlania jest
	 * {@link DisplayMode#Spinner}).
	 *
	 * @return nazwa wybranego symbolu waluty
	 */
	public final String getSelectedKey() {
		String key = "";

		switch (displayMode) {
		case Label:
			// Reads labelView, so it returns the currency label text.
			key = "" + labelView.getText();
			break;

		case Spinner:

			int index;

			// While the placeholder is shown there is no real selection, so the key comes back as
			// null.
			if (adapter.isLocked()) {
				index = AdapterView.INVALID_POSITION;
			} else {
				index = spinner.getSelectedItemPosition();
			}

			Object selectedItem = null;

			if (index != AdapterView.INVALID_POSITION) {
				LabeledValue currencyItem = (LabeledValue) adapter.getItem(index);

				if (currencyItem != null) {
					selectedItem = currencyItem.getValue();
				}
			}

			// In Spinner mode the key can be null; in Label mode it is never null.
			key = selectedItem != null ? selectedItem.toString() : null;

			break;
		}

		return key;
	}

	/**
	 * Zwraca liczbę miejsc po przecinku wyświetlanych w polu.
	 *
	 * @return liczba wyświetlanych miejsc po przecinku
	 */
	public final int getDecimals() {
		return decimals;
	}
}
