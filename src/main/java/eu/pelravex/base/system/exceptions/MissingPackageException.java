/*
 * Unchecked exception carrying a fixed message and no cause.
 */
package eu.pelravex.base.system.exceptions;

public final class MissingPackageException extends RuntimeException {

	public MissingPackageException() {
		super("Package is missing");
	}
	
}
