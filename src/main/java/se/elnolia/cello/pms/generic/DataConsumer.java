package se.elnolia.cello.pms.generic;

/**
 * A data consumer consumes data from a <code>Producer</code>, i.e.
 * <code>
 * <pre>
 * class MyConsumer implements DataConsumer
 * {
 * 		public void push(MeasuredData[] data, int seqNo)
 * 		{
 *      }
 * 
 * }
 * 
 * </pre>
 * </code>
 * 
 */
public interface DataConsumer {

    /**
     * push() is triggered by a <code>Producer</code>
     * 
     * @param data
     * @param seqNo
     */ 
    void push(MeasuredData[] data, int seqNo);
}
