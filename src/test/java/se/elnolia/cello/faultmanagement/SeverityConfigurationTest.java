/*
 * Takes a key in table severity_config before SeverityConfiguration does, then checks that
 * setSeverity reports the resulting store failure with SetSeverity and that the severity stays 0.
 */
package se.elnolia.cello.faultmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import FenbeFen.SetSeverity;
import se.elnolia.cello.persistence.DbStringWrapper;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.TransactionServiceImpl;

/**
 * Alarm severity settings are stored in table severity_config.
 */
public class SeverityConfigurationTest {

    @BeforeClass
    public static void useTestFolder() {
        System.setProperty("oms.database.dir", System.getProperty("oms.database.dir", "target/test-db"));
    }

    @Test
    public void failedStoreIsReportedAndNotApplied() throws Exception {
        SeverityConfiguration configuration = SeverityConfiguration.instance();
        // another writer takes the key the configuration will use next
        DbStringWrapper table = new DbStringWrapper("severity_config");
        int[] keys = table.retrieveAllPrimaryKeys();
        Control tx = TransactionServiceImpl.instance().getTransactionFactory().create(20);
        // The key is one above the last returned key, or 1 for an empty table; the row is created
        // in a 20-second transaction and committed, so it is in place before setSeverity runs.
        table.createRow(tx.getCoordinator().getTransactionID(), keys.length == 0 ? 1 : keys[keys.length - 1] + 1, "4other");
        tx.getTerminator().commit();

        try {
            configuration.setSeverity("name", (short) 3);
            fail("the database failure was not reported");
        } catch (SetSeverity e) {
            // expected
        }
        assertEquals(0, configuration.getSeverity("name"));
    }
}
