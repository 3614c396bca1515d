package message;

import app.offline.Page;

/**
 * A message category section is a page.
 */
public class MessageCategorySection extends Page {

	public MessageCategorySection() {
		// Registers the "MSC" table that the getter looks up.
		super("MC");
		addChild(new MessageSummaryFields());
	}
	
	public final MessageSummaryFields getMessageSummaryFields(){
		return (MessageSummaryFields) getChild("MSC");
	}
}
