package app.queue;

// Auth Mode For App
public enum AuthMode {
    /**
     * Values of QueueItemTags column 7, read into QueueRecord.terminal.
     */
    WITHOUT_AUTH,
    WITH_AUTH
}
