package se.elnolia.cello.csnotification;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * Utility class to calculate the size of the passed parameters in terms of the
 * object type.
 */
public class NotificationSizeCalculator {

    /***************************************************************************
     * Static methods
     **************************************************************************/
    /**
     * Calculates the object size of the object parameter based on the object
     * type
     * 
     * @param newObject
     *            object to calculate the size for
     * @return size of the object
     */
    public static long calculateSize(Object newObject) {

        long totalCount = 0;

        // Struct values are summed one level deep; a Struct nested inside them counts 0, since
        // calculateObjectSize has no Struct case.
        if (newObject instanceof Struct) {
            try {
                Object[] values = ((Struct) newObject).getValues();
                for (int j = 0; j < values.length; j++) {
                    totalCount = totalCount + calculateObjectSize(values[j]);
                }
            } catch (Exception e) {
                // A failure stops this struct's loop, but the partial total is still returned.
                MessageLog.info(NotificationSizeCalculator.class, "Exception caught in calculateSize() "
                                + e.toString());
            }
        } else if (newObject instanceof Struct[]) {
            for (int i = 0; i < ((Struct[]) newObject).length; i++) {
                // The try is per element, so a null or failing Struct is logged and skipped while
                // the others are still counted.
                try {
                    Object[] values = ((Struct[]) newObject)[i].getValues();
                    for (int j = 0; j < values.length; j++) {
                        totalCount = totalCount + calculateObjectSize(values[j]);
                    }
                } catch (Exception e) {
                    MessageLog.info(NotificationSizeCalculator.class, "Exception caught in calculateSize() "
                                    + e.toString());
                }
            }
        } else {
            totalCount = totalCount + calculateObjectSize(newObject);
        }

        return totalCount;
    }

    /**
     * Calculates the object size of the array of object.
     * 
     * @param newObjects
     *            an array of object to calculate the size for
     * @return total size of the objects
     */
    public static long calculateSize(Object[] newObjects) {

        long totalCount = 0;
        
        //Objects list
        try {
            for (int i = 0; i < newObjects.length; i++) {
                // newObjects[i] has static type Object, so this calls the single-object overload.
                // A null array is caught below and yields 0.
                totalCount += calculateSize(newObjects[i]);
            }
        } catch (Exception e) {
            MessageLog.info(NotificationSizeCalculator.class, "Exception caught in calculateSize() "
                            + e.toString());
        }
        
        return totalCount;
    }

    /**
     * Calculates the object size of the object parameter based on the object
     * type This is used by calculateSize() method
     * 
     * @param newObject
     *            object to calculate the size for
     * @return length of the object
     */
    public static long calculateObjectSize(Object newObject) {

        long totalCount = 0;

        // Estimated sizes: strings count chars, managed objects the length of their full DN,
        // numeric and boolean arrays a fixed width per element. Types not listed count 0,
        // including lone boxed values such as an Integer.
        if (newObject == null) {
            totalCount = 0;
        }else if (newObject instanceof String) {
            totalCount = ((String) newObject).length();
        }else if (newObject instanceof ManagedObject) {
            if(((ManagedObject)newObject).getFullDistinguishedName() == null) {
                totalCount = 0;
            }else { 
                totalCount = ((ManagedObject)newObject).getFullDistinguishedName().length();
            }
        } else if (newObject instanceof Integer[]) {
            // 4 per element, so Integer[3] gives 12, as int[3] does; null elements still count.
            totalCount = ((Integer[]) newObject).length * 4;
        } else if (newObject instanceof int[]) {
            totalCount = ((int[]) newObject).length * 4;
        } else if (newObject instanceof String[]) {
            int arrayLength = ((String[]) newObject).length;
            // Elements are sized one by one, so {"ab", null, "cde"} gives 5.
            for (int i = 0; i < arrayLength; i++)
                totalCount += calculateObjectSize(((String[]) newObject)[i]);
        } else if (newObject instanceof Float[]) {
            totalCount = ((Float[]) newObject).length * 4;
        } else if (newObject instanceof float[]) {
            totalCount = ((float[]) newObject).length * 4;

        } else if (newObject instanceof Boolean[]) {
            totalCount = ((Boolean[]) newObject).length * 4;

        } else if (newObject instanceof boolean[]) {
            totalCount = ((boolean[]) newObject).length * 4;

        } else if (newObject instanceof ManagedObject[]) {
            int arrayLength = ((ManagedObject[]) newObject).length;
            for (int i = 0; i < arrayLength; i++)
                totalCount += calculateObjectSize(((ManagedObject[]) newObject)[i]);
        } else if (newObject instanceof Long[]) {
            // 8 per element for both long forms.
            totalCount = ((Long[]) newObject).length * 8;

        } else if (newObject instanceof long[]) {
            totalCount = ((long[]) newObject).length * 8;

        }

        return totalCount;
    }

}
