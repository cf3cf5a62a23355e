package se.elnolia.cello.moframework.stringhandlers;

/**
 * Sequence string handler.
 * 
 */
public class SequenceStringHandler {
	private String str;
	private int index = 0;
	private boolean eos = false;

	/**
	 * SequenceStringHandler constructor.
	 * 
	 * @param str
	 *            the string to be handled.
	 */
	public SequenceStringHandler(final String str) {
		this.str = str;
	}

	/**
	 * Reads each element of the sequence.
	 * 
	 * @return the substring.
	 */
	public String nextSubstring() {
		if (eos) {
			return null;
		}
		// indexOf gives -1 when no '|' remains, so 0 means the rest is the last element. Example:
		// "x|y|" yields "x", "y", "", then null.
		int indexOfNext = str.indexOf('|', index) + 1;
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
