/*
 * Measures every instance of one managed object type. clear resets the measured data and collects
 * all repository instances of the type named in the observation class. measure then fetches each
 * instance's attributes and records them by local distinguished name. Attribute names are read
 * from and written to the observation class object, so every holder of that object sees changes.
 * clear must run before measure, because the instance array is transient and is set only in clear.
 */
package se.elnolia.cello.pms.generic;

import java.util.ArrayList;
import java.util.Vector;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.transaction.Coordinator;

class ObservedClass extends ObservedEntity {
    private static final long serialVersionUID = -7765690391308522620L;
    private ObservationClass observationClass;
    /**
     * Transient, so it is null after deserialization until clear runs again.
     */
    private transient ManagedObject[] moRefs;

    ObservedClass(ObservationClass observation_class) {
        super();
        this.observationClass = observation_class;
    }

    protected String[] getAttributes() {
        return observationClass.class_attribute_list;
    }

    protected void setAttributes(String attributes[]) {
        observationClass.class_attribute_list = attributes;
    }

    /**
     * Search for local mo instances, and store them.
     *
     */
    public void clear() {
        createMeasuredData();
        moRefs = lookupInstances(observationClass.object_class_name);
    }

    public boolean measure(Coordinator coordinator,
                           CounterBasedScanner scanner) {
        boolean allMeasured = true;

        for (int index = 0; index < moRefs.length; index++) {
            if (scanner.isTerminated()) {
                break;
            }
            ManagedObject mo = moRefs[index];
            // Instances already sampled are skipped, so a repeated call fetches only what is
            // missing. For example, with three instances where the second is unavailable, two are
            // recorded and the call returns false; the next call fetches only the second.
            if (getMeasuredData().isSampled(mo.getLocalDistinguishedName()))
                    continue;
            ArrayList value = new ArrayList();
            MeasurementStatus status = fetch(mo, value, coordinator, scanner);

            Object[] counterValues = new Object[value.size()];

            value.toArray(counterValues);
            // An unavailable instance is not recorded and makes the result false; any other status
            // is recorded, flagged suspect unless it is OK.
            if (status == MeasurementStatus.UNAVAILABLE) {
                allMeasured = false;
            } else {
                getMeasuredData()
                        .addMeasuredValues(mo.getLocalDistinguishedName(),
                                           counterValues,
                                           status != MeasurementStatus.OK);
            }
        }
        return allMeasured;
    }

    /**
     * Returns all mo instances of the given type, or an empty array if the
     * repository knows no such type.
     */
    private ManagedObject[] lookupInstances(String moType) {
        Vector mo_vector = new Vector();
        MoIterator iterator = MoRepository.instance().lookupType(moType);
        if (iterator == null) {
            // With no such type, measure loops zero times and returns true.
            return new ManagedObject[0];
        }
        while (iterator.hasMoreElements()) {
            mo_vector.addElement(iterator.nextMo());
        }
        ManagedObject[] mo_seq = new ManagedObject[mo_vector.size()];
        mo_vector.copyInto(mo_seq);
        return mo_seq;
    }

}
