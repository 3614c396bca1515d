/*
 * Shows an already reported error's own message in place of the status-code template. It is still
 * formatted with the error number, so a %s in it is filled.
 */
package eu.pelravex.base.system.exceptions;

final class PlainMessageErrorDisplayTask extends ErrorDisplayTask {
	public PlainMessageErrorDisplayTask(Throwable throwable, int errCode, int errAction, Runnable then) {
		super(throwable, errCode, errAction, then);
	}
	
	@Override
	protected final String buildMessage() {
		return error.getMessage();
	}
}
