package app.ui.action;

/**
 * Base interface for wrapping actions to be performed when some event occurs.
 */
public interface Action {

    /**
     * Implementation have to provide logic to be performed when some kind of event occur.
     */
    void perform();

}
