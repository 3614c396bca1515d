/*
 * Unchecked wrapper that AbstractInitializer uses to rethrow initialization failures.
 */
package app.init;

public final class InitializationException extends RuntimeException
{
	public InitializationException(Throwable cause)
	{
		super(cause);
	}
}
