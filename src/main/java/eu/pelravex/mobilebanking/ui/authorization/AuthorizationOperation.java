package eu.pelravex.mobilebanking.ui.authorization;

import app.status2.AuthorizationStep;
import app.postprocess.RequestCallback;
import app.session.InitAuthRequest;

/**
 * Klasa wstrzykująca metodę {@link SummaryWindowLauncher} podaną jako kolejny etap dla okna podsumowania operacji.
 *
 */
public class AuthorizationOperation extends RequestCallback
{
    private String requestCode;

    /**
     * The post handler is set before the request is sent, so the response goes to
     * SummaryWindowLauncher.
     */
    public AuthorizationOperation(String requestCode, AuthorizationStep step)
    {
        super(null, new EmptyResultListener());
        this.requestCode = requestCode;
        setFailureHandler(new SummaryWindowLauncher(this, step));
        new InitAuthRequest(requestCode).start(this);
    }
}
