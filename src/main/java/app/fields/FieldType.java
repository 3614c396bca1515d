/*
 * Display kinds that FieldItem.toString switches on, and every constant has a case there.
 */
package app.fields;

public enum FieldType {
    TEXT,
    DATE_ONLY,
    DATE_TIME,
    INTEGER,
    DECIMAL,
    TEXT_WITH_LINK,
    DATE_WITH_TIME
}
