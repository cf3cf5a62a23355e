package se.elnolia.cello.pms.generic;

/**
 * A formatter writes data blocks to desired format to a file i.e.
 * <code>
 * <pre>
 * class CsvFormatter implements Formatter
 * {
 * }
 * </pre>
 * </code>
 * 
 */
public interface Formatter {

    /**
     * Data blocks to be stored in a desired file format.
     * 
     * @param data
     * @param seqNo
     */
    void storeMeasuredData(MeasuredData[] data, int seqNo);

    /**
     * Close the file.
     * 
     * @param seqNo
     */
    void endFile(int seqNo);
}
