/*
 * Event object that carries a recognized voice result string, with the view that produced it as
 * its source.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget.voicesearch;

import java.util.EventObject;

public final class VoiceSearchEvent extends EventObject {
    private String result;

    public VoiceSearchEvent(Object source, String r) {
        super(source);
        this.result = r;
    }
}
