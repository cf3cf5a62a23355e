package se.elnolia.cello.support.corba;

import com.prismtech.cos.CosNamingME.NameServerIpv6;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * NameServer implements Singleton pattern and offers functionalities around CORBA NameServers
 */
public class NameServer {

    /**
     * The ORB object
     */
    private ORB myOrb;

    /**
     * The root naming context
     */
    private NamingContext rootContext;

    /**
     * The root naming context for IPv6
     */
    private NamingContext rootContextIPv6;
    
    /**
     * The singleton holder is set lazily by instance() and reset to null by stop(), so a later
     * instance() builds a fresh object.
     */
    private IpAddressHelper ipAddressHelper = IpAddressHelper.instance();

    private static NameServer instance;

    /**
     *
     * @return instance of the current class
     */
    static synchronized NameServer instance() {
        if (instance == null) {
            instance = new NameServer();
        }
        return instance;
    }

    /**
     *
     * @param myOrb
     * @return root naming context
     */
    public NamingContext getRootNamingContext(ORB myOrb) {
        // The argument is ignored. This returns null until start() has succeeded.
        return rootContext;
    }

    /**
     * Rebinds object with given name to the name server
     *
     * @param nc The name of the object
     * @param object The object
     * @param orb The orb used to store the object
     * @throws NotFound
     * @throws CannotProceed
     * @throws InvalidName
     */
    public void rebind(NameComponent nc[], org.omg.CORBA.Object object, ORB orb) throws NotFound, CannotProceed,
            InvalidName {
        // The default context receives the object as is. The IPv6 context receives a copy whose
        // IIOP host is the IPv6 address. Each bind happens only if that context exists.
        if (rootContext != null) {
            final NamingContext rootContext = getRootNamingContext(orb);
            // Add the object to the nameserver
            rootContext.rebind(nc, object);
        }
        if (rootContextIPv6 != null) {
            final String objectReference = orb.object_to_string(object);
            final String updatedIOR = IORUpdater.updateIor(objectReference, (org.jacorb.orb.ORB) orb,
                    ipAddressHelper.getIpv6Address(), 0);
            // rootContextIPv6 is non-null here, so this call only returns it and never starts
            // anything.
            final NamingContext rootContext = getRootNamingContextIpv6(orb);
            // Add the object to the nameserver
            rootContext.rebind(nc, orb.string_to_object(updatedIOR));
        }
    }

    NamingContext getRootNamingContextIpv6(ORB myOrb) {
        // start() returns at once when rootContext is already set, so this stays null if IPv6 was
        // not set up at the first start.
        if (rootContextIPv6 == null) {
            this.myOrb = myOrb;
            start(this.myOrb);
        }
        return rootContextIPv6;
    }

    /**
     *
     * @return ORB used by the name server
     */
    ORB getOrb() {
        return myOrb;
    }

    /**
     * Tear down naming context
     */
    synchronized void stop() {
        // Only the IPv6 context is null-checked. stop(NamingContext) logs any exception it
        // catches, including a NullPointerException from a null context.
        stop(rootContext);
        if (rootContextIPv6 != null) {
            stop(rootContextIPv6);
        }
        setInstance(null);
        myOrb = null;
        rootContext = null;
        rootContextIPv6 = null;
    }

    private static void setInstance(NameServer instance) {
        NameServer.instance = instance;
    }

    /**
     * The first unbind that throws, for example NotFound for a name never bound, skips the
     * remaining unbinds and destroy(); it is only logged.
     */
    private void stop(NamingContext context) {
        final NameComponent nc[] = new NameComponent[1];
        final String CONFIG_SVC = "CelloConfigurationService";
        final String PM_NOTIFICATION_SVC = "CelloPmNotifications";
        final String PERF_MONITORING = "CelloPerformanceMonitoring";
        final String INVENTORY_SVC = "CelloInventoryService";
        final String ALARM_IRP_VERSION = "ALARM_IRP_VERSION_1_1";
        final String NOTIFICATION_IRP_VERSION = "NOTIFICATION_IRP_VERSION_1_1";

        try {
            nc[0] = new NameComponent(CONFIG_SVC, "");
            context.unbind(nc);

            nc[0] = new NameComponent(PM_NOTIFICATION_SVC, "");
            context.unbind(nc);

            nc[0] = new NameComponent(PERF_MONITORING, "");
            context.unbind(nc);

            nc[0] = new NameComponent(INVENTORY_SVC, "");
            context.unbind(nc);

            nc[0] = new NameComponent(ALARM_IRP_VERSION, "");
            context.unbind(nc);

            nc[0] = new NameComponent(NOTIFICATION_IRP_VERSION, "");
            context.unbind(nc);

            context.destroy();
        } catch (final Exception e) {
            MessageLog.info(this.getClass(), "Exception caught when destroying rootContext: " + e);
        }
    }

    /**
     * Starts the root naming context server and stores object reference to the server
     *
     * @param myOrb
     */
    synchronized void start(ORB myOrb) {
        // Makes start idempotent once the default context exists; a failed start leaves it null so
        // the next call retries.
        if (rootContext != null) {
            return;
        }
        this.myOrb = myOrb;
        // Create a naming context with the default root context for this
        // server in it
        rootContextIPv6 = null;
        final IORManager iorManager = new IORManager(ipAddressHelper);
        try {
            rootContext = NamingContextHelper.narrow(com.prismtech.cos.CosNamingME.NameServer.init(this.myOrb));
            iorManager.setObjectReference(this.myOrb.object_to_string(rootContext));
            // The IPv6 name server is started only when both an IPv4 and an IPv6 address are
            // known.
            if(ipAddressHelper.getIpv6Address() != null && ipAddressHelper.getIpv4Address() != null) {
                MessageLog.info(getClass(), "IPv6 address detected. Starting NameServer for IPv6 references");
                rootContextIPv6 = NameServerIpv6.startNameServer(this.myOrb);
                iorManager.setIpv6ObjectReference(this.myOrb.object_to_string(rootContextIPv6));
            }
            // A failure to write the IOR files is only logged; the contexts stay set and rebind
            // keeps working.
            if (iorManager.storeReference()) {
                MessageLog.info(this.getClass(), "Reference to CORBA NameServer stored.");
            } else {
                MessageLog.traceError(getClass(), "Could not store CORBA NameServer reference in IOR");
            }
        } catch(AdapterAlreadyExists e) {
            // If init throws, rootContext is not assigned, so the early return in start does not
            // block a later retry.
            Assert.cppAssert(null, e.toString());
        } catch(ObjectAlreadyActive e) {
            Assert.cppAssert(null, e.toString());
        } catch(ObjectNotActive e) {
            Assert.cppAssert(null, e.toString());
        } catch(ServantAlreadyActive e) {
            Assert.cppAssert(null, e.toString());
        } catch(AdapterInactive e) {
            Assert.cppAssert(null, e.toString());
        } catch(InvalidPolicy e) {
            Assert.cppAssert(null, e.toString());
        } catch(WrongPolicy e) {
            Assert.cppAssert(null, e.toString());
        } catch (org.omg.CORBA.ORBPackage.InvalidName e) {
            Assert.cppAssert(null, e.toString());
        }
    }

    /*
     * Hide any other constructors than the one used in the class
     */
    private NameServer() {
        // Private constructor to prevent any instantiation on the outside
    }
}
