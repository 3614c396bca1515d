package eu.pelravex.mobilebanking.ui;

/**
 * Marks the controllers that load the menu items of their window and run the actions chosen from
 * them. The controllers call no method through this type.
 */
public interface ActionHandler {
}
