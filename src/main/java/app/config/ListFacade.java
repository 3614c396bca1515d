package app.config;

import app.config4.ConfigBase;

import listcheck.ListHost;
import listcheck.NullListHost;

/**
 * List settings: the host that binds list rows, and whether rows stay selected. The default host
 * does nothing; a bank registers a subclass under the same key to host lists otherwise.
 */
public class ListFacade extends ConfigBase {

    public ListFacade() {
        // A bank's subclass must pass this same key so that it replaces these defaults.
        super("eu.pelravex.mobilebanking.system.configuration.ListFacade");
    }

    /**
     * A new host for each list.
     */
    public ListHost createListHost() {
        // Returns a new host on every call, so lists never share one.
        return new NullListHost();
    }

    /**
     * Rows are not marked as selected by default.
     */
    public boolean isSelectionEnabled() {
        return false;
    }

    /**
     * The three list events are always passed on, like the other list options here.
     */
    public static boolean notifyContentChanged() {
        return true;
    }

    public static boolean notifyMessageHandled() {
        return true;
    }

    public static boolean notifyItemBound() {
        return true;
    }
}
