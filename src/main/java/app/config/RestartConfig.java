/*
 * Error status config whose action is always RESTART.
 */
package app.config;

import app.crash.ErrorAction;
import app.crash.ErrorStatusConfig;

public final class RestartConfig extends ErrorStatusConfig {
    @Override
    public final ErrorAction getAction() {
        return ErrorAction.RESTART;
    }
}
