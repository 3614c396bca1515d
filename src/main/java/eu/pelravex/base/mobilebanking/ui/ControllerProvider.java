package eu.pelravex.base.mobilebanking.ui;

/**
 * A list activity that reports the id of the window it shows.
 */
public interface ControllerProvider extends HasWindowId {
}
