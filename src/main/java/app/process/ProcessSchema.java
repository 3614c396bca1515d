/*
 * Declares the two-column "TTS" offline query, where column 0 is the process id and column 1 is
 * its ProcessState. Both are required, and each row becomes a ProcessRecord.
 */
package app.process;

import app.offline.Action;
import app.offline.OfflineQuery;

import converters.EnumConverter;
import converters.StringConverter;

public final class ProcessSchema extends OfflineQuery {
    public static final StringConverter ID_KEY = new StringConverter(0);
    public static final EnumConverter STATE_KEY = new EnumConverter(1, ProcessState.class);

    public ProcessSchema() {
        super("TTS", 2);
        setRequiredBy(ID_KEY, true);
        setRequiredBy(STATE_KEY, true);
    }

    @Override
    protected final Action createRow() {
        return new ProcessRecord();
    }
}
