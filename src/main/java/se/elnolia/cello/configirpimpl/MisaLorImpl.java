/*
 * Serves a CORBA configuration service on top of the managed-object framework. Most operations
 * look up managed objects by name or id through MoRefMgr or MoRepository, wrap them as MOInfo
 * records carrying the current MIB's prefix, and turn framework exceptions into the IDL exceptions
 * NotDefined, NotAccepted or ProcessingFailure. instance() creates the single servant, and init()
 * then connects that same object to the ORB, binds it in naming, looks up the security current and
 * publishes a service-provider state. Containment queries hand out an integer iterator handle
 * registered with MoIteratorMgr, which next_MO_info pages through and deregisters once it is
 * exhausted. When a session is given, it supplies the transaction Coordinator used for selection
 * and attribute reads.
 */
package se.elnolia.cello.configirpimpl;

import BasicConfig.AlreadyDefined;
import BasicConfig.BasicConfiguration;
import BasicConfig.BasicConfigurationHelper;
import BasicConfig.Filter;
import BasicConfig.MIBRef;
import BasicConfig.MOidpair;
import BasicConfig.NameValue;
import BasicConfig.NotAccepted;
import BasicConfig.NotDefined;
import BasicConfig.ProcessingFailure;
import BasicConfig.SecurityViolation;
import BasicConfig.Session;
import BasicConfig.UnsupportedQoS;

import MisaLor.ConfigurationExtended;
import MisaLor.ConfigurationExtendedHelper;
import MisaLor.MIBInfoExt;
import MisaLor.MOInfo;
import MisaLor.MOInfoSeqHolder;
import MisaLor.NotificationProducer;
import MisaLor.RequestedAttributes;
import MisaLor.ReturnedAttributes;
import MisaLor.SessionExtended;
import MisaLor.SessionExtendedHelper;

import java.util.LinkedList;

import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.UserException;
import org.omg.CosNaming.NameComponent;

import se.elnolia.cello.moframework.FilterSyntaxException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.Mib;
import se.elnolia.cello.moframework.MibMgr;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.debug.Util;
import se.elnolia.cello.support.services.ServiceProvider;
import se.elnolia.cello.support.services.ServiceStateManager;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.security.corba.Current;

/**
 * Single servant for both the BasicConfiguration and ConfigurationExtended interfaces; every
 * public operation below runs on the object held in theOneAndOnly.
 */
public class MisaLorImpl extends BasicConfigImpl {
    /**
     * Private so that only instance() can create the servant.
     */
    private MisaLorImpl() {
    }

    /**
     * Creates the servant on the first call and returns the same object afterwards. If
     * construction throws NullPointerException, the error is logged, null is returned, and the
     * next call tries to create it again.
     */
    public static MisaLorImpl instance() {
        if (theOneAndOnly == null) {
            try {
                theOneAndOnly = new MisaLorImpl();
            } catch (NullPointerException npe) {
                // The conditional resolves this class once through classForName and caches it in
                // misaLorImplClass; every later trace call in the class reuses that cached value.
                MessageLog
                    .traceError(
                        misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                            : misaLorImplClass,
                        "NullpointerException: ", npe);
            }
        }
        return theOneAndOnly;
    }

    /**
     * Delegates entirely to NotificationProducerImpl, which keeps the subscription state.
     */
    public static void restoreSubscriptions() {
        NotificationProducerImpl.restoreSubscriptions();
    }

    /**
     * Must run after instance() has set theOneAndOnly, because both the ORB connect and the naming
     * rebind use that object. The steps run in order: export, bind, resolve the security current,
     * then register and update the service provider.
     */
    public static void init() {
        try {
            // Export to CORBA environment

            CelloOrb.instance().connect("CelloConfigurationService", theOneAndOnly);

            // Register in CORBA naming

            NameComponent[] configNC = { new NameComponent(
                    "CelloConfigurationService", "") };

            (CelloOrb.instance()).rebind(
                configNC,
                theOneAndOnly.getMisaLorRef());

        } catch (UserException e) {
            // A UserException from connect or rebind is reported through cppAssert with a false
            // condition. No exception is rethrown from here, so the rest of init still runs.
            Assert
                .cppAssert(false,
                    "Can not register simple config service in name server :"
                        + e);
        } catch (NullPointerException npe) {
            MessageLog.traceError(theOneAndOnly.getClass(),
                "NullpointerException: ", npe);
        }

        // Resolves the initial reference "OMSecSecurityCurrent" from the ORB. If the ORB does not
        // know that name, InvalidName is caught and current stays null rather than aborting init.
        try {
            current = (Current) CelloOrb.instance().getOrb()
                .resolve_initial_references("OMSecSecurityCurrent");
        } catch (InvalidName e) {
            current = null;
        }
        // The provider is created and registered only once, so calling init again only repeats the
        // state update below.
        if (serviceProvider == null) {
            serviceProvider = new ServiceProviderImpl();
            ServiceStateManager.getInstance().registerService(serviceProvider);
        }
        // Moves the shared state from its initial 2 to 1 before notifying the manager, which reads
        // it back through ServiceProviderImpl.getState().
        serviceProviderState = 1;
        ServiceStateManager.getInstance().updateServiceProviderState(
            serviceProvider);
    }

    /**
     * Builds an object reference for this servant and narrows it to the basic configuration
     * interface.
     */
    BasicConfiguration getBasicConfigRef() {
        org.omg.CORBA.Object ref = CelloOrb.instance().servant_to_reference(this);
        BasicConfiguration simpleConfigRef = BasicConfigurationHelper
            .narrow(ref);
        return simpleConfigRef;
    }

    /**
     * Same servant reference as getBasicConfigRef, narrowed instead to the extended interface;
     * init publishes this one in naming.
     */
    ConfigurationExtended getMisaLorRef() {
        org.omg.CORBA.Object ref = CelloOrb.instance().servant_to_reference(this);
        ConfigurationExtended extendedConfigRef = ConfigurationExtendedHelper
            .narrow(ref);
        return extendedConfigRef;
    }

    /**
     * Fixed list of the interface version strings this servant reports to clients.
     */
    public String[] get_CS_interface_version() {
        return new String[] { "1c1", "1c2", "1c3", "1c4", "1c5", "1c6" };
    }

    /**
     * NotDefined from getMib (no MIB registered) passes straight to the caller because it is a
     * checked IDL exception. Any RuntimeException or Error is logged and rethrown as
     * ProcessingFailure, so no unchecked failure reaches the ORB unconverted.
     */
    public MOInfo get_root_MO(Session session) throws NotDefined,
    ProcessingFailure {
        try {
            ManagedObject rootMO = getMib().getRootMo();
            Assert.cppAssert(rootMO, "Root == null");
            return createMoInfo(rootMO);
        } catch (RuntimeException e) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass, "get_root_MO: ", e);
            throw new ProcessingFailure("InternalError: " + e);
        } catch (Error err) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass, "get_root_MO: ", err);
            throw new ProcessingFailure("InternalError: " + err);
        }
    }

    /**
     * Returns the notification producer's object reference, taken from the
     * NotificationProducerImpl singleton.
     */
    public NotificationProducer get_notification_producer() {
        return NotificationProducerImpl.instance()
            .getNotificationProducerRef();
    }

    /**
     * A missing MO is logged only at trace level 5 with its stack and reported as NotDefined. Any
     * other unchecked failure is logged as an error and becomes ProcessingFailure.
     */
    public MOInfo get_MO_info_by_name(String MO, Session session)
    throws NotDefined, ProcessingFailure {
        try {
            ManagedObject moo = MoRefMgr.lookup(MO);
            return createMoInfo(moo);
        } catch (MoNotFoundException e) {
            MessageLog.trace(5,
                getClass(),
                "get_MO_info_by_name: " + Util.stack2string(e));
            throw new NotDefined(e.toString());
        } catch (RuntimeException e) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass,
                    "get_MO_info_by_name: ", e);
            throw new ProcessingFailure("InternalError: " + e);
        } catch (Error err) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass,
                    "get_MO_info_by_name: ", err);
            throw new ProcessingFailure("InternalError: " + err);
        }
    }

    /**
     * The long id is narrowed to int before lookup, so ids outside the int range wrap around; for
     * example, 4294967297 becomes 1. A null result from the repository is reported as NotDefined.
     */
    public MOInfo get_MO_info_by_id(long moID, Session session)
    throws NotDefined, ProcessingFailure {
        try {
            ManagedObject moo = MoRepository.instance().lookup((int) moID);
            if (null == moo) {
                // Thrown inside the try but not caught by the handlers below, since NotDefined is
                // a checked user exception rather than a RuntimeException.
                throw new NotDefined("MO not found");
            }

            return createMoInfo(moo);
        } catch (RuntimeException e) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass,
                    "get_MO_info_by_id: ", e);
            throw new ProcessingFailure("InternalError: " + e);
        } catch (Error err) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass,
                    "get_MO_info_by_id: ", err);
            throw new ProcessingFailure("InternalError: " + err);
        }
    }

    /**
     * Two separate failures map to NotDefined: a name that cannot be resolved, and an MO whose
     * getParent() returns null, which is treated as the root.
     */
    public MOInfo get_MO_parent(String MO, Session session) throws NotDefined,
    ProcessingFailure
    {
        try {
            ManagedObject moo;
            try {
                // The inner try converts only the lookup miss, so a MoNotFoundException cannot be
                // confused with failures further down.
                moo = MoRefMgr.lookup(MO);
            } catch (MoNotFoundException e) {
                throw new NotDefined(e.toString());
            }

            ManagedObject parent = moo.getParent();
            if (null == parent) {
                throw new NotDefined("MO is root");
            }

            return createMoInfo(parent);
        } catch (RuntimeException e) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass, "get_MO_parent: ", e);
            throw new ProcessingFailure("InternalError: " + e);
        } catch (Error err) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass, "get_MO_parent: ", err);
            throw new ProcessingFailure("InternalError: " + err);
        }
    }

    /**
     * Returns an integer handle instead of results. The caller must page with next_MO_info, or
     * release the handle with delete_MO_info_iter. filter is dereferenced without a check, so a
     * null filter surfaces as ProcessingFailure through the RuntimeException handler.
     */
    public int get_MO_containment(String MO, int scope, Filter filter,
        Session session)
    throws NotDefined, ProcessingFailure
    {
        MessageLog.traceEnter(getClass(),
            "get_MO_containment: baseMO = " + MO);
        try {
            ManagedObject moo;

            moo = MoRefMgr.lookup(MO);
            Coordinator coordinator = null;
            // A null session means the selection runs without a coordinator. A non-null session
            // must map back to a local SessionImpl servant, or the call fails with
            // ProcessingFailure.
            if (session != null) {
                SessionImpl sessionImpl = (SessionImpl) CelloOrb.instance()
                    .reference_to_servant(session);
                if (sessionImpl == null) {
                    throw new ProcessingFailure("Invalid session object");
                }
                coordinator = sessionImpl.getCoordinator();
            }
            // Selection starts at the base MO, using the scope and the filter's type and
            // constraint. A constraint that fails to parse raises FilterSyntaxException, which is
            // reported below as ProcessingFailure rather than NotDefined.
            MoIterator iter = MoRepository.instance().select(moo, scope,
                coordinator, filter.type, filter.constraint);

            // The iterator is stored in MoIteratorMgr, and the int it returns is the only way
            // later calls can reach it.
            int iterator = MoIteratorMgr.instance().register(iter);

            MessageLog.traceReturn(getClass(),
                "get_MO_containment");
            return iterator;
        } catch (MoNotFoundException e) {
            MessageLog.trace(5,
                getClass(),
                "get_MO_containment: " + Util.stack2string(e));
            throw new NotDefined(e.toString());
        } catch (FilterSyntaxException e) {
            MessageLog.trace(5,
                getClass(),
                "get_MO_containment: " + Util.stack2string(e));
            throw new ProcessingFailure(e.toString());
        } catch (RuntimeException e) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass,
                    "get_MO_containment: ", e);
            throw new ProcessingFailure("InternalError: " + e);
        } catch (Error err) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass,
                    "get_MO_containment: ", err);
            throw new ProcessingFailure("InternalError: " + err);
        }
    }

    /**
     * Fills moInfos with up to chunk entries and returns whether more remain. For example, with 5
     * MOs left and chunk 3, the first call returns 3 entries and true. The second returns 2
     * entries, deregisters the handle and returns false. A chunk of 0 or less yields an empty
     * array.
     */
    public boolean next_MO_info(int iterator, int chunk, Session session,
        MOInfoSeqHolder moInfos)
    throws NotDefined, SecurityViolation, ProcessingFailure
    {
        try {
            MoIterator moIter = MoIteratorMgr.instance().lookup(iterator);
            // An unknown or already released handle is reported as NotDefined with an empty
            // message.
            if (null == moIter) {
                throw new NotDefined("");
            }

            // The entries are gathered in a list first because the iterator cannot say in advance
            // how many are left, up to chunk.
            LinkedList moinfos = new LinkedList();
            for (int i = 0; i < chunk && moIter.hasMoreElements(); i++) {
                moinfos.add(createMoInfo(moIter.nextMo()));
            }

            // Copies into a typed MOInfo array, because the holder needs an exact-length array.
            Object[] arr = moinfos.toArray();
            moInfos.value = new MOInfo[arr.length];
            for (int i = 0; i < arr.length; i++) {
                moInfos.value[i] = (MOInfo) arr[i];
            }
            // An exhausted iterator is released here, so a caller that reads to the end does not
            // need delete_MO_info_iter.
            if (!moIter.hasMoreElements()) {
                MoIteratorMgr.instance().deregister(iterator);
            }

            // Asks the iterator again rather than reusing the earlier check. After exhaustion this
            // is false, telling the caller the handle is gone.
            return moIter.hasMoreElements();
        } catch (RuntimeException e) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass, "next_MO_info: ", e);
            throw new ProcessingFailure("InternalError: " + e);
        } catch (Error err) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass, "next_MO_info: ", err);
            throw new ProcessingFailure("InternalError: " + err);
        }
    }

    /**
     * Lets a caller drop an iterator before reading it to the end; the session argument is not
     * consulted.
     */
    public void delete_MO_info_iter(int iterator, Session session) {
        MoIteratorMgr.instance().deregister(iterator);
    }

    /**
     * Soft links are not supported; every call throws UnsupportedQoS with an empty array of
     * values.
     */
    public void create_softlink(MOidpair MO, CosNaming.NameComponent[] softLinkName,
        String softLinkType, Session session)
    throws UnsupportedQoS, AlreadyDefined, NotAccepted, SecurityViolation,
    ProcessingFailure
    {
        throw new UnsupportedQoS(new short[0]);
    }

    /**
     * Always rejected in the same way as create_softlink.
     */
    public void delete_softlink(MOidpair source, MOidpair dest,
        Session session)
    throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure
    {
        throw new UnsupportedQoS(new short[0]);
    }

    /**
     * Returns one ReturnedAttributes per request, in request order. Within each, there is one
     * NameValue per requested attribute name, in the order asked. An unknown MO or an attribute
     * access error aborts the whole call with NotAccepted, and any results already built for
     * earlier requests are discarded.
     */
    public ReturnedAttributes[] get_MO_attributes(RequestedAttributes[] req,
        Session session)
    throws NotAccepted, ProcessingFailure
    {
        MessageLog.traceEnter(getClass(), "get_MO_attributes");
        try {
            ReturnedAttributes[] reply = new ReturnedAttributes[req.length];
            Coordinator coordinator = null;
            // Resolves the session to its coordinator exactly as get_MO_containment does, so
            // attribute reads can run inside that session's transaction.
            if (session != null) {
                SessionImpl sessionImpl = (SessionImpl) CelloOrb.instance()
                    .reference_to_servant(session);
                if (sessionImpl == null) {
                    throw new ProcessingFailure("Invalid session object");
                }
                coordinator = sessionImpl.getCoordinator();
            }
            for (int p = 0; p < req.length; p++) {
                ManagedObject moo;
                try {
                    moo = MoRefMgr.lookup(req[p].moName);
                } catch (MoNotFoundException e) {
                    throw new NotAccepted(e.toString());
                }

                NameValue[] rv;
                Object[] attr;
                try {
                    // The returned array is indexed in step with req[p].attributes; the loop below
                    // pairs each name with the value at the same index.
                    attr = moo.getAttributes(req[p].attributes, coordinator);
                } catch (MoAccessException e) {
                    throw new NotAccepted(e.toString());
                }
                rv = new NameValue[req[p].attributes.length];
                for (int i = 0; i < req[p].attributes.length; i++) {
                    // Each Java value is converted to a CORBA Any before being paired with its
                    // attribute name.
                    org.omg.CORBA.Any value = AnyMapping.object2any(attr[i]);
                    rv[i] = new NameValue(req[p].attributes[i], value);
                }
                reply[p] = new ReturnedAttributes(rv);
            }
            MessageLog
                .traceReturn(getClass(), "get_MO_attributes");
            return reply;
        } catch (RuntimeException e) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass,
                    "get_MO_attributes: ", e);
            throw new ProcessingFailure("InternalError: " + e);
        } catch (Error err) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass,
                    "get_MO_attributes: ", err);
            throw new ProcessingFailure("InternalError: " + err);
        }
    }

    /**
     * Describes the single registered MIB, and only when the requested oid, narrowed to int,
     * equals MibMgr's MIB id. A missing MIB or a different id gives NotDefined.
     */
    public MIBInfoExt get_MIB_info_ext(MIBRef mibRef, Session session)
    throws NotDefined, ProcessingFailure {
        try {
            Mib mib = MibMgr.instance().getMib();
            if (mib == null || MibMgr.instance().getMibId() != (int) mibRef.oid) {
                throw new NotDefined("");
            }

            // Converts the MIB's prefix string into a CosNaming name, so clients get it as name
            // components.
            CosNaming.NameComponent[] mibNCPrefix = EasyNaming.str2name(mib
                .getMibPrefix());

            MIBInfoExt mibInfo = new MIBInfoExt(
                    (int) mibRef.oid, mib
                        .getMibName(), mib.getModelType(), 0, mib
                        .getModelVersion(), mib.getModelRelease(),
                        mibNCPrefix);
            return mibInfo;
        } catch (RuntimeException e) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass,
                    "get_MIB_info_ext :", e);
            throw new ProcessingFailure("InternalError: " + e);
        } catch (Error err) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass,
                    "get_MIB_info_ext :", err);
            throw new ProcessingFailure("InternalError: " + err);
        }
    }
    /**
     * Creates a new SessionImpl for each call. Its reference comes from
     * addressDependentServantToReference. These are the servants that get_MO_containment and
     * get_MO_attributes later recover with reference_to_servant to obtain a Coordinator.
     */
    public SessionExtended create_extended_session(String protocol,
        int flags) throws ProcessingFailure
    {
        try {
            SessionImpl session = new SessionImpl(protocol, flags);

            return SessionExtendedHelper.narrow(
                    CelloOrb.instance().addressDependentServantToReference(session));
        } catch (RuntimeException e) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass,
                    "create_extended_session: ", e);
            throw new ProcessingFailure("InternalError: " + e);
        } catch (Error err) {
            MessageLog
                .traceError(
                    misaLorImplClass == null ? (misaLorImplClass = classForName("se.elnolia.cello.configirpimpl.MisaLorImpl"))
                        : misaLorImplClass,
                    "create_extended_session: ", err);
            throw new ProcessingFailure("InternalError: " + err);
        }
    }

    // ------------------------------- Private --------------------------------

    private MOInfo createMoInfo(ManagedObject moo) throws NotDefined {
        // Builds the client view of an MO from its id (narrowed with intValue), its type, its
        // local distinguished name and the current MIB's prefix. It throws NotDefined through
        // getMib when no MIB is registered.
        Mib mib = getMib();
        return new MOInfo(moo.getId().intValue(), moo.getType(), moo
            .getLocalDistinguishedName(), mib.getMibPrefix());
    }

    /**
     * Shared by the lookups above, so that an unregistered MIB gives NotDefined rather than a
     * NullPointerException.
     */
    private Mib getMib() throws NotDefined {
        Mib mib = MibMgr.instance().getMib();
        if (mib == null) {
            throw new NotDefined("No MIB registerred");
        }
        return mib;
    }

    /**
     * Reports how many MO instances the repository currently holds.
     */
    public int get_mo_instance_count() {
        return MoRepository.instance().getNumberOfRegisteredInstances();
    }

    /**
     * Set by instance() and read by init().
     */
    private static MisaLorImpl theOneAndOnly;

    /**
     * Starts at 2 and changes only when init sets it to 1. ServiceProviderImpl reads it on each
     * getState call.
     */
    private static int serviceProviderState = 2;

    /**
     * Adapter through which ServiceStateManager queries this service's name and current state.
     */
    private static class ServiceProviderImpl implements ServiceProvider {

        public ServiceProviderImpl() {
        }

        /**
         * Fixed service name under which the state manager knows this service.
         */
        public String getServiceName() {
            return "CPP.OAM.CONFIGURATIONSERVICE";
        }

        /**
         * Reads the shared static field, so the manager sees the value init wrote without a
         * separate copy being kept.
         */
        public int getState() {
            return serviceProviderState;
        }

    }

    /**
     * Created and registered only on the first init call.
     */
    private static ServiceProvider serviceProvider;

    private static final int TRACE_GROUP = 5;

    /**
     * Lazily filled by the trace calls through classForName; it stays null until the first error
     * is logged.
     */
    static Class misaLorImplClass;

    /**
     * Turns a checked ClassNotFoundException into a NoClassDefFoundError that keeps the original
     * as its cause. Callers therefore need no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }

}
