package se.elnolia.cello.moframework.stringhandlers;

/**
 * Struct string handler.
 * 
 */
public class StructStringHandler {
	private static final String DOUBLE_CURRENCY_SIGN = "\u00A4\u00A4";
	private String str;
	private int index = 0;
	private boolean eos = false;

	/**
	 * StructStringHandler constructor.
	 * 
	 * @param str
	 *            the string to be handled.
	 */
	public StructStringHandler(final String str) {
		this.str = str;
	}

	/**
	 * Reads each element of the struct.
	 * 
	 * @return the substring.
	 */
	public String nextSubstring() {
		if (eos) {
			return null;
		}
		// Single-sign split: 0 means no sign remains, and the rest of the string is returned whole
		// as the last element.
		int indexOfNext = str.indexOf('\u00A4', index) + 1;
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

	/**
	 * Reads each element of the struct, using a double currency sign as separator.
	 * The returned substring keeps the first currency sign of the separator.
	 *
	 * @return the substring, or null when the end of the string has been passed.
	 */
	public String nextSubstringForStruct() {
		if (eos) {
			return null;
		}
		// Adding 2 skips both signs, so -1 becomes 1 as the end marker, and cutting at index - 1
		// keeps the first sign. Example: "a¤¤b" yields "a¤", "b", then null.
		int indexOfNext = str.indexOf(DOUBLE_CURRENCY_SIGN, index) + 2;
		if (indexOfNext == 1) {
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
