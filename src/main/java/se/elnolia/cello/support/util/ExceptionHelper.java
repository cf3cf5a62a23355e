package se.elnolia.cello.support.util;

/**
 * Class containing helper methods for extracting exception information.
 */
public class ExceptionHelper {

    /**
     * Takes the stackTrace information from a Throwable and converts
     * it to a human readable string. Only the 4 first elements of the
     * stacktrace will be included.
     */
    public static String stackToString(StackTraceElement[] stElems) {
	return stackToString(stElems, 4);
    }

    /**
     * Takes the stackTrace information from a Throwable and converts
     * it to a human readable string. Only the <code>maxCount</code>
     * first elements of the stacktrace will be included.
     */
    public static String stackToString(StackTraceElement[] stElems, int maxCount) {
	StringBuffer buf = new StringBuffer();
	// Clamped so that a count larger than the array cannot index out of bounds. A zero or negative
	// maxCount gives an empty string.
	if (maxCount > stElems.length) {
	    maxCount = stElems.length; //protect against short demands
	}

	for (int i=0; i<maxCount; i++) {
	    // Every element is prefixed by a newline, so a non-empty result starts with "\n ".
	    buf.append("\n ").append(stElems[i]);
	}
	return buf.toString();
    }
}
