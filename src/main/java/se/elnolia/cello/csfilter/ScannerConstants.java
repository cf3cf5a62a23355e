package se.elnolia.cello.csfilter;

/**
 * Images of the token kinds of the FilterParser scanner, indexed by kind, for messages.
 */
public class ScannerConstants {

    public static final String[] tokenImage = {
        "<EOF>", "\" \"", "\"\\t\"", "\"\\n\"", "\"\\r\"", "\"OR\"", "\"AND\"", "\"(\"", "\")\"",
        "\"==\"", "\"!=\"", "\"<=\"", "\">=\"", "\"<\"", "\">\"", "\".\"", "\"TRUE\"", "\"FALSE\"",
        "<CHARACTER>", "<NUMERAL>", "<IDENTIFIER>", "<NUMBER>", "<STRING>"
    };
}
