package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.ParseException;

/**
 * Restores the previous text when one character is replaced, and parses any inserted text into the
 * item value.
 */
final class DateTextWatcher implements TextWatcher
{
	final DateFormItem item;
	
	/**
	 * Jesli prawda, to powoduje przywrocenie w polu wartosci z
	 * {@link #previousText}.
	 */
	boolean restoring;
	
	/**
	 * Poprzedni tekst (dla potrzeb dopasowywania tekstu w kontrolce).
	 */
	String previousText;
	
	/**
	 * Konstruktor.
	 * 
	 * @param item
	 *            Przedmiot formularza, na ktory ma byc zalozony listener.
	 */
	DateTextWatcher(DateFormItem item)
	{
		this.item = item;
		this.restoring = false;
		this.previousText = "";
	}
	
	/**
	 * Obsluguje zdarzenie "po zmianie tekstu".
	 * 
	 * @param e
	 *            Zawartosc komorki.
	 */
	public final void afterTextChanged(Editable e)
	{
		if(restoring)
		{
			// Because this edit changes the text again, the watcher runs again. On that pass the
			// count is greater than one, so restoring resets and there is no loop.
			e.clear();
			e.append(previousText);
		}
	}
	
	/**
	 * Obsluguje zdarzenie "przed zmiana tekstu".
	 * 
	 * @param s
	 *            Zawartosc komorki.
	 * @param start
	 *            Indeks znaku, od ktorego nastapila zmiana.
	 * @param count
	 *            Ilosc zastepowanych znakow.
	 * @param after
	 *            Nieuzywane.
	 */
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		// Removing or replacing exactly one character, such as a backspace, marks the change to be
		// undone in afterTextChanged.
		restoring = count == 1;
		if(restoring)
		{
			previousText = s.toString();
		}
	}
	
	/**
	 * Obsluguje zdarzenie "w czasie zmiany tekstu".
	 * 
	 * @param s
	 *            Nowa zawartosc komorki.
	 * @param start
	 *            Indeks znaku, od ktorego nastapila zmiana.
	 * @param before
	 *            Ilosc zastapionych znakow.
	 * @param count
	 *            Ilosc wstawionych znakow.
	 */
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		if(count > 0)
		{
			try
			{
				// Text that does not parse leaves the previous value in place.
				item.value = item.dateFormat.parse(s.toString());
			}
			catch(ParseException e)
			{
				e.printStackTrace();
			}
		}
	}
}
