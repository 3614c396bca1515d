/*
 * Groups chart data under the name GC with a RangeMarkerSeries and a SampleSeries, added in that
 * order. getSampleSeries finds the sample child by its name GCD.
 */
package app.series;

import app.screenregistry.PlaceholderAction;

import converters.DateConverter;

public class SampleGroup extends PlaceholderAction {

	public SampleGroup() {
		super("GC");
		addChild(new RangeMarkerSeries());
		addChild(new SampleSeries());
	}

	public final SampleSeries getSampleSeries() {
		return (SampleSeries) super.getChild("GCD");
	}

	public static final DateConverter KEY_FIRST=new DateConverter(0);
	public static final DateConverter KEY_SECOND=new DateConverter(1);
}
