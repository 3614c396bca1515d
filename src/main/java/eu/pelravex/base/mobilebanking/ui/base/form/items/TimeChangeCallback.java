package eu.pelravex.base.mobilebanking.ui.base.form.items;

/**
 * Интерфейс за евентни колбакове при промяна на времето в TimeItem
 */
public interface TimeChangeCallback
{
    /**
     * Called after a valid time has been stored and the text updated.
     */
    public void onChange();
}
