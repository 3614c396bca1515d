/*
 * The three trends that a rate's leading sign can mark: up, down or constant.
 */
package app.trend;

public enum Trend {
	UPWARD_TREND,
	DOWNWARD_TREND,
	CONST_TREND
}
