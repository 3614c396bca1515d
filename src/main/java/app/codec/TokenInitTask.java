/*
 * If the token is not yet initialized, runs initialize, stores the returned dialog as the token's
 * status, and calls the listener even when that dialog reports an error. Exceptions go to
 * ErrorReporter.
 */
package app.codec;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class TokenInitTask implements Runnable {
    TokenInitTask(Token token) {
        this.token = token;
    }

    final Token token;

    @Override
    public final void run() {
        if(!token.initialized) {
            try {
                token.result = token.initialize();
              
				if (token.listener != null) {
					token.listener.onTokenReady();
				}
            } catch (Exception e) {
                ErrorReporter.showError(e, 399);
            }

        }
    }
}
