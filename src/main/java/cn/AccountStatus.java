/*
 * Lists the account states that slot 11 of the CNI layout decodes to, with Undefined first.
 */
package cn;

public enum AccountStatus
{
	Undefined,
	Active,
	Inactive
};
