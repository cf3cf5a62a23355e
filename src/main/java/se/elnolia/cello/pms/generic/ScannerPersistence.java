/*
 * Persists monitoring tasks as rows of a database table, each row keyed by an int and holding a
 * Java-serialized String of '^'-separated fields. createDBRecord turns a task's MonitoringTaskInfo
 * into that String. update serializes it into a row, and insert creates the row first.
 * loadScanners reads every row back, parses it with createMonitoringTaskInfo, and hands the result
 * to MonitoringTaskMgr for recovery. Rows whose recovery fails are then deleted in one committed
 * transaction. insert, update and remove work only through the caller's transaction ID, while
 * loadScanners and getHighestPrimaryKey open and close the database connection themselves.
 */
package se.elnolia.cello.pms.generic;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedList;

import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.persistence.DbWrapper;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;

/**
 * This class is responsible for persistence of the scanner objects in a Database
 *
 */
class ScannerPersistence {
    /**
     * Eagerly built singleton: if the DbWrapper cannot be created, the constructor's
     * RuntimeException escapes class initialization, so the first use of the class fails.
     */
    private static ScannerPersistence theInstance = new ScannerPersistence();
    private static final String TABLE_NAME = ("scannerdata"); // used to create a DbWrapper
    /**
     * Checked in createDBRecord against the byte length of the record String, not the serialized
     * row.
     */
    private static final int MAX_SIZE_SCANNER_INFO = 1000000; //Expressed in bytes
    private DbWrapper database = null;
    /*
     * values in DB table for mo state
     */
    final static int ACTIVE = 1;
    final static int SUSPENDED = 0;
    /**
     * These codes form the third field of each record; createDBRecord picks one and
     * createMonitoringTaskInfo maps them back, reading any unknown code as suspended.
     */
    final static int SYSTEM_SUSPENDED = 2;

    // Constructor

    private ScannerPersistence() {
        try {
            database = new DbWrapper(TABLE_NAME);
        } catch (DbAccessException e) {
            MessageLog.traceError(ScannerPersistence.class,
                    "Cannot create a new DbWrapper in ScannerPersistence constructor.",
                    e);
            throw new RuntimeException(
                    "Cannot create a new DbWrapper in ScannerPersistence constructor due to "
                    + e.toString());
        }
    }

    /**
     * Creates the row and then fills it through update, both under the same transaction ID; if row
     * creation fails, nothing is written and false is returned.
     */
    boolean insert(int key, Object data, Coordinator coordinator)
            throws OverloadException {
        try {
            database.createRow(coordinator.getTransactionID(), key);
        } catch (DbAccessException e) {
            MessageLog.traceError(ScannerPersistence.class,
                    "Storing performance monitoring information in database failed.",
                    e);
            return false;
        }
        return update(key, data, coordinator);
    }

    /**
     * The stored bytes are an ObjectOutputStream serialization of the record String, which
     * loadScanners reads back with readObject; data that is not a MonitoringTask raises
     * ClassCastException, which the generic catch turns into false.
     */
    boolean update(int key, Object data, Coordinator coordinator)
            throws OverloadException {
        boolean retval = true;
        try {
            ByteArrayOutputStream bostream = new ByteArrayOutputStream();
            ObjectOutputStream mostream = new ObjectOutputStream(bostream);
            MonitoringTask monJob = (MonitoringTask) data;
            mostream.writeObject(createDBRecord(monJob.getTaskInfo()));
            database.updateRow(coordinator.getTransactionID(), key, bostream
                    .toByteArray());

        } catch (OverloadException ex) {
            // Placed ahead of the Exception catch so an oversized record propagates to the caller
            // instead of becoming false.
            throw ex; // let transation handler handle this case
        } catch (Exception e) {
            MessageLog.traceError(ScannerPersistence.class,
                    "Storing performance monitoring information in database failed.",
                    e);
            retval = false;
        }
        return retval;
    }

    boolean remove(int key, Coordinator coordinator) {
        try {
            database.deleteRow(coordinator.getTransactionID(), key);
        } catch (DbAccessException e) {
            MessageLog.traceError(ScannerPersistence.class,
                    "Deleting performance monitoring information from database failed.",
                    e);
            return false;
        }
        return true;
    }

    /**
     * Returns false if connecting, listing keys, or reading or deserializing any row fails; an
     * empty table returns true with nothing recovered.
     */
    boolean loadScanners() {
        boolean retval = true;
        ObjectInputStream mstream = null;
        ByteArrayInputStream bstream = null;
        int[] primkeys = null;
        String record = null;
        byte[] databaseRow = null;
        // Used to store a list of scanners that for some reason could not be recreated.
        LinkedList scannerIdsFailedInRecovery = new LinkedList();
        try {
            database.connectToDatabase();
            primkeys = database.retrieveAllPrimaryKeys();

            /*
             * Each row in the database table corresponds to one Monitoring
             * Task, which is instantiated here.
             */
            for (int i = 0; i < primkeys.length; i++) {
                // The loop sits inside the try, so one bad row aborts the remaining rows, and the
                // failed-recovery purge below is skipped as well.
                databaseRow = database.retrieveRow(primkeys[i]);
                bstream = new ByteArrayInputStream(databaseRow);
                mstream = new ObjectInputStream(bstream);
                record = (String) mstream.readObject();
                // init adds an id only when recovery throws RecoveryException; a record that
                // cannot be parsed is logged and its row stays in the table.
                init(record, scannerIdsFailedInRecovery);
            }

            // Some of the reinitialized scanners failed and cannot resume operation, so they are deleted.
            if (scannerIdsFailedInRecovery.size() > 0) {
                Coordinator coordinator = null;
                Control control = null;
                // Something is wrong, we failed recovering scanners.
                control = TransactionHelper.create();
                coordinator = control.getCoordinator();
                for (int i = 0; i < scannerIdsFailedInRecovery.size(); i++) {
                    int scannerId = ((Integer) scannerIdsFailedInRecovery.get(i)).intValue();
                    remove(scannerId, coordinator);
                    MessageLog.info(getClass(), "Performance monitoring (id " + scannerId + ") deleted due to recovery failure.");
                }
                // finish by called commit so the scanners are deleted
                TransactionHelper.commit(control);
            }
        } catch (DbAccessException e) {
            MessageLog
                    .traceError(ScannerPersistence.class, "Load scanners failed", e);
            retval = false;
        } catch (IOException e) {

            MessageLog
                    .traceError(ScannerPersistence.class,
                            "Deserialization failed when reading performance monitoring information from DB.",
                            e);

            retval = false;
        } catch (ClassNotFoundException e) {

            MessageLog
                    .traceError(ScannerPersistence.class,
                            "Deserialization failed when reading performance monitoring information from DB.",
                            e);

            retval = false;
        } finally {
            try {
                // Disconnect errors are swallowed so they cannot replace the result or exception
                // of the load.
                database.disconnectFromDatabase();
            } catch (DbAccessException e) {
            } // do nothing.
        }
        return retval;
    }

    /**
     * Returns 0 both for an empty table and when the database access fails, so callers cannot tell
     * these cases apart.
     */
    int getHighestPrimaryKey() {
        int[] primaryKeys = null;
        try {
            database.connectToDatabase();
            primaryKeys = database.retrieveAllPrimaryKeys();
            return max(primaryKeys);
        } catch (DbAccessException e) {
            MessageLog.traceError(ScannerPersistence.class,
                    "Failed retrieving the highest primary key.", e);
            return 0;
        } finally {
            try {
                database.disconnectFromDatabase();
            } catch (DbAccessException e) {
            }
        }
    }

    /**
     * Plain maximum scan: {4, 9, 2} gives 9, while an empty array gives 0.
     */
    private static int max(int[] list) {
        int max = 0;
        if (list.length == 0) {
            return max;
        } else {
            max = list[0];
            for (int i = 1; i < list.length; i++) {
                if (list[i] > max)
                    max = list[i];
            }
            return max;
        }
    }

    /*
     * init: Recreate the monitoring task from a String representation of the
     * MonitoringTaskInfo values. The String is formatted as following
     * <identifier>^<name>^<scanner_state>^<granularity period>^<list of
     * observation classes>^<list of observation objects>. '^' is used to
     * separate different data values.

     * The fields <list of observation classes> and <list of observation objects>
     * consist of element(s) as following
     *      the number of observation classes indicates the number of elements. Each
     *      element has the following format; <class name>^<number of attributes>^[the attributes
     *      with '^' as separators]
     *      the number of observation objects decides the number of elements. Each
     *      element has the following format; <#instance_attribute>^[the attributes ^]<#instance>^[the instances ^]
     *
     */
    private void init(String record, LinkedList failedScannerIdList) {
        // null means the record could not be parsed (see createMonitoringTaskInfo).
        MonitoringTaskInfo taskInfo = createMonitoringTaskInfo(record);

        if (taskInfo == null) {
            MessageLog.info(getClass(),
                    "Error when loading performance monitoring.");
            return;
        }

        // Recreate monitoring task from the task info
        try {
            MonitoringTaskMgr.instance().recoverMonitoringTask(taskInfo);
        } catch (MonitoringTaskMgr.RecoveryException re) {
            // Only the task id is kept; loadScanners later passes it to remove as the row key.
            failedScannerIdList.add(new Integer(taskInfo.getId().intValue()));
        }
    }

    /**
     * Any exception while parsing returns null, such as a non-numeric field, a null token past the
     * end of the string reaching parseInt, or a negative count. For example,
     * "3^x^1^900^1^C^2^a^b^0" gives id 3, name x, ACTIVE, 900 s, one class C with attributes a and
     * b, and no objects.
     */
    private MonitoringTaskInfo createMonitoringTaskInfo(String record) {
        MonitoringStringHandler strings = new MonitoringStringHandler(record);
        try {
            // scanner_id
            ScannerId id = new ScannerId(Integer.parseInt(strings.nextSubstring()));
            // name
            String name = strings.nextSubstring();
            // state
            /*
             * ACTIVE and SYSTEM_SUSPENDED are recognized, anything else is
             * treated as suspended. systemState is used internally for upgrade.
             */
            String temp = strings.nextSubstring();
            PerformanceMonitoringState state = null;
            boolean systemState = false;

            // SYSTEM_SUSPENDED has no break, so it falls into default: both it and unknown codes
            // end up SUSPENDED, but only SYSTEM_SUSPENDED sets systemState.
            switch (Integer.parseInt(temp)) {
            case ACTIVE:
                state = PerformanceMonitoringState.ACTIVE;
                MessageLog.trace(8, getClass(), "DB state is active ("
                    + id + ")");
                break;
            case SYSTEM_SUSPENDED:
                MessageLog.trace(8, getClass(),
                    "DB state is suspended due to upgrade (" + id + ")");
                systemState = true;
            default: // just in case people add some garbage
                state = PerformanceMonitoringState.SUSPENDED;
                MessageLog.trace(8, getClass(),
                    "DB state is suspended (" + id + ")");
            }
            // granularity_period
            int granularityPeriodSec = Integer.parseInt(strings.nextSubstring());
            GranularityPeriod granularityPeriod = GranularityPeriod
                    .convertFromSeconds(granularityPeriodSec);
            // observation_classes
            int oclLength = Integer.parseInt(strings.nextSubstring());
            // Each list is stored as a count followed by that many elements, so the counts drive
            // how many tokens are consumed; a wrong count shifts every later field.
            ObservationClass[] oClsList = new ObservationClass[oclLength];
            for (int i = 0; i < oclLength; i++) {
                String objectClassName = strings.nextSubstring();
                int classAttrLength = Integer.parseInt(strings.nextSubstring());
                String[] classAttrList = new String[classAttrLength];
                for (int k = 0; k < classAttrLength; k++) {
                    classAttrList[k] = strings.nextSubstring();
                }
                oClsList[i] = new ObservationClass(objectClassName,
                        classAttrList);
            }
            // observation_objects
            int ooLength = Integer.parseInt(strings.nextSubstring());
            ObservationObject[] oObjList = new ObservationObject[ooLength];
            for (int j = 0; j < ooLength; j++) {
                // The record holds attributes before instances, but the ObservationObject
                // constructor takes instances first.
                int instAttrLength = Integer.parseInt(strings.nextSubstring());
                String[] instAttr = new String[instAttrLength];
                for (int k = 0; k < instAttrLength; k++) {
                    instAttr[k] = strings.nextSubstring();
                }
                int instLength = Integer.parseInt(strings.nextSubstring());
                String[] instList = new String[instLength];
                for (int k = 0; k < instLength; k++) {
                    instList[k] = strings.nextSubstring();
                }
                oObjList[j] = new ObservationObject(instList, instAttr);
            }

            return new MonitoringTaskInfo(id, name, state,
                oClsList, oObjList, granularityPeriod,
                granularityPeriod, systemState);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the '^'-separated form that createMonitoringTaskInfo parses, with fields in the same
     * order. It throws OverloadException if the encoded text exceeds MAX_SIZE_SCANNER_INFO bytes.
     */
    private String createDBRecord(MonitoringTaskInfo info)
            throws OverloadException {
        StringBuffer record = new StringBuffer();
        record.append(info.getId().intValue());
        record.append("^" + info.getName());
        record.append("^");
        // A state value of 0 is stored as ACTIVE (1); otherwise the system-suspended flag selects
        // SYSTEM_SUSPENDED (2), and anything else is stored as SUSPENDED (0).
        if (info.getState().value() == 0) {
            record.append(ACTIVE);
        } else if (info.isSystemSuspended()) {
            record.append(SYSTEM_SUSPENDED);
        } else {
            record.append(SUSPENDED);
        }
        record.append("^" + info.getGranularityPeriodInSeconds());
        // Store the observation classes
        ObservationClass[] ocl = info.getObservationClassList();
        record.append("^" + ocl.length);
        for (int i = 0; i < ocl.length; i++) {
            record.append("^" + ocl[i].object_class_name);
            record.append("^" + ocl[i].class_attribute_list.length);
            for (int j = 0; j < ocl[i].class_attribute_list.length; j++) {
                record.append("^" + ocl[i].class_attribute_list[j]);
            }
        }
        // Store the observation objects
        ObservationObject[] oo = info.getObservationObjectList();
        record.append("^" + oo.length);
        for (int i = 0; i < oo.length; i++) {
            record.append("^" + oo[i].instance_attribute_list.length);
            for (int j = 0; j < oo[i].instance_attribute_list.length; j++) {
                record.append("^" + oo[i].instance_attribute_list[j]);
            }
            record.append("^" + oo[i].instance_list.length);
            for (int j = 0; j < oo[i].instance_list.length; j++) {
                record.append("^" + oo[i].instance_list[j]);
            }
        }
        // If the storage space needs exceeds its limit then throw exception.
        String strRecord = record.toString();
        // getBytes() without a charset uses the platform default encoding, so the measured size
        // can differ from the character count.
        if (strRecord.getBytes().length > MAX_SIZE_SCANNER_INFO) {
            MessageLog.info(getClass(),
                    "The Performance Monitoring info has exceeded its maximium size for database storage.");
            throw new OverloadException();
        }
        return strRecord;
    }

    static ScannerPersistence instance() {
        return theInstance;
    }

    /**
     * Sequential tokenizer over one record; each call consumes one '^'-delimited field, and the
     * position persists between calls.
     */
    private class MonitoringStringHandler {
        private String text;
        private int lastPos = 0;
        private boolean lastReached = false;

        MonitoringStringHandler(String newText) {
            text = newText;
        }

        /**
         * For "7^abc^^1" successive calls return "7", "abc", "", "1", and then null once the tail
         * has been returned.
         */
        public String nextSubstring() {
            if (lastReached)
                return null;
            // Find the next separator
            int endSubstring = text.indexOf('^', lastPos) + 1;
            // If there is no next separator, return the rest of the string.
            if (endSubstring == 0) {
                lastReached = true;
                return text.substring(lastPos);
            } else {
                // Now return the substring delimited by the two separators.
                int anchor = lastPos;
                lastPos = endSubstring;

                // Two adjacent separators yield an empty field rather than being skipped.
                if (anchor == lastPos - 1)
                    return "";
                return text.substring(anchor, lastPos - 1);
            }
        }
    }
}
