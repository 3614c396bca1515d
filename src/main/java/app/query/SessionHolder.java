/*
 * Keeps the single process-wide session id, null until set, with synchronized access. Request
 * writes it into every request's au element, and ParseResult.apply clears it on Unauthorized.
 */
package app.query;

public final class SessionHolder {
    private String sessionId = null;
    private static SessionHolder instance = new SessionHolder();

    public static SessionHolder getInstance() {
        return SessionHolder.instance;
    }

    public final synchronized void setSessionId(String id) {
        this.sessionId = id;
    }

    public final synchronized String getSessionId() {
        return this.sessionId;
    }

    private SessionHolder() {
    }
}
