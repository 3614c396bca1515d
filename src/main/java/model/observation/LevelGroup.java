/*
 * Bundles the observation, level and scene tables as children of one placeholder named "LO".
 */
package model.observation;

import app.screenregistry.PlaceholderAction;

public class LevelGroup extends PlaceholderAction
{	
	public LevelGroup()
	{
		super("LO");
		addChild(new ObservationTable());
		addChild(new LevelTable());
		addChild(new SceneTable());
	}
}
