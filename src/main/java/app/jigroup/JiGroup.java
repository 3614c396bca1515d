package app.jigroup;

import app.screenregistry.PlaceholderAction;

/**
 * Package "JI", registered so that the answer is recognised; no screen reads a table of it.
 */
public class JiGroup extends PlaceholderAction {
    public JiGroup() {
        // Only the package name is registered; no child table is added.
        super("JI");
    }
}
