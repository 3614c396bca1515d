/*
 * Gives access to the QueryCollection an implementer owns.
 */
package app.offline;

import app.query.QueryCollection;

public interface QueryHolder {
   QueryCollection getQuery();
}
