/*
 * Describes the eight-column "MSH" message header table. Converters map indexes 0 to 7 to strings,
 * an integer priority, a date and a typed flags value, and the first four columns are required.
 * createRow yields a MessageRecord that reads these columns, and toString prints the inherited
 * table state.
 */
package message;

import java.util.Arrays;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.IntegerConverter;
import converters.StringConverter;
import converters.TypedConverter;

public final class MessageHeaderFields extends FilterableList {

	public final static StringConverter 
		messageCode = new StringConverter(0), messageTitle = new StringConverter(1), 
		messageText = new StringConverter(2);
	public final static IntegerConverter 
		priority = new IntegerConverter(3);
	public final static StringConverter 
		sender = new StringConverter(4);
	public final static DateConverter 
		sentDate = new DateConverter(5);
	public final static StringConverter 
		senderName = new StringConverter(6);
	/**
	 * MessageRecord casts the value from this column to LongBitSet and tests single bits of it.
	 */
	public final static TypedConverter 
		flags = new TypedConverter(7);
	
	/**
	 * Constructs the table object for the MH pseudoscreen.
	 */
	public MessageHeaderFields() {
		super("MSH", 8, messageCode);
		
		this.setRequiredBy(messageCode, true);
		this.setRequiredBy(messageTitle, true);
		this.setRequiredBy(messageText, true);
		this.setRequiredBy(priority, true);
		this.setRequiredBy(sender, false);
		this.setRequiredBy(sentDate, false);
		this.setRequiredBy(senderName, false);
		this.setRequiredBy(flags, false);
	}
	
	/**
	 * Creates a new instance.
	 * 
	 * @return a new message record instance.
	 */
	@Override
	protected final Action createRow() {
		return new MessageRecord();
	}
	

	@Override
	public final String toString() {
		// Prints the inherited rows, key map, column count, required flags, name, owner and key
		// column index. required goes through Arrays.toString so its elements show rather than the
		// array reference.
		return "eLoyaltyMessageTable [mCollection=" + rows + ", mElementMap="
				+ rowsByKey + ", mColmnCount=" + columnCount
				+ ", mColumnRequires=" + Arrays.toString(required) + ", mName="
				+ name + ", mParent=" + owner + ", mKeyColumnIndex="
				+ keyColumn + "]";
	}
}
