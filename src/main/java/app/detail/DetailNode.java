/*
 * Placeholder action NA that holds the DetailFields list; getFields finds that child by its id,
 * NAA, and casts it.
 */
package app.detail;

import app.screenregistry.PlaceholderAction;

public class DetailNode extends PlaceholderAction {
    public DetailNode()
    {
        super("NA");

        addChild(new DetailFields());
    }

    public final DetailFields getFields()
    {
        return (DetailFields)getChild("NAA");
    }

}
