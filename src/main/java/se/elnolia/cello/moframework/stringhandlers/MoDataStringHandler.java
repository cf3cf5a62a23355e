package se.elnolia.cello.moframework.stringhandlers;

/**
 * MoData string handler.
 * 
 */
public class MoDataStringHandler {
	private String str;
	private int index = 0;
	private boolean eos = false;

	/**
	 * MoDataStringHandler constructor.
	 * 
	 * @param str
	 *            the string to be handled.
	 */
	public MoDataStringHandler(final String str) {
		this.str = str;
	}

	/**
	 * Reads each component .
	 * 
	 * @return the next component.
	 */
	public String nextSubstring() {
		if (eos) {
			return null;
		}
		// indexOf gives -1 when no '^' remains, so 0 here marks the last component. Example:
		// "a^^b" yields "a", "", "b", then null.
		int indexOfNext = str.indexOf('^', index) + 1;
		if (indexOfNext == 0) {
			eos = true;
			return str.substring(index);
		} else {
			int beginIndex = index;
			index = indexOfNext;
			if (beginIndex == index) {
				return "";
			}
			return str.substring(beginIndex, index - 1);
		}
	}
}
