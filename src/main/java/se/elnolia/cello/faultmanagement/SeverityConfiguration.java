/*
 * Keeps the per-name severity overrides in a singleton that mirrors the database table
 * severity_config with two in-memory maps: name to severity, and name to the row's primary key.
 * The constructor loads every row once. After that, reads come only from memory, while each set or
 * remove first runs its own committed transaction against the table and changes the maps only if
 * that step does not throw. All four package methods are synchronized on the instance, so the
 * maps, nextKey and the database steps are changed by one caller at a time. Each row stores the
 * severity's decimal text directly followed by the name.
 */
package se.elnolia.cello.faultmanagement;

import FenbeFen.GetAllModifiedSeverity;
import FenbeFen.RemoveSeverityConfiguration;
import FenbeFen.SetSeverity;
import FenbeFen.SeverityInfo;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.persistence.DbStringWrapper;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.TransactionRolledBackException;
import se.elnolia.cello.transaction.TransactionServiceImpl;

public final class SeverityConfiguration {

    /**
     * Passed to the transaction factory for every create, update and delete transaction.
     */
    private static final int TX_TIME = 600;

	private Map/* String, Short */configurations; // key= name of severity; value
	// = severity
    private Map/* String, Integer */pKeys; // key= name; value = primary key
                                            // used by database
    private int nextKey;

    /**
     * Created when the class loads, so the database is read before the first call to instance.
     */
    static private SeverityConfiguration theInstance = new SeverityConfiguration();

    static SeverityConfiguration instance() {
        return theInstance;
    }

	/**
	 * Both maps must exist before restoreFromDB fills them.
	 */
	private SeverityConfiguration() {
        this.configurations = new Hashtable();
		this.pKeys = new Hashtable();
		restoreFromDB();
	}

	/*
	 * severity configuration is done in several steps: - add to database - add to
	 * memory
	 */
    synchronized void setSeverity(String severityString, short severityLevel) throws SetSeverity {
        // A known name reuses its stored primary key for an update. A new name gets a fresh row,
        // and nextKey, already advanced inside createDBEntry, becomes its key.
        if (this.configurations.containsKey(severityString)) {
            updateDBEntry(Short.toString(severityLevel) + severityString,
                ((Integer) this.pKeys.get(severityString)).intValue());
            this.configurations.put(severityString, new Short(severityLevel));
        } else {
            // If createDBEntry throws SetSeverity, the two puts below are skipped and memory stays
            // unchanged.
            createDBEntry(Short.toString(severityLevel) + severityString);
            this.configurations.put(severityString, new Short(severityLevel));
            this.pKeys.put(severityString, new Integer(this.nextKey));
        }

    }

	/*
	 * severity restoration is done from read-only copy in memory
	 */
    synchronized short getSeverity(String severityString) {
		// An unknown name, or an empty configuration, gives severity 0.
		if ((this.configurations.size() == 0)
            || (!this.configurations.containsKey(severityString))) {
			return 0;
		}

        return ((Short) this.configurations.get(severityString)).shortValue();
    }

    /*
	 * severity restoration is done from read-only copy in memory
	 */
    synchronized SeverityInfo[] getAllSeverityConfigurations() throws GetAllModifiedSeverity {

        SeverityInfo[] returnList = null;
        if (this.configurations.size() == 0) {
            returnList = new SeverityInfo[0];
        } else {
			// get all keys and values
			returnList = new SeverityInfo[this.configurations.size()];
            // The key and value iterators are advanced together, one pair per step, to build each
            // SeverityInfo with the severity first and the name second.
            Iterator keyIt = this.configurations.keySet().iterator();
            Iterator valIt = this.configurations.values().iterator();
            int index = 0;
            while (keyIt.hasNext()) {
				returnList[index++] = new SeverityInfo(
                    ((Short) valIt.next()).shortValue(), (String) keyIt.next());
			}
		}

        return returnList;
    }

	/*
	 * severity removal is done in several steps: - remove from database - remove
	 * from memory
	 */
    synchronized void removeSeverityConfiguration(String[] severityName) throws RemoveSeverityConfiguration {

        // If a database delete throws, the loop stops there: names handled earlier are already
        // removed, and this name and later ones stay.
        for (int index = 0; index < severityName.length; index++) {
			// only entries with a primary key are stored in the database
            if (this.pKeys.containsKey(severityName[index])) {
                deleteDBEntry(((Integer) this.pKeys.get(severityName[index])).intValue());
                this.pKeys.remove(severityName[index]);
                this.configurations.remove(severityName[index]);
            } else {
                // A name with no primary key exists only in memory, so it is dropped without
                // touching the database. An unknown name is a no-op.
                this.configurations.remove(severityName[index]);
            }
        }

    }

    private void createDBEntry(String severityString) throws SetSeverity {
        DbStringWrapper severityTableUpdater;
		Control control;

		try {
			// Each write runs in its own transaction, committed before disconnecting.
			control = SeverityConfiguration.createTransaction();
			severityTableUpdater = new DbStringWrapper("severity_config");
			severityTableUpdater.connectToDatabase();
			// nextKey is incremented before createRow runs, so a failed create still consumes that
			// key; later rows never collide with it.
			severityTableUpdater.createRow(control.getCoordinator()
                .getTransactionID(), ++this.nextKey, severityString);
			// The three exception types are logged and rethrown as SetSeverity carrying the
			// original exception's text.
			control.getTerminator().commit();
			severityTableUpdater.disconnectFromDatabase();
        } catch (TransactionRolledBackException exc) {
            MessageLog.traceError(getClass(), "transaction rolledback (create)", exc);
            throw new SetSeverity(exc.toString());
        } catch (InactiveTransactionException exc) {
            MessageLog.traceError(getClass(), "transaction inactive (create)", exc);
            throw new SetSeverity(exc.toString());
        } catch (DbAccessException exc) {
            MessageLog.traceError(getClass(), "db failure (create)", exc);
            throw new SetSeverity(exc.toString());
        }
    }

    private void updateDBEntry(String severityString, int key) throws SetSeverity {
        DbStringWrapper severityTableUpdater;
        Control control;

		try {
			control = SeverityConfiguration.createTransaction();
			severityTableUpdater = new DbStringWrapper("severity_config");
			severityTableUpdater.connectToDatabase();
			severityTableUpdater.updateRow(control.getCoordinator()
                .getTransactionID(), key, severityString);
			control.getTerminator().commit();
			severityTableUpdater.disconnectFromDatabase();
        } catch (TransactionRolledBackException exc) {
            MessageLog.traceError(getClass(), "transaction rolledback (update)", exc);
            throw new SetSeverity(exc.toString());
        } catch (InactiveTransactionException exc) {
            MessageLog.traceError(getClass(), "transaction inactive (update)", exc);
            throw new SetSeverity(exc.toString());
        } catch (DbAccessException exc) {
            MessageLog.traceError(getClass(), "db failure (update)", exc);
            throw new SetSeverity(exc.toString());
        }
    }

    private void deleteDBEntry(int index) throws RemoveSeverityConfiguration {
        DbStringWrapper severityTableUpdater;
        Control control;

        try {
			control = SeverityConfiguration.createTransaction();
			severityTableUpdater = new DbStringWrapper("severity_config");
			severityTableUpdater.connectToDatabase();
			// The row with the given primary key is deleted in its own transaction; failures
			// surface as RemoveSeverityConfiguration.
			severityTableUpdater.deleteRow(control.getCoordinator()
                .getTransactionID(), index);
			control.getTerminator().commit();
			severityTableUpdater.disconnectFromDatabase();
        } catch (TransactionRolledBackException exc) {
            MessageLog.traceError(getClass(), "transaction failure (delete)", exc);
            throw new RemoveSeverityConfiguration(exc.toString());
        } catch (InactiveTransactionException exc) {
            MessageLog.traceError(getClass(), "transaction inactive (delete)", exc);
            throw new RemoveSeverityConfiguration(exc.toString());
        } catch (DbAccessException exc) {
            MessageLog.traceError(getClass(), "db failure (delete)", exc);
            throw new RemoveSeverityConfiguration(exc.toString());
        }
    }

    private void restoreFromDB() {
        DbStringWrapper severityTableReader;

		try {
			severityTableReader = new DbStringWrapper("severity_config");
			severityTableReader.connectToDatabase();
			int[] keys = severityTableReader.retrieveAllPrimaryKeys();
        for (int index = 0; index < keys.length; index++) {
				String severity = severityTableReader.retrieveRow(keys[index]);
				// a row is the severity digit followed by the name
				try {
					// For a row "2abc", the name becomes "abc" and the severity becomes 2, parsed
					// from the first character only.
					this.configurations.put(severity.substring(1), Short
                        .valueOf(severity.substring(0, 1)));
					this.pKeys.put(severity.substring(1), new Integer(keys[index]));
				} catch (NumberFormatException exc) {
					// A row whose first character is not a digit is skipped. nextKey is still
					// raised past its key below, so new rows do not reuse it.
					MessageLog.traceError(getClass(),
                        "db entry (" + keys[index] + ") is corrupt", exc);
				}

				// nextKey ends as the largest key read, and createDBEntry increments it before
				// each insert.
				if (this.nextKey < keys[index]) {
					this.nextKey = keys[index];
				}
			}
			severityTableReader.disconnectFromDatabase();
		} catch (DbAccessException exc) {
            // On a read failure the maps keep whatever rows were loaded before it, and
            // construction continues.
            MessageLog.traceError(getClass(), "error when restoring db table", exc);
        }
    }

    private static Control createTransaction() throws TransactionRolledBackException, InactiveTransactionException {
        // Each call creates a new transaction with TX_TIME; its coordinator supplies the
        // transaction id, and its terminator commits.
        return TransactionServiceImpl.instance().getTransactionFactory().create(TX_TIME);
    }

}
