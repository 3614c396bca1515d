/*
 * Extends ResponseListener with setters for two PostHandler objects, one for success and one for
 * failure.
 */
package app.query;

import app.postprocess.PostHandler;

public interface ExtendedResponseListener extends ResponseListener {
    void setSuccessHandler(PostHandler handler);
    void setFailureHandler(PostHandler handler);
}
