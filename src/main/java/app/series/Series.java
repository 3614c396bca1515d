/*
 * Common view for series that give a metadata page and one timestamp per row.
 */
package app.series;

import app.offline.Page;

public interface Series {
    public Page getMeta();
    public long[] getTimes();
}
