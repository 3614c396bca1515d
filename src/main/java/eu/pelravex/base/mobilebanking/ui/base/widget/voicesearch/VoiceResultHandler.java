package eu.pelravex.base.mobilebanking.ui.base.widget.voicesearch;

/**
 * Lets a listener claim a voice result so it is not written into the output field.
 */
public interface VoiceResultHandler {
    /**
     * Tells the caller if this handler has consumed the voice result. If no handler consumes it,
     * the result is put into the output field.
     * 
     * @return True if this result is consumed, false if not
     */
    public boolean isConsumed();
}
