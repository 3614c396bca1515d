package eu.pelravex.base.mobilebanking.ui.base.form.items;

/**
 * Listener dla pola tekstowego (nie deklaruje metod).<br>
 */
public interface TextItemListener {
}
