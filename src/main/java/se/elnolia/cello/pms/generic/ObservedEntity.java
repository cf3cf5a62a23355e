/*
 * Shared base for measurable observation targets. Subclasses supply the attribute list, and fetch
 * reads those attributes from a managed object into a list, one value per attribute, while
 * deriving a measurement status. Measured data is created lazily, or reset by createMeasuredData,
 * which subclasses call when clearing, and it is exposed through result. Both the measured data
 * and the reusable value array are transient and are rebuilt on demand after deserialization.
 */
package se.elnolia.cello.pms.generic;

import java.io.Serializable;
import java.util.ArrayList;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

abstract class ObservedEntity implements Measurable, Serializable {
    /**
     * Reusable array with one slot per attribute.
     */

    private transient Object[] valueObjectArray;
    private transient MeasuredDataUpdatable measuredData;
    protected abstract String[] getAttributes();

    protected abstract void setAttributes(String[] attributes);

    /**
     * Becomes true after any fetch, and false again when the measured data is recreated.
     */
    protected boolean isMeasured = false;

    public MeasuredData result() {
        return measuredData;
    }

    public boolean isMeasured() {
        return isMeasured;
    }

    /**
     * Fetches the attribute values of the mo into valueList and returns the
     * resulting measurement status.
     */
    protected MeasurementStatus fetch(ManagedObject self,
                                      ArrayList valueList,
                                      Coordinator coordinator,
                                      CounterBasedScanner scanner) {
        // Status starts OK and each failing attribute overwrites it, so the returned status
        // reflects the last failure in attribute order.
        MeasurementStatus status = MeasurementStatus.OK;
        String[] attributes = getAttributes();
        Object value = null;
        for (int index = 0; index < attributes.length; index++) {

            String contextName = attributes[index];
            try {
                value = self.getAttribute(contextName, coordinator);
                valueList.add(value);
            } catch (ValueNotYetAvailableException x) {
                // No value is added here, so the list ends up shorter than the attribute array.
                status = MeasurementStatus.UNAVAILABLE;
                MessageLog.trace(8, getClass(),
                                 "mo.getAttributes("
                                 + self.getLocalDistinguishedName()
                                 + ") - ValueNotYetAvailableException");
            } catch (NoValueException x1) {
                status = MeasurementStatus.SUSPECT;
                valueList.add(null);
                MessageLog.trace(8, getClass(),
                                 "mo.getAttributes("
                                 + self.getLocalDistinguishedName()
                                 + ") - NoValueException");
            } catch (NoSuchAttributeException x2) {
            	MessageLog.info(getClass(), "Received a NoSuchAttributeException on MO " 
            		+ self.getLocalDistinguishedName() + ", trying to repair scanner reconfiguration.");
            	status = MeasurementStatus.ATTRIBUTE_MISMATCH;
                // A missing attribute records a placeholder value, so later values keep their
                // positions.
                valueList.add(new Integer(-1));
                MessageLog.info("Unable to get attribute values from resource. " +
                        "Suspect flag has been set.");
            } catch (Exception x3) {
            	// Any other exception is flagged suspect like a missing value, but records a
            	// placeholder instead of null.
            	status = MeasurementStatus.SUSPECT;
                valueList.add(new Integer(-1));
                MessageLog.info("Unable to get attribute values from resource. " +
                        "Suspect flag has been set.");
                MessageLog.trace(8, getClass(),
                                 "mo.getAttributes("
                                 + self.getLocalDistinguishedName() + ") - "
                                 + x3.getMessage());
            }
        }
        isMeasured = true;
        return status;
    }

    protected Object[] createValueArray() {
        // Allocated once, sized by the attribute count at the first call. Later calls reuse and
        // blank the same array, so its length does not follow later changes to the attribute list.
        if (valueObjectArray == null) {
            valueObjectArray = new Object[getAttributes().length];
        }
        clearValueArray();
        return valueObjectArray;
    }

    protected void createMeasuredData() {
        MessageLog.trace(8, this.getClass(),
                         "createMeasuredData()");
        // Replaces any earlier data and discards its samples; subclasses call this from clear to
        // start a new round.
        measuredData = new MeasuredDataUpdatable(getAttributes());
        clearValueArray();
        isMeasured = false;
    }

    protected MeasuredDataUpdatable getMeasuredData() {
        // Lazy creation covers a transient field that is null after deserialization or before any
        // clear.
        if (measuredData == null) {
            createMeasuredData();
        }
        return measuredData;
    }

    protected void clearValueArray() {
        if (valueObjectArray == null) {
            return;
        }

        for (int i = 0; i < valueObjectArray.length; i++) {
            valueObjectArray[i] = null;
        }
    }

    static final long serialVersionUID = -1607544300511323943L;
}
