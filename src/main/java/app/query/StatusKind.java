package app.query;

/**
 * Kind of authorization input the server asks for; sent as the constant's ordinal.
 */
public enum StatusKind {
	/**
	 * The ordinal is what is sent, so new kinds must go at the end.
	 */
	NONE,
	TEXT_INPUT,
	SUMMARY,
	DECLARATION,
	REGULATION,
	SELF_TOKEN,
	OUTSIDE_AUTH,
	SILENT,
	LOGON,
	QUESTION;
}
