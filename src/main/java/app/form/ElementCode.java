/*
 * Codes an element row can carry; DynamicElement resolves column 2 of each element row to one of
 * these by exact name through valueOf.
 */
package app.form;

public enum ElementCode {
    CANCEL,
    SUBMIT,
    USE_CONTACTS,
    USE_SEARCH,
    USE_ACTION,
    REFRESH,
    SCR_TITLE,
    TEXTBOX,
    COMBOBOX,
    AMOUNT,
    NUMBER,
    DATE,
    SRC_ACCOUNT,
    DEST_ACCOUNT_CMB,
    DEST_ACCOUNT_TXT,
    PHONE,
    HEADER,
    AMOUNT_RANGE,
    NUMBER_RANGE,
    DATE_RANGE,
    LABEL,
    SELECT_CONTROL,
    CHECKBOX,
    MONEYBOX,
    EMAILBOX,
		URLFIELD,
		NEXT,
    CURRENCIES;
}
