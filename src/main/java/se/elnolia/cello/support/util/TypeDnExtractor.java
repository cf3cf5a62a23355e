/*
 * Builds a type DN from an LDN by keeping the text before the first '=' in each comma-separated
 * part. For example, "A=1,B=2" becomes "A,B". Null input, or any part lacking '=', raises
 * IllegalArgumentException.
 */
package se.elnolia.cello.support.util;

import java.util.StringTokenizer;

/**
 * Extracts the type DN from an LDN.
 */
public class TypeDnExtractor {

	public static String extractTypeDnFromLDN(String ldn) throws IllegalArgumentException {

		if (ldn == null) {
			throw new IllegalArgumentException("Cannot convert null value");
		}

		StringTokenizer tokenizer = new StringTokenizer(ldn, ",");
		StringBuffer typeDn = new StringBuffer();
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			if (token.indexOf('=') != -1) {

				// Adds a comma only between names, so there is none at the start.
				if (typeDn.length() != 0) {
					typeDn.append(',');
				}
				typeDn.append(token.substring(0, token.indexOf('=')));
			} else {
				throw new IllegalArgumentException(
					"Illegal LDN: " + ldn + ". Could not extract Type DN");
			} // end if / else
		} // end while
		return typeDn.toString();
	}

}
