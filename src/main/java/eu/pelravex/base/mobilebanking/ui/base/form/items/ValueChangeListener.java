package eu.pelravex.base.mobilebanking.ui.base.form.items;

/**
 * Interejs listenera, który komunikuje kontrolkę o fakcie zmiany zawartości.
 */
public interface ValueChangeListener {
    /**
     * Called after a valid date is accepted.
     */
    void onChanged();
}
