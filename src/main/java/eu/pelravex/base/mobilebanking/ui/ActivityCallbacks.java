package eu.pelravex.base.mobilebanking.ui;

/**
 * A window activity that reports its window id.
 */
public interface ActivityCallbacks extends HasWindowId {
}
