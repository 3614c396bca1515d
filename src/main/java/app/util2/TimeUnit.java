/*
 * The units DaysFormatter can pick, from smallest to largest.
 */
package app.util2;

enum TimeUnit
{
	DAY,
	MONTH,
	YEAR
}
