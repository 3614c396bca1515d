/*
 * Central error handling. Helper methods build and throw CodedException instances, and the
 * showError methods turn any Throwable into a message for the user. When the main window
 * controller has an activity context, an ErrorDisplayTask is posted to its handler. Otherwise the
 * message is built here and handed to ErrorActivity through an intent extra. Messages come from
 * getErrorText's status-code templates, filled with a crash code from formatCrashCode, plus a
 * stack trace in debug builds. reportedErrors is static state written by ErrorDisplayTask.run and
 * exposed through getReportedErrors.
 */
package eu.pelravex.base.system.exceptions;

import app.resources.StringIds;

import app.util.ResourceHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.BuildType;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class ErrorReporter {
	private static String crashReportPath = Environment.getExternalStorageDirectory() + File.separator + "crashReport.eld";

	/**
	 * The 35 symbols are '1' to '9' followed by 'A' to 'Z', so digit value 0 is written as '1'.
	 */
	final private static char []DIGITS = {'1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y','Z' };
	
	/**
	 * Writes the least significant digit first. For example, 70 becomes '1' (70 % 35 = 0), then
	 * '3' (70 / 35 = 2), giving "13". Zero gives "1". The value must be non-negative, because a
	 * negative remainder would index outside DIGITS.
	 */
	private static String toBase35(long val) {
	    StringBuffer result = new StringBuffer();
	    do {
	        result = result.append(DIGITS[(int) (val % 35)]);
	        val = val / 35;
	   } while(val > 0);    
	   return result.toString();
	}
	
	/**
	 * For example, code 36, type 0 and counter 70 give "X22-1-13".
	 */
	public static String formatCrashCode(long code, long typeCode, long counter){
		return String.format("X%s-%s-%s", toBase35(code), toBase35(typeCode), toBase35(counter));
	}

	/**
	 * Maps a status code to a localized template. Callers pass it to String.format with the error
	 * number, and unlisted codes fall back to the default description.
	 */
	public static java.lang.String getErrorText(CodedException e, Context context) {
		java.lang.String txt;
		switch (e.getStatusCode()) {
		case 100:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_100_MSG);
			break;
		case 101:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_101_MSG);
			break;
		case 102:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_102_MSG);
			break;
		case 103:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_103_MSG);
			break;
		case 104:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_104_MSG);
			break;
		case 105:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_105_MSG);
			break;
		case 110:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_110_MSG);
			break;
		case 111:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_111_MSG);
			break;
		case 113:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_113_MSG);
			break;
		case 114:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_114_MSG);
			break;
		case 116:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_116_MSG);
			break;
		case 117:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_117_MSG);
			break;
		case 119:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_119_MSG);
			break;
		case 127:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_127_MSG);
			break;
		case 200:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_200_MSG);
			break;
		case 300:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_300_MSG);
			break;
		case 301:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_301_MSG);
			break;
		case 302:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_302_MSG);
			break;
		case 400:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_400_MSG);
			break;
		case 500:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERROR_500_MSG);
			break;
		default:
			txt = ResourceHelper.getContextString(context, StringIds.IDS_ERR_DEFAULT_DESCRIPTION);
		}
		return txt;
	}

	public static String withDebugInfo(String msg, CodedException e) {
		// The appended block is the error's own message, a colon, then the full stack trace
		// printed into a string.
		String baseStackTrace = e.getErrorMessage();
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		baseStackTrace += ": "+sw.toString();
		return msg+"\n--DEBUG INFO-Message:\n"+baseStackTrace;
	}

	/**
	 * A live, unsynchronized list that grows with every displayed error; nothing shown removes
	 * entries. getReportedErrors hands out this same list.
	 */
	static ArrayList reportedErrors = new ArrayList();

	public static List getReportedErrors() {
		return reportedErrors;
	}
	
	public static void throwCodedError(int errorCode, long errorSource) throws CodedException {
		// Type 500 is the default used by every wrapping path in this class.
		throw new CodedException(errorCode, errorSource, 500);
	}
	
	public static void throwErrorWithType(int errorCode, long errorSource, int errorType) throws CodedException {
		throw new CodedException(errorCode, errorSource, errorType);
	}
	
	public static void throwNamedError(int errorCode, long errorSource, String name) throws CodedException {
		throw new CodedException(errorCode, name, errorSource);
	}
	
	public static void throwDetailedError(int errorCode, String msg, long errorSource) {
		// sneakyThrow lets the CodedException escape although this method has no throws clause.
		throw sneakyThrow(new CodedException(errorCode, msg, errorSource));
	}

	public static void showError(Throwable throwable, int errorSource){
		showErrorWithCallback(throwable, errorSource, 0, null);
	}
	
	public static void showErrorWithFlags(Throwable throwable, int errorSource, int flags){
		showErrorWithCallback(throwable, errorSource, flags, null);
	}
	
	/**
	 * A null throwable does nothing. Errors already reported that carry a message are shown
	 * verbatim through PlainMessageErrorDisplayTask. The flags become the dialog action read by
	 * ErrorDialogClickListener.
	 */
	public static void showErrorWithCallback(Throwable throwable, int errorSource, int flags, Runnable callback) {
		if ((throwable != null)) { 
			throwable.printStackTrace();
			try {
				ErrorDisplayTask erd;
				if(throwable instanceof CodedException 
						&& ((CodedException)throwable).isReported() 
						&& throwable.getMessage() != null) {
					erd = new PlainMessageErrorDisplayTask(throwable, errorSource, flags, callback);
				} else {
					erd = new ErrorDisplayTask(throwable, errorSource, flags, callback);
				}
				WindowController mainWC = eMobileBankingApp.getInstance().getMainWindow().peek();
				if (mainWC!=null && mainWC.getActivityContext() != null) { 
					mainWC.getActivityContext().getHandler().post(erd);
				} else {
					// Without a window, the flags and callback are not used: the message is built
					// here, and ErrorActivity's only button restarts the app.
					Context applicationContext = eMobileBankingApp.getInstance().getApplicationContext();
					CodedException ce;
					if (throwable instanceof CodedException){
						ce = (CodedException) throwable;
					} else {
						ce = new CodedException(throwable, errorSource, 500);
					}
					
					String mainErrMsg = getErrorText(ce, applicationContext);
					String errorNumber = String.format("%s (%s) ", ce.getStatusCode(), formatCrashCode(ce.getErrorCode(), ce.getDetail(), errorSource));
					String s;
					s = String.format(mainErrMsg, errorNumber);
					if (eMobileBankingApp.getDefaultMode() == BuildType.Debug && ce.getMessage() != null)
						s = ErrorReporter.withDebugInfo(s, ce);
					
					Intent startMain = new Intent(applicationContext, ErrorActivity.class);
					// NEW_TASK is needed because the start comes from the application context, not
					// from an activity.
					startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startMain.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startMain.putExtra(EXTRA_MESSAGE, s);
				    applicationContext.startActivity(startMain);
				}
			} catch (Exception critical) {
				// Failures here are rethrown unchecked, carrying both the failure and the original
				// throwable.
				throw new RuntimeException("(2)Exception in eErr.show(): " + critical.toString() + "\n" + "Exception to show: " + throwable.toString());
			}

		}
	}
		
	public static void showErrorThen(Throwable throwable, Runnable runnable){ 
		// Action 3 makes the dialog's button run the runnable; the error source is fixed at 5532.
		showErrorWithCallback(throwable, 5532, 3, runnable);
	}
	
	public static void rethrowAsAppError(Throwable throwable, int errorSource) {
		rethrowAsAppErrorWithType(throwable, errorSource, 500);
	}
	public static void rethrowAsAppErrorWithType(Throwable throwable, int errorSource, int errorCode) {
		// An existing CodedException is rethrown unchanged rather than wrapped again.
		if(throwable instanceof CodedException)
			throw sneakyThrow(throwable);
		throw sneakyThrow(new CodedException(throwable, errorSource, errorCode));
	}

	// Throws the given exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast is erased, so the original exception is thrown as is. The method
		// never returns, and its RuntimeException return type lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}

	/**
	 * This intent extra key is written by showErrorWithCallback and read by ErrorDialogTask.
	 */
	static final String EXTRA_MESSAGE = "MESSAGE";
	
}
