package app.ibgroup;

import app.screenregistry.PlaceholderAction;

/**
 * Package "IB", registered so that the answer is recognised; no screen reads a table of it.
 */
public class IbGroup extends PlaceholderAction {
    public IbGroup() {
        // The key under which the "IB" package of an answer is recognised.
        super("IB");
    }
}
