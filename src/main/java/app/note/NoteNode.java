/*
 * RegisteredPage OE whose one child is the NoteFields list, OEI.
 */
package app.note;

import app.offline.RegisteredPage;

public class NoteNode extends RegisteredPage {

    public NoteNode() {
        super("OE");

        addChild(new NoteFields());
    }
}
