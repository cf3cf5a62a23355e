/*
 * Runs an Alarm IRP servant on one ORB and calls it from a second ORB in the same JVM, so each
 * request goes through the generated stub and skeleton. The servant gives fixed answers, and the
 * tests check that a Signal return value, an out sequence in AlarmInformationIdSeqHolder and the
 * InvalidParameter user exception with its field all reach the client unchanged.
 */
package org.mellatro.AlarmIRPSystem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder;
import org.mellatro.CommonIRPConstDefs.Signal;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CosNotification.StructuredEvent;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * A manager calls the Alarm IRP through another ORB: the first commit's stub and skeleton
 * marshal the generated sequences and exceptions alike.
 */
public class AlarmIRPOperationsTest {

	private static ORB serverOrb;
	private static ORB clientOrb;
	private static _AlarmIRPOperations alarmIrp;

	/** Acknowledges every alarm but "unknown"; an empty user is an invalid parameter. */
	static class AlarmIrp implements _AlarmIRPOperationsOperations {
		/**
		 * Returns PartialFailure and reports "unknown" as not affected, whatever alarm ids are
		 * passed; only an empty ackUserId changes the outcome.
		 */
		public Signal acknowledge_alarms(String[] alarmIds, String ackUserId, String ackSystemId,
				AlarmInformationIdSeqHolder notEfectedAlarmIds) throws InvalidParameter {
			if (ackUserId.length() == 0) {
				throw new InvalidParameter("ack_user_id");
			}
			notEfectedAlarmIds.value = new String[] {"unknown"};
			return Signal.PartialFailure;
		}

		public Signal unacknowledge_alarms(String[] alarmIds, String unAckUserId, String unAckSystemId,
				AlarmInformationIdSeqHolder alarmIds2) throws OperationNotSupported {
			throw new OperationNotSupported();
		}

		public StructuredEvent[] get_alarm_list(String filter, BooleanHolder nHavingMoreEvents,
				AlarmInformationIteratorHolder it) {
			return new StructuredEvent[0];
		}

		public void get_alarm_count(String filter, IntHolder nCritical, IntHolder nMajor, IntHolder nMinor,
				IntHolder nWarning, IntHolder nIndeterminate, IntHolder nCleared) {
		}

		public String[] get_alarm_IRP_version() {
			return new String[] {"1f1"};
		}
	}

	@BeforeClass
	public static void startOrbs() throws Exception {
		Properties props = new Properties();
		props.setProperty("OAIAddr", "127.0.0.1");
		serverOrb = ORB.init(new String[0], props);
		POA rootPoa = POAHelper.narrow(serverOrb.resolve_initial_references("RootPOA"));
		// A POA manager starts in the holding state, in which requests are queued, so it is
		// activated before the reference is handed to the client.
		rootPoa.the_POAManager().activate();
		org.omg.CORBA.Object ref = rootPoa.servant_to_reference(new _AlarmIRPOperationsPOATie(new AlarmIrp()));
		clientOrb = ORB.init(new String[0], props);
		// The client gets the object only through its stringified IOR, so its calls go through the
		// client ORB rather than straight to the servant.
		alarmIrp = _AlarmIRPOperationsHelper.narrow(clientOrb.string_to_object(serverOrb.object_to_string(ref)));
	}

	@AfterClass
	public static void stopOrbs() {
		// The client is shut down first, then the server; shutdown(true) waits for requests in
		// progress to finish.
		clientOrb.shutdown(true);
		serverOrb.shutdown(true);
	}

	@Test
	public void acknowledgeReturnsSignalAndNotAffectedAlarms() throws Exception {
		AlarmInformationIdSeqHolder failed = new AlarmInformationIdSeqHolder();
		Signal signal = alarmIrp.acknowledge_alarms(new String[] {"1", "unknown"}, "operator", "", failed);
		assertEquals(Signal._PartialFailure, signal.value());
		assertArrayEquals(new String[] {"unknown"}, failed.value);
	}

	@Test
	public void invalidParameterReachesTheManager() throws Exception {
		try {
			alarmIrp.acknowledge_alarms(new String[] {"1"}, "", "", new AlarmInformationIdSeqHolder());
			fail("InvalidParameter expected");
		} catch (InvalidParameter e) {
			// The server fills the parameter field, so this checks that the member is marshalled
			// and not just the exception type.
			assertEquals("ack_user_id", e.parameter);
		}
	}
}
