package eu.pelravex.mobilebanking.ui.onlinemap;

/**
 * Told when Back is pressed in the search field, before the input method handles it.
 */
public interface SearchKeyListener {
    /**
     * Runs before the input method, so Back is seen even while the keyboard is shown.
     */
    void onBackKey();
}
