/*
 * Page "LP" whose only child is the detail table, which getMessageDetailFields fetches back by its
 * name "LPI".
 */
package message;

import app.offline.Page;

public class MessagePanelSection extends Page {

	public MessagePanelSection() {
		super("LP");
		addChild(new MessageDetailFields());
	}
	public final MessageDetailFields getMessageDetailFields(){
		return (MessageDetailFields) getChild("LPI");
	}

}
