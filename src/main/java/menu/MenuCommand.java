/*
 * Lists fourteen command constants; reordering them changes their ordinal values.
 */
package menu;

public enum MenuCommand
{
	Delete,
	Activate,
	Suspend,
	Sign,
	Send,
	SignAndSend,
	Mark,
	Unmark,
	Refuse,
	Revoke,
	Retry,
	PrepareSign,
	PrepareSignAndSend,
	Move
}
