/*
 * Registered page "TT" holding ProcessSchema ("TTS") and StatusSchema ("TTK"). getStateItem
 * returns the ProcessSchema child by its id.
 */
package app.process;

import app.offline.RegisteredPage;

public class ProcessModule extends RegisteredPage {
    public ProcessModule() {
        super("TT");
        addChild(new ProcessSchema());
        addChild(new StatusSchema());
    }

    public final ProcessSchema getStateItem() {
        return (ProcessSchema) getChild("TTS");
    }
}
