/*
 * Declares one test that takes a string and returns true or false.
 */
package app.util2;

public interface StringPredicate
{
	boolean test(String string);
}
