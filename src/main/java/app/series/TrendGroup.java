/*
 * Groups trend data under the name GR with a RangeMarkerSeries and a TrendSeries. getTrendSeries
 * finds the trend child by its name GRD.
 */
package app.series;

import app.screenregistry.PlaceholderAction;

import converters.DateConverter;

public class TrendGroup extends PlaceholderAction {

	public TrendGroup() {
		super("GR");
		addChild(new RangeMarkerSeries());
		addChild(new TrendSeries());
	}

	public final TrendSeries getTrendSeries() {
		return (TrendSeries) super.getChild("GRD");
	}

	public static final DateConverter KEY_FIRST=new DateConverter(0);
	public static final DateConverter KEY_SECOND=new DateConverter(1);

}
