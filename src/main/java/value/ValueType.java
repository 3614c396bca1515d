/*
 * Type tags that each Value subclass reports through getType.
 */
package value;

public enum ValueType {
    NULL,
    BOOL,
    DATE,
    INT,
    REAL,
    TEXT,
    SCALAR,
    ARRAY
}
