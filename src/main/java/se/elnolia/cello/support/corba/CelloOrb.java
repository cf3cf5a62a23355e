package se.elnolia.cello.support.corba;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.SystemException;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.security.corba.Current;

/**
 * This class is a singleton instance of the CORBA root POA, POA and ORB.
 */
public class CelloOrb {

	private org.omg.CORBA.ORB orb;
	private org.omg.PortableServer.POA poa;
	private org.omg.PortableServer.POA rootPoa;
	private boolean securityActivated = false;
	private Current current = null;
	/**
	 * Created when the class loads, but orb, poa and rootPoa stay null until start() has run.
	 */
	private static CelloOrb instance = new CelloOrb();
	private IpAddressHelper ipAddressHelper = IpAddressHelper.instance();
	private String ipv6Address;

	public static final int SERVICES_PORT = 56834;

	// Where to look for the orb properties file
	private static final String HOST_PATH = "/host/security";
	private static final String TARGET_PATH = "/c/security";
	private static final String SECURITY_MODE_FILE = "/corbasecurity";
	private static final String SECURITY_ON_MSG = "CorbaSecurity=ON";
	private static final String SECURITY_OFF_MSG = "CorbaSecurity=OFF";
	private static final String ORB_PROP_FILE = "/orb.prp";

	/**
	 * Returns the singleton
	 * 
	 * @return the singleton
	 */
	public static synchronized CelloOrb instance() {
		return instance;
	}

	/**
	 * Connects the servant to the ROOT POA
	 * 
	 * @param servant
	 *            the servant to connect
	 */
	public void connect(Servant servant) {
		try {
			// The root POA assigns the id itself, so references made here do not survive an ORB
			// restart. Activation errors are only logged.
			rootPoa.activate_object(servant);
		} catch (org.omg.PortableServer.POAPackage.WrongPolicy e) {
			MessageLog.traceError(CelloOrb.class, "--", e);
		} catch (org.omg.PortableServer.POAPackage.ServantAlreadyActive e) {
			MessageLog.traceError(CelloOrb.class, "--", e);
		}
	}

	/**
	 * Connects the servant to the POA
	 * 
	 * @param objectId
	 *            the object id to use
	 * @param servant
	 *            the servant to connect
	 */
	public void connect(String objectId, Servant servant) {
		try {
			// On the PERSISTENT, USER_ID POA the reference depends only on this id. Passing the
			// same string on every start gives clients references that stay valid across restarts.
			// Activation errors are only logged, so the caller gets no sign that the servant
			// stayed inactive.
			poa.activate_object_with_id(objectId.getBytes(), servant);
		} catch (org.omg.PortableServer.POAPackage.WrongPolicy e) {
			MessageLog.traceError(CelloOrb.class, "--", e);
		} catch (org.omg.PortableServer.POAPackage.ObjectAlreadyActive e) {
			MessageLog.traceError(CelloOrb.class, "--", e);
		} catch (org.omg.PortableServer.POAPackage.ServantAlreadyActive e) {
			MessageLog.traceError(CelloOrb.class, "--", e);
		}
	}

	/**
	 * Disconnects the servant from the POA
	 * 
	 * @param servant
	 *            the servant (well the servant object reference) to disconnect
	 */
	public void disconnect(Servant servant) {
		// find the ObjectId of the servant
		try {
			byte[] objectId = null;

			try {
				// The persistent POA is tried first, and ServantNotActive falls back to the root
				// POA. A servant active in neither is only logged, not reported to the caller.
				objectId = poa.servant_to_id(servant);
				poa.deactivate_object(objectId);
			} catch (org.omg.PortableServer.POAPackage.ServantNotActive e) {
				objectId = rootPoa.servant_to_id(servant);
				rootPoa.deactivate_object(objectId);
			}

		} catch (org.omg.PortableServer.POAPackage.ObjectNotActive e) {
			MessageLog.info(this.getClass(), "disconnect: " +e.getMessage());
		} catch (SystemException e) {
			MessageLog.info(this.getClass(), "disconnect: " +e.getMessage());
		}  catch (Exception e) {
			MessageLog.traceError(CelloOrb.class, "disconnect", e);
		}
	}

	/**
	 * Disconnect the servant from the POA
	 * 
	 * @param obj
	 *            the object to disconnect
	 */
	public void disconnect(org.omg.CORBA.Object obj) {
		// find the ObjectId of the servant
		try {
			byte[] objectId = null;
			try	 {
				// WrongAdapter means the reference was not made by the persistent POA, so the root
				// POA is tried. Every failure, including from the fallback, is only logged.
				objectId = poa.reference_to_id(obj);
				poa.deactivate_object(objectId);
			} catch (org.omg.PortableServer.POAPackage.WrongAdapter e) {
				objectId = rootPoa.reference_to_id(obj);
				rootPoa.deactivate_object(objectId);
			}

		} catch (Exception e) {
			MessageLog.traceError(CelloOrb.class, "disconnect", e);
		}
	}

	/**
	 * Returns the Root POA
	 * 
	 * @return the Root POA
	 */
	public synchronized POA getRootPOA() {
		return rootPoa;
	}

	/**
	 * Returns the POA
	 * 
	 * @return the POA
	 */
	public synchronized POA getPOA() {
		return poa;
	}

	/**
	 * Returns a reference to the servant, trying first the POA then the Root
	 * POA
	 * 
	 * @param servant
	 *            the servant
	 * @return an object reference
	 */
	public org.omg.CORBA.Object servant_to_reference(Servant servant) {

		org.omg.CORBA.Object object = null;
		try {
			try {
				// Falls back to the root POA when the servant is not active on the persistent POA.
				// Returns null when neither POA knows it or a policy forbids the lookup.
				object = poa.servant_to_reference(servant);
			} catch (org.omg.PortableServer.POAPackage.ServantNotActive e) {
				object = rootPoa.servant_to_reference(servant);
			}
		} catch (org.omg.PortableServer.POAPackage.WrongPolicy e) {
			MessageLog.traceError(CelloOrb.class, "--", e);
		} catch (org.omg.PortableServer.POAPackage.ServantNotActive e) {
			MessageLog.traceError(CelloOrb.class, "--", e);
		}

		return object;
	}
	
	/**
	 * Get an object reference that handles both IPv4 and IPv6 IORs.
	 * @param servant The servant you want an object reference for.
	 * @return An IOR where the host is set to the IPv6 address of the node. The port is not touched.
	 */
	public org.omg.CORBA.Object addressDependentServantToReference(Servant servant) {
		org.omg.CORBA.Object reference = servant_to_reference(servant);
		// In case the client request came over IPv6, update the IOR so that it
		// holds the IPv6 address of the node.
		RequestItem item = RequestItemHandler.instance().lookupItem(Thread.currentThread().getName());
		// The IOR is rewritten only when the current request came in over IPv6 and the node has an
		// IPv6 address. Otherwise the plain reference is returned. The request item is looked up
		// by the current thread's name.
		if(item != null && IpAddressHelper.isIPv6(item.getAddress()) && ipAddressHelper.getIpv6Address() != null) {
			String ior = IORUpdater.updateIor(orb.object_to_string(reference), (org.jacorb.orb.ORB) orb, ipAddressHelper.getIpv6Address(), 0);
			reference = orb.string_to_object(ior);
		}
		return reference; 
	}

	/**
	 * Returns a servant associated with the object reference
	 * 
	 * @param obj
	 *            the object reference
	 * @return the servant associated with the object reference
	 */
	public Servant reference_to_servant(org.omg.CORBA.Object obj) {

		Servant servant = null;

		try {
			try {
				// Both "not active" and "wrong adapter" on the persistent POA fall back to the
				// root POA. Returns null when neither yields a servant.
				servant = poa.reference_to_servant(obj);
			} catch (org.omg.PortableServer.POAPackage.ObjectNotActive e) {
				servant = rootPoa.reference_to_servant(obj);
			} catch (org.omg.PortableServer.POAPackage.WrongAdapter e) {
				servant = rootPoa.reference_to_servant(obj);
			}
		} catch (org.omg.PortableServer.POAPackage.ObjectNotActive e) {
			MessageLog.info(this.getClass(), "-- " +e.toString());
		} catch (org.omg.PortableServer.POAPackage.WrongAdapter e) {
			MessageLog.info(this.getClass(), "-- " +e.toString());
		} catch (Exception e) {
			MessageLog.traceError(CelloOrb.class, "--", e);
		}

		return servant;
	}

	/**
	 * Returns a object reference from a corba IOR stringified representation
	 * 
	 * @param ior
	 *            the stringified ior
	 * @return an object reference
	 */
	public synchronized org.omg.CORBA.Object string_to_object(String ior) {
		return orb.string_to_object(ior);
	}

	/**
	 * Returns a corba IOR stringified representation of the object reference
	 * 
	 * @param obj
	 *            the object reference
	 * @return a corba IOR stringified representation
	 */
	public synchronized String object_to_string(org.omg.CORBA.Object obj) {
		return orb.object_to_string(obj);
	}

	/**
	 * Creates a CORBA any
	 * 
	 * @return a CORBA any
	 */
	public synchronized org.omg.CORBA.Any create_any() {
		return orb.create_any();
	}

	/**
	 * Returns the Root NamingContext
	 * 
	 * @return the root NamingContext
	 */
	public synchronized NamingContext getRootNamingContext() {
		return NameServer.instance().getRootNamingContext(orb);
	}

	/**
	 * Rebinds a name to a object reference
	 * 
	 * @param name
	 *            the name
	 * @param obj
	 *            the object reference
	 * @throws NotFound
	 * @throws CannotProceed
	 * @throws InvalidName
	 */
	public synchronized void rebind(NameComponent[] name, org.omg.CORBA.Object obj)
			throws org.omg.CosNaming.NamingContextPackage.NotFound,
			org.omg.CosNaming.NamingContextPackage.CannotProceed,
			org.omg.CosNaming.NamingContextPackage.InvalidName {
		NameServer.instance().rebind(name, obj, orb);
	}

	/**
	 * Returns the ORB singleton.
	 * 
	 * @return the ORB singleton.
	 */
	public synchronized ORB getOrb() {
		return orb;
	}

	/**
	 * Stops name server gracefully
	 */
	public void stopNameServer() {
		NameServer.instance().stop();
    	
	}

	/**
	 * Activates the name server again
	 */
	public synchronized void startNameServer() {		
		NameServer.instance().start(orb);
	}
	
	/**
	 * Starts the ORB
	 */
	public synchronized void start() {

		// Specify the jacorb properties location and set values set by OMS
		if (new File(pathPrefix() + ORB_PROP_FILE).exists())
			System.setProperty("se.elnolia.security.PropertyFileLocation",
					pathPrefix() + ORB_PROP_FILE);

		System.setProperty("se.elnolia.security.nodeCredentials",
				pathPrefix() + "/nodecredentials.p12");

		System.setProperty("se.elnolia.security.hostCredentials", pathPrefix()
				+ "/host.p12");

		// AuthorizationInterceptor must be turned on always
		System.setProperty("se.elnolia.security.authorizationinterceptor",
				"true");

		// Specify that the ORB acts as a server
		System.setProperty("se.elnolia.security.corba.networklistener", "true");
		System.setProperty("se.elnolia.security.corba.is_server", "true");

		// Reset the security state and fetch the ORB properties prepared by the security layer
		se.elnolia.security.corba.ORBInit.setCorbaSecurityState(null);
		Properties p = se.elnolia.security.corba.ORBInit.getOrbProperties();

		// It's a good idea to explicitly turn off IMR
		p.setProperty("jacorb.use_imr", "off");

		// Set the implemention name of the server
		p.setProperty("jacorb.implname", "StandardImplName");

		// name of object found by iiop_addr
		p.setProperty("jacorb.orb.objectKeyMap.NameService",
				"NameServiceME/NameServer-POA/_root");

		int simPort = SERVICES_PORT;
		// In simulated environments, pick a free port
		if (System.getProperty("SIM", "false").equalsIgnoreCase("true")
				|| System.getProperty("JAVASIM", "false").equalsIgnoreCase(
						"true")) {
			simPort = getSimPort();

			MessageLog.info(CelloOrb.class,
					"Running on SimCello or JavaSim. OAPort was set to "
							+ simPort);
		}

		// Set port used by ORB and POA, an explicit OAPort system property
		// takes precedence
		p.setProperty("OAPort", System.getProperty("OAPort", Integer.toString(simPort)));
		
		// Behind NAT, IORs advertise the IPv4 address from IpAddressHelper and the listening port
		// instead of the ORB's own endpoint.
		if(System.getProperty("is.using.nat", "false").equalsIgnoreCase("true")) {
			p.setProperty("jacorb.ior_proxy_host", ipAddressHelper.getIpv4Address());
			p.setProperty("jacorb.ior_proxy_port", System.getProperty("OAPort", Integer.toString(simPort)));
		}

		// Settings for threading
		p.setProperty("jacorb.poa.thread_pool_min", "5");
		p.setProperty("jacorb.poa.thread_pool_max", "20");
		p.setProperty("jacorb.poa.thread_pool_shared", "on");
		p.setProperty("jacorb.poa.thread_priority", "5");
		p.setProperty("jacorb.connection.client.max_idle_receptor_threads", "4");
		p.setProperty("jacorb.connection.client.max_receptor_threads", "30");
		p.setProperty("jacorb.connection.server.max_idle_receptor_threads", "3");
		p.setProperty("jacorb.connection.server.max_receptor_threads", "30");

		// Connection closer property
		p.setProperty("jacorb.connection.server.timeout", "3600000");
		p.setProperty("jacorb.connection.max_server_connections", "30");
		p.setProperty("jacorb.connection.client.idle_timeout", "600000");

		// Client connection idle check
		p.setProperty("jacorb.connection.wait_for_idle_interval", "500");

		// Server shutdown tmeout
		p.setProperty("jacorb.connection.server.shutdown_timeout", "60000");
		p.setProperty("jacorb.connection.client.pending_reply_timeout", "600000");
		
		// Setting max message size to 10MB
		p.setProperty("jacorb.maxMessageBufferSize",  "10000000");

		// Use MultipleBufferManagerFactory instead of the default buffer manager factory
		p.setProperty("jacorb.buffermanager.factory",  "org.jacorb.orb.MultipleBufferManagerFactory");
		
		p.setProperty("jacorb.connection.client.timeout_ignores_pending_messages","on");
		p.setProperty("jacorb.connection.client.ungraceful_shutdown","true");
		
		p.setProperty("jacorb.disableServiceContextNegotiation", "on");
	
		// Connection strategy LRU (Least Recently Used)
		p.setProperty("jacorb.connection.selection_strategy_class","org.jacorb.orb.giop.LRUSelectionStrategyImpl");
		p.setProperty("jacorb.connection.statistics_provider_class","org.jacorb.orb.giop.LRUStatisticsProviderImpl");

		// Setting jacorb.cachePoaNames=on should speed up tree walking of POAs
		p.setProperty("jacorb.cachePoaNames", "on");

		// Register the access control enabler initializer
		p.setProperty("org.omg.PortableInterceptor.ORBInitializerClass.dummy_suffix1", "se.elnolia.cello.support.corba.AccessControlEnablerImpl");

		// The Security filter classes
		p.setProperty("jacorb.net.tcp_listener", "se.elnolia.security.corba.NetworkListener");
		p.setProperty("jacorb.security.ssl.ssl_listener", "se.elnolia.security.corba.NetworkListener");

		// Logger and error listener
		p.setProperty("org.omg.PortableInterceptor.ORBInitializerClass.dummy_suffix2", 
				"se.elnolia.cello.support.corba.SecurityLoggerImpl");
		p.setProperty("org.omg.PortableInterceptor.ORBInitializerClass.dummy_suffix3",
				"se.elnolia.cello.support.corba.TraceErrorLogAdapterImpl");

		// Handler for password fetching
		p.setProperty("org.omg.PortableInterceptor.ORBInitializerClass.dummy_suffix4",
				"se.elnolia.cello.support.corba.NodeCredPasswordFetcherImpl");
		
		ipv6Address = ipAddressHelper.getIpv6Address();
		
		// The remote address interceptor is only registered on a dual-stack node, where both an
		// IPv4 and an IPv6 address were found.
		if(ipv6Address != null && ipAddressHelper.getIpv4Address() != null) {
			p.setProperty("org.omg.PortableInterceptor.ORBInitializerClass.RemoteAddressInterceptor",
					"se.elnolia.cello.support.corba.RemoteAddressInterceptor");
		}
		
		// Trace the properties given to the ORB
		traceOrbProperties(p);

		/*
		 * Reset the state so that the ORB can be restarted by calling start()
		 * again.
		 */
		orb = null;
		// Clearing these fields first means a failed start never leaves the previous ORB's current
		// or security flag in place.
		poa = null;
		rootPoa = null;
		current = null;
		securityActivated = false;

		// init and get the ORB
		orb = ORB.init((String[])null, p);

		// Only these four exceptions are logged, and start() then carries on with rootPoa or poa
		// possibly still null. Any other exception shuts the ORB down and is rethrown unchecked,
		// so start() fails instead of leaving ORB threads running.
		try {
			rootPoa = org.omg.PortableServer.POAHelper.narrow(orb
							.resolve_initial_references("RootPOA"));

			/*
			 * create a POA with USER_ID, PERSISTENT, and activate it
			 */
			Policy[] policies = {
					rootPoa.create_lifespan_policy(LifespanPolicyValue.PERSISTENT),
					rootPoa.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID) };

			// create the POA
			poa = rootPoa.create_POA("persistent_poa",
							rootPoa.the_POAManager(), policies);

			// activate the POAs
			rootPoa.the_POAManager().activate();

		} catch (org.omg.CORBA.ORBPackage.InvalidName e) {
			MessageLog.traceError(CelloOrb.class, "Should not happen?!", e);
		} catch (org.omg.PortableServer.POAPackage.InvalidPolicy e) {
			MessageLog.traceError(CelloOrb.class, "Should not happen?!", e);
		} catch (org.omg.PortableServer.POAPackage.AdapterAlreadyExists e) {
			MessageLog.traceError(CelloOrb.class, "Should not happen?!", e);
		} catch (org.omg.PortableServer.POAManagerPackage.AdapterInactive e) {
			MessageLog.traceError(CelloOrb.class, "Should not happen?!", e);
		} catch (Exception e) {
			if (orb != null) {
				MessageLog.trace(5, CelloOrb.class,
						"POA activation failed, shutting down ORB to release threads");
				orb.shutdown(true);
			}
			throw new RuntimeException(e);
		}

		/*
		 * Get the security current (might be that we can't since the security
		 * interceptors aren't set yet ). This is true in non-secure environments.
		 */
		try {
			// Resolution throws InvalidName when no security interceptors registered this initial
			// reference. Security then counts as off and current stays null.
			current = (se.elnolia.security.corba.Current) orb.resolve_initial_references("OMSecSecurityCurrent");
			securityActivated = true;
		} catch (org.omg.CORBA.ORBPackage.InvalidName e) {
			securityActivated = false;
		}

		// Write the security mode to file so that other components knows it
		File secFile = getSecurityModeFile();
		// The file is deleted and rewritten on every start, and it holds exactly
		// "CorbaSecurity=ON" or "CorbaSecurity=OFF" with no line break. A failed write is only
		// logged and start() still completes.
		ensureDirectory(secFile); // Assure that directory exist
		if (secFile.exists())
			secFile.delete();

		if (writeFile(secFile, getSecModeMsg(securityActivated))) {
			MessageLog.info(this.getClass(), "Security mode written to file "+ secFile);
		}
	}

	/**
	 * Returns the IPv6 address found when the ORB was started
	 * 
	 * @return the IPv6 address, or null if there is none
	 */
	public String getIpv6Address() {
		return ipv6Address;
	}

	/**
	 * Returns the Corba security Current, null when security is not activated
	 * 
	 * @return the Corba Current
	 */
	public synchronized Current getCurrent() {
		return current;
	}

	/**
	 * Test if corba security is activated
	 * 
	 * @return true if corba security is activated
	 */
	public synchronized boolean securityActivated() {
		return securityActivated;
	}

	/********************************************************
	 * Private Helper methods
	 *******************************************************/
	/*
	 *  Build the message depending on secuioty mode
	 */
	private String getSecModeMsg(boolean onOff) {

		if (onOff)
			return SECURITY_ON_MSG;
		else
			return SECURITY_OFF_MSG;
	}

	/*
	 *  Write a string fo a File
	 */
	private boolean writeFile(File file, String msg) {
		boolean success = false;

		try {
			// FileWriter truncates the file, so only the mode message remains after a successful
			// write.
			FileWriter fw = new FileWriter(file);
			fw.write(msg, 0, msg.length());
			fw.close();
			success = true;
		} catch (IOException ioe) {
			MessageLog.traceError(this.getClass(), "writeFile()", ioe);
		}
		
		return success;
	}
	
	/*
	 * Returns a File object that represents the security mode 
	 */
	private File getSecurityModeFile() {
		return new File(pathPrefix() + SECURITY_MODE_FILE);
	}
	
	
	/*
	 *  Return /c/security if not sim mode, otherwise the directory given by
	 *  oms.javasim.security.dir (default /host/security)
	 */
	private String pathPrefix() {
		// Any value of SIM or JAVASIM selects the simulated directory. oms.javasim.security.dir
		// overrides the /host/security default.
		String prefix = TARGET_PATH;
		if ((System.getProperty("SIM") != null)
				|| (System.getProperty("JAVASIM") != null)) {
			prefix = System.getProperty("oms.javasim.security.dir", HOST_PATH);
		}
		return prefix;
	}
	
	/* 
	 * Ensure that path exist
	 */
	private void ensureDirectory(File file) {
		String fileName = file.getName();
		String filePath = file.getPath();
		File pathFile;

		if (!fileName.equals(filePath)) {
			// For "/c/security/corbasecurity" this gives "/c/security/". If mkdirs fails, the
			// later write reports the IOException.
			String dirStr = filePath.substring(0, filePath.length()
					- fileName.length());
			pathFile = new File(dirStr);
			pathFile.mkdirs();
		}
	}
	
	/**
	 * Traces the list of properties set by OMS and given to the Orb
	 * 
	 * @param prop The list of properties used by the Orb.
	 */
	private void traceOrbProperties(Properties prop) {
		// The TreeMap copy sorts the keys so the trace lists properties alphabetically. Clearing
		// it at the end leaves p untouched.
		Map pMap = new TreeMap(prop);	
		StringBuffer tmp = new StringBuffer();
		
		tmp.append("Listing ORB properties set by OMS\n");
		tmp.append("---------------------------------\n");
		
		for(Iterator iterator = pMap.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			tmp.append(entry.getKey()).append(" = ");
			tmp.append(entry.getValue()).append("\n");
		}
		
		tmp.append("----------------------\n");
		MessageLog.trace(5, this.getClass(), tmp.toString());
		pMap.clear();
	}

	/**
	 * Finds a free port by opening and closing a server socket. Used in
	 * simulated environments only.
	 *  
	 * @return The free port number, or SERVICES_PORT if no free port
	 *         could be found.
	 */
	private int getSimPort() {
		int result = SERVICES_PORT;
		ServerSocket serverSocket;
		
		try {
			// Port 0 asks the operating system for any free port. The socket is closed before the
			// ORB binds, so the port is only known to be free at this moment.
			serverSocket = new ServerSocket(0);
			result = serverSocket.getLocalPort();
			serverSocket.close();
		} catch (IOException e) {
			MessageLog.info(CelloOrb.class, "It was not possible to create a OAPort, trying default port number.");
		}
		
		return result;
	}
			
	
	/*
	 *  make CelloOrb singleton
	 */
	private CelloOrb() {
	}
}
