/*
 * Lists the fund types that slot 8 of the CNI layout decodes to. The POI layout keeps its fund
 * type as a plain string.
 */
package cn;

public enum FundType
{
	DEFAULT,
	INVESTMENT_FUND
};
