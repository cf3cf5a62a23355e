package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

/**
  *
  * This class can be used for creating simple filter
  * such as filter that filters out objects that have the attribute
  * name attrName = "value".
  *
  */
public class AttrValueEqualsFilter implements MoFilter {
    private String attrName;
    private Object value;

	/**
	 * Transaction context used when reading the attribute.
	 */
	private Coordinator context;

    /**
     * Construct an instance of AttrValueEqualsFilter
     *
     * @param attrName attribute name
     * @param value value
	 * @param context transaction context used when reading the attribute
     */
    public AttrValueEqualsFilter(String attrName, Object value, Coordinator context) {
        this.attrName = attrName;
        this.value = value;
		this.context = context;
	}

    /**
     * Construct an instance of AttrValueEqualsFilter
     *
     * @param attrName attribute name
     * @param value value
     */
    public AttrValueEqualsFilter(String attrName, Object value) {
        this.attrName = attrName;
        this.value = value;
		// With a null context the attribute is read without a transaction.
		context = null;
    }

    /**
     * Returns true if the given managed object 'mo' should be accepted
     * by filter and false otherwise
     *
     * @param mo ManagedObject
     * @return boolean true if the given mo is accepted
     */
    public boolean accept(ManagedObject mo) {
        try {
            // value must not be null. Its equals decides the match, so Integer 5 does not match a
            // Long 5.
            return value.equals(mo.getAttribute(attrName, context));
        } catch (NoSuchAttributeException e) {
            // A missing attribute or an access failure counts as no match instead of being
            // propagated.
            return false;
        } catch (MoAccessException e) {
            return false;
        }
    }
}
