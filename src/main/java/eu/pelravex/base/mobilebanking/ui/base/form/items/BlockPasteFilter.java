package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts only inserts that are not a single character, so typing is blocked and setText still
 * works.
 */
final class BlockPasteFilter implements InputFilter
{
	final DateFormItem item;
	
	/**
	 * Konstruktor.
	 * 
	 * @param item
	 *            Przedmiot formularza, na ktory ma byc zalozony filtr.
	 */
	BlockPasteFilter(DateFormItem item)
	{
		this.item = item;
	}
	
	/**
	 * Blokuje wstawienie pojedynczego znaku do tego widoku.
	 * 
	 * @param source
	 *            Nieuzywane.
	 * @param start
	 *            Indeks znaku, od ktorego byl ciag wstawiany.
	 * @param end
	 *            Indeks znaku, na ktorym skonczono wstawianie.
	 * @param dest
	 *            Nieuzywane.
	 * @param dstart
	 *            Nieuzywane.
	 * @param dend
	 *            Nieuzywane.
	 * 
	 * @return Pusty ciag dla pojedynczego znaku (blokuje go) lub null (zmiana
	 *         przyjeta bez zmian).
	 */
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		boolean singleTyped = end - start == 1;
		
		// An empty result discards the insert, and null keeps the source as it is.
		return singleTyped ? "" : null;
	}
}
