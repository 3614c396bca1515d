/*
 * Combines a TimelineTable and an EventTable under the placeholder name "XR".
 */
package model.timeline;

import app.screenregistry.PlaceholderAction;

public class EventGroup extends PlaceholderAction {
	public EventGroup() {
        super("XR");
        addChild(new TimelineTable());
        addChild(new EventTable());
	}
}
