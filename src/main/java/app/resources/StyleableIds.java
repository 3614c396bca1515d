package app.resources;

/**
 * Attribute sets that views read with obtainStyledAttributes. Each array lists attribute ids in
 * ascending order, android attributes (0x0101) first, then the app attributes of AttrIds (0x7f01);
 * a TypedArray getter takes the position of the attribute in its array.
 */
public final class StyleableIds {

	/**
	 * ratio_b, horizontal_spacing_b, vertical_spacing_b.
	 */
	public final static int[] TilesViewBanking = {0x7f0100e7, 0x7f0100e8, 0x7f0100e9};

	/**
	 * layout_xFrom_b, layout_yFrom_b, layout_xTo_b, layout_yTo_b.
	 */
	public final static int[] TilesViewBanking_LayoutParams = {0x7f0100ea, 0x7f0100eb, 0x7f0100ec, 0x7f0100ed};

	/**
	 * fragmentid.
	 */
	public final static int[] eFragmentSelfResolver = {0x7f010277};

	/**
	 * backgroundColor.
	 */
	public final static int[] ePinKeyboardView = {0x7f0100e5};

	/**
	 * android:textSize, android:textColor, lineColor, chartTextColor, chartAxisColor,
	 * gradientStartColor, gradientEndColor, backgroundColor. The gradient under the graph runs from
	 * gradientStartColor to gradientEndColor.
	 */
	public final static int[] eu_pelravex_mobilebanking_ui_chartview_eChartView = {0x01010095, 0x01010098, 0x7f0100e0,
			0x7f0100e1, 0x7f0100e2, 0x7f0100e3, 0x7f0100e4, 0x7f0100e5};
}
