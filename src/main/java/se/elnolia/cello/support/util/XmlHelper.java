package se.elnolia.cello.support.util;

/**
 * XmlHelper defines functions to help with tasks related to XML.
 */
public class XmlHelper {
    /** Predefined characters in XML. */
    private static final char[] predefEntities = {'&', '<', '>', '\'', '"'};
	
    /** Predefined entities in XML. */
    private static final String[] encodedEntities = {"&amp;", "&lt;", "&gt;", "&apos;", "&quot;"};
	
    /**
     * Encodes the given <code>String</code> so it can be included in an XML document.
     * Encodes '&', '<', '>', '\'', and '"' to the escaped XML entities.
     * 
     * @param inStr The <code>String</code> to encode
     * @return An encoded version of the <code>String</code> or null if input was null
     */
	public static String encodeXml(String inStr) {
		String newStr = null;
		if (inStr == null) {
			return null;
		} else {
			newStr = inStr;
		}
		
		// Fast path: if none of the five characters occurs, the input string itself is returned
		// unchanged.
		if ((inStr.indexOf(XmlHelper.predefEntities[0]) != -1) ||
		    (inStr.indexOf(XmlHelper.predefEntities[1]) != -1) ||
		    (inStr.indexOf(XmlHelper.predefEntities[2]) != -1) ||
		    (inStr.indexOf(XmlHelper.predefEntities[3]) != -1) ||
		    (inStr.indexOf(XmlHelper.predefEntities[4]) != -1)) {

		    // '&' must be encoded first. Otherwise the '&' inside "&lt;" and the other entities
		    // would be encoded again, giving "&amp;lt;".
		    for (int i=0; i < XmlHelper.predefEntities.length; i++) {
			newStr = XmlHelper.encodeChar(newStr,
						      XmlHelper.predefEntities[i],
						      XmlHelper.encodedEntities[i]);
		    }
		}
		
		return newStr;
	}

	private static String encodeChar(String inStr, char predefEntity, String encodedEntity) {
		// The extra 10 chars leave room for a few expansions before the buffer has to grow.
		StringBuffer sb = new StringBuffer(inStr.length() + 10);
		int startPos = 0;
		int pos = inStr.indexOf(predefEntity);
		while (pos != -1) {
			sb.append(inStr.substring(startPos, pos)).append(encodedEntity);
			startPos = pos + 1;
			pos = inStr.indexOf(predefEntity, startPos);
		} // while (pos != -1)
		// Skipped when the encoded character was the last one, e.g. "a<" ends as "a&lt;".
		if (startPos < inStr.length()) {
		    sb.append(inStr.substring(startPos));
		}
		return sb.toString();
	}
	
	/**
	 * Do now allow instancing
	 */
	private XmlHelper() {}
}
