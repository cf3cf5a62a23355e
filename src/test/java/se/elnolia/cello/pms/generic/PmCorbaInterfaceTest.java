/*
 * Runs a server ORB and a client ORB in one JVM and publishes servants on the server's root POA.
 * The client gets a reference parsed from the stringified IOR, so each call is marshalled across
 * IIOP. The test servant is a tie around a dynamic proxy that throws
 * InvalidObservationClassException from every operation. The client must receive that user
 * exception with its observation class list intact.
 */
package se.elnolia.cello.pms.generic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;
import org.omg.TimeBase.UtcT;

import FentaRo.PerformanceMonitoringExtended;
import FentaRo.PerformanceMonitoringExtendedHelper;
import FentaRo.PerformanceMonitoringExtendedOperations;
import FentaRo.PerformanceMonitoringExtendedPOATie;
import PerformanceIRPConstDefs.FailureInformationHolder;
import PerformanceIRPConstDefs.ObservationClass;
import org.mellatro.MilaRo.InvalidObservationClassException;

/**
 * The PM CORBA services as a client on another ORB sees them: every call and
 * reply crosses IIOP through the IDL classes.
 */
public class PmCorbaInterfaceTest {

	private static ORB serverOrb;
	private static ORB clientOrb;
	private static POA poa;

	@BeforeClass
	public static void startOrbs() throws Exception {
		// Two separate ORB instances, so the client reaches the servant only through the reference
		// it parses.
		serverOrb = ORB.init(new String[0], null);
		clientOrb = ORB.init(new String[0], null);
		poa = POAHelper.narrow(serverOrb.resolve_initial_references("RootPOA"));
		// The POA manager must be active, or requests to the servant are held instead of
		// dispatched.
		poa.the_POAManager().activate();
		// run blocks until shutdown, so it gets its own thread to serve requests while the test
		// thread acts as the client.
		new Thread(serverOrb::run).start();
	}

	@AfterClass
	public static void stopOrbs() {
		// The client is shut down first; the server's shutdown then also ends the thread that runs
		// serverOrb.run.
		clientOrb.shutdown(true);
		serverOrb.shutdown(true);
	}

	private static org.omg.CORBA.Object publish(Servant servant) throws Exception {
		// servant_to_reference activates the servant on the root POA implicitly; turning the
		// reference into a string and back yields a reference owned by the client ORB.
		String ior = serverOrb.object_to_string(poa.servant_to_reference(servant));
		return clientOrb.string_to_object(ior);
	}

	@Test
	public void rejectedObservationClassesReachTheClient() throws Exception {
		ObservationClass[] rejected = { new ObservationClass("UnknownMo", new String[] { "pmCounter" }) };
		// The proxy throws the same exception from every operation, so only the exception raised
		// by the create call matters here.
		PerformanceMonitoringExtendedOperations delegate = (PerformanceMonitoringExtendedOperations) Proxy.newProxyInstance(
			getClass().getClassLoader(), new Class[] { PerformanceMonitoringExtendedOperations.class },
			(proxy, method, args) -> { throw new InvalidObservationClassException(rejected); });
		PerformanceMonitoringExtended service = PerformanceMonitoringExtendedHelper.narrow(
			publish(new PerformanceMonitoringExtendedPOATie(delegate)));

		try {
			// The arguments only have to be marshalled; the servant rejects them whatever they
			// are.
			service.create_performance_monitoring(rejected, new PerformanceIRPConstDefs.ObservationObject[0], 900,
				new PerformanceIRPConstDefs.Schedule(new UtcT(), new UtcT(), new int[0]),
				900, PerformanceIRPConstDefs.Destination.FILE, "pm1",
				PerformanceIRPConstDefs.PerformanceMonitoringState.ACTIVE,
				new IntHolder(), new FailureInformationHolder());
			fail("the servant's exception did not reach the client");
		} catch (InvalidObservationClassException e) {
			// Checking the field values after the round trip shows that the exception's data was
			// marshalled, not only its type.
			assertEquals("UnknownMo", e.observation_class_list[0].object_class_name);
			assertArrayEquals(new String[] { "pmCounter" }, e.observation_class_list[0].class_attribute_list);
		}
	}
}
