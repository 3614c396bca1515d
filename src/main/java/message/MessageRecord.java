/*
 * Holds one message header row. apply sets the record key from the messageTitle column and fills
 * text, priority, sender, date, sender name and flags from the "MSH" columns. hasFlag tests single
 * bits of the flags value. A MessageSummary is attached only through setSummary and read back with
 * getSummary.
 */
package message;

import app.offline.SlotArray;
import app.resources.DataRecord;
import codec.LongBitSet;

import java.util.Date;

public final class MessageRecord extends DataRecord{
	/**
	 * Being static, this one value is shared by every MessageRecord.
	 */
	public static String iconResource = "ic_dynamic_list_rpapico";
	public String messageTitle;
	private String messageText, sender, senderName;
    private int priority;
    private Date sentDate;
    private MessageSummary summary;
    private LongBitSet flags;
    
    public MessageRecord(){
  
    }
    
    @Override
    public final String getKey(){
    	return messageTitle;
    }    
    
    public final void setSummary(MessageSummary summary){
    	this.summary = summary;
    }
    
	@Override
	public final void apply(SlotArray slots) {
		// The key is read straight from the slot array with getByKey rather than through
		// readValue, so no current value is passed along.
		setKey((String) slots.getByKey(MessageHeaderFields.messageTitle));
		messageTitle = (String) readValue(slots, MessageHeaderFields.messageCode, messageTitle);
		messageText = (String) readValue(slots, MessageHeaderFields.messageText, messageText);
		// priority is a primitive int, so the returned Integer is unboxed; a null value here would
		// throw a NullPointerException.
		priority = (Integer) readValue(slots, MessageHeaderFields.priority, priority);
		sender = (String) readValue(slots, MessageHeaderFields.sender, sender);
		sentDate = (Date) readValue(slots, MessageHeaderFields.sentDate, sentDate);
		senderName = (String) readValue(slots, MessageHeaderFields.senderName, senderName);
		flags = (LongBitSet) readValue(slots, MessageHeaderFields.flags, flags);
	}
    
	/**
	 * A row without a flags column has none of them.
	 */
	@Override
	public final boolean hasFlag(int flag) {
		// The null check makes a row whose flags were never set answer false for every bit instead
		// of throwing.
		return flags != null && flags.getBit(flag);
	}
    
    public final String getMessageText(){
    	return messageText;
    }
    
    public final String getSender(){return sender;}
    public final Date getSentDate(){return sentDate;}
    public final String getSenderName(){return senderName;}
    public final MessageSummary getSummary(){return summary;}
    
    
}
