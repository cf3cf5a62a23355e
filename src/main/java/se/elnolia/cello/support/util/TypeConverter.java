package se.elnolia.cello.support.util;

/**
 * Class containing helper methods for working with data types.
 */
public class TypeConverter {

    /**
     * Converts a String into an int-array. Each char in the string becomes
     * an int in the resulting array. The arraysize is given as the
     * length parameter. If the length parameter is less than the string
     * length the characters after length are ignored. If the length parameter
     * is greater than the string length the remaining elements of the 
     * array are set to zero.
     * 
     * NOTE: 0 should not be present in the String else the chars after 0
     * will be ignored.
     * 
     * @param str the String to be converted
     * @param length the length of the resulting intArray
     */
    public static int[] string2intArray(String str, int length) {
	// A negative length throws NegativeArraySizeException.
	int[] intArr = new int[length];

	// initialize array to zero
	for (int i = 0; i < length; i++) {
	    intArr[i] = 0;
	}

	char[] strArr = new char[length];
	// Clamped to the shorter length. For example, "abcd" with length 6 gives {97,98,99,100,0,0},
	// and with length 2 gives {97,98}.
	int maxLength = (str.length() <= length ? str.length() : length);
	str.getChars(0, maxLength, strArr, 0);

	for (int i = 0; i < maxLength; i++) {
	    // Each char is stored as its UTF-16 code unit value.
	    intArr[i] = strArr[i];
	}
	return intArr;
    }
    
    /**
     * Converts a String into an int-array. Each char in the string becomes
     * an int in the resulting array. The arraysize is given as the
     * length parameter. If the length parameter is less than the string
     * length the characters after length are ignored. The size of the 
     * returned array equals the length of the input string or the maxLenght
     * parameter (which ever is shorter).
     * 
     * Since the caller does not supply an array size in this method the end 
     * of the char array in the returned int array is marked with a 0.
     * This means that the caller need to count the zeros to get size of
     * the input string.
     * 
     * NOTE: 0 should not be present in the String else confusion will occur.
     * 
     * @param str the String to be converted
     * @param maxLength the maximum length of the resulting intArray
     */
    public static int[] string2intArrayVariableLength(String str, int maxLength) {
	//Set actual array size to match length of string.
	int maxLenStr = (str.length() <= maxLength ? str.length() : maxLength);
	// One extra slot holds the terminating zero. "abc" with maxLength 10 gives {97,98,99,0}, and
	// an empty string gives {0}.
	int[] intArr = new int[maxLenStr+1];
	
	char[] strArr = new char[maxLenStr];
	str.getChars(0, maxLenStr, strArr, 0);
		
	for (int i = 0; i < maxLenStr; i++) {
	    intArr[i] = strArr[i];
	}
	
	// mark the end of the char array with a zero
	intArr[maxLenStr] = 0;
	
	return intArr;
    }

}
