/*
 * Dispatches incoming CORBA requests for the BasicConfiguration interface to abstract operations
 * that a concrete subclass supplies through BasicConfigurationOperations. The ORB calls _invoke
 * with an operation name, which is looked up in a static name-to-number table. The switch case for
 * that number reads the in and inout arguments from the request stream in declared order, opens a
 * normal reply, calls the operation, and writes the return value followed by any inout and out
 * values. Each case catches the user exceptions its operation declares and replaces the reply with
 * an exception reply; any other exception leaves _invoke. _this narrows the servant's object
 * reference to the typed interface, and _all_interfaces reports the single repository id.
 */
package BasicConfig;

import CosNaming.NameComponent;
import CosNaming.NameHelper;

import java.util.HashMap;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Generated from IDL interface "BasicConfiguration".
 */

public abstract class BasicConfigurationPOA
	extends     Servant
	implements  InvokeHandler, BasicConfigurationOperations
	{
	/**
	 * Maps each operation name a client may send to the case number used by the switch in _invoke.
	 * It holds 62 entries, numbered 0 through 61, and each number has a matching case. Lookup uses
	 * the exact, case-sensitive name, so a misspelled or unknown operation is rejected before any
	 * argument is read. The map is filled once in the static block below and is only read after
	 * that.
	 */
	private static final HashMap m_opsHash = new HashMap();
	/**
	 * Runs once when the class loads. Adding an operation needs both an entry here and a case with
	 * the same number in _invoke. A number with no case would fall through the switch and make
	 * _invoke return null. A reused number would send two names to one case, and the second name
	 * would then be unmarshalled with the wrong argument layout.
	 */
	static 
		{
		m_opsHash.put ( "basic_create_association", new Integer(0));
		m_opsHash.put ( "basic_get_MO_containment_short", new Integer(1));
		m_opsHash.put ( "get_MIB", new Integer(2));
		m_opsHash.put ( "remove_MO_from_MG", new Integer(3));
		m_opsHash.put ( "basic_is_locked_MO", new Integer(4));
		m_opsHash.put ( "basic_get_MO_association_full", new Integer(5));
		m_opsHash.put ( "basic_get_attr_MO_association", new Integer(6));
		m_opsHash.put ( "set_MIM_version", new Integer(7));
		m_opsHash.put ( "basic_set_MO", new Integer(8));
		m_opsHash.put ( "create_MG", new Integer(9));
		m_opsHash.put ( "basic_is_existing", new Integer(10));
		m_opsHash.put ( "basic_set_MO_attributes", new Integer(11));
		m_opsHash.put ( "basic_get_root_MO", new Integer(12));
		m_opsHash.put ( "all_MOs", new Integer(13));
		m_opsHash.put ( "next_MOs", new Integer(14));
		m_opsHash.put ( "create_MIB", new Integer(15));
		m_opsHash.put ( "ext_delete_Iter", new Integer(16));
		m_opsHash.put ( "basic_get_attr_MO_containment", new Integer(17));
		m_opsHash.put ( "ext_next_MO", new Integer(18));
		m_opsHash.put ( "create_association_hopper", new Integer(19));
		m_opsHash.put ( "supported_QoS", new Integer(20));
		m_opsHash.put ( "attr_next_MO", new Integer(21));
		m_opsHash.put ( "delete_Iter", new Integer(22));
		m_opsHash.put ( "basic_get_MO_info", new Integer(23));
		m_opsHash.put ( "add_MO_to_MG", new Integer(24));
		m_opsHash.put ( "get_MG_contents_short", new Integer(25));
		m_opsHash.put ( "basic_create_MO", new Integer(26));
		m_opsHash.put ( "ext_next_MOs", new Integer(27));
		m_opsHash.put ( "basic_lock_MO", new Integer(28));
		m_opsHash.put ( "basic_delete_MO", new Integer(29));
		m_opsHash.put ( "get_MG_info", new Integer(30));
		m_opsHash.put ( "basic_get_MO_containment_full", new Integer(31));
		m_opsHash.put ( "create_hopper", new Integer(32));
		m_opsHash.put ( "delete_MG", new Integer(33));
		m_opsHash.put ( "attr_delete_Iter", new Integer(34));
		m_opsHash.put ( "attr_all_MOs", new Integer(35));
		m_opsHash.put ( "basic_get_MO_attributes", new Integer(36));
		m_opsHash.put ( "create_softlink", new Integer(37));
		m_opsHash.put ( "delete_association_hopper", new Integer(38));
		m_opsHash.put ( "delete_hopper", new Integer(39));
		m_opsHash.put ( "ext_all_MOs", new Integer(40));
		m_opsHash.put ( "basic_get_MO_parent", new Integer(41));
		m_opsHash.put ( "delete_MIB", new Integer(42));
		m_opsHash.put ( "delete_softlink", new Integer(43));
		m_opsHash.put ( "get_MG_contents_full", new Integer(44));
		m_opsHash.put ( "basic_create_root_MO", new Integer(45));
		m_opsHash.put ( "convert_MO", new Integer(46));
		m_opsHash.put ( "next_MO", new Integer(47));
		m_opsHash.put ( "convert_MOs", new Integer(48));
		m_opsHash.put ( "get_MGs", new Integer(49));
		m_opsHash.put ( "action", new Integer(50));
		m_opsHash.put ( "basic_unlock_MO", new Integer(51));
		m_opsHash.put ( "get_MIB_info", new Integer(52));
		m_opsHash.put ( "basic_delete_association", new Integer(53));
		m_opsHash.put ( "set_prefix_MIB", new Integer(54));
		m_opsHash.put ( "create_session", new Integer(55));
		m_opsHash.put ( "basic_get_MO_association_short", new Integer(56));
		m_opsHash.put ( "get_MG", new Integer(57));
		m_opsHash.put ( "get_QoS", new Integer(58));
		m_opsHash.put ( "set_QoS", new Integer(59));
		m_opsHash.put ( "attr_next_MOs", new Integer(60));
		m_opsHash.put ( "get_MIBs", new Integer(61));
		}
	/**
	 * Repository id of the one interface this servant implements. _all_interfaces returns this
	 * array for every object id.
	 */
	private String[] ids = {"IDL:BasicConfig/BasicConfiguration:1.0"};
	/**
	 * Gets this servant's object reference from _this_object and narrows it to BasicConfiguration
	 * with the helper. The caller receives the narrowed reference, not the untyped one.
	 */
	public BasicConfiguration _this()
		{
		org.omg.CORBA.Object object = _this_object();
		BasicConfiguration configuration = BasicConfigurationHelper.narrow(object);
		// If narrow produced a stub distinct from the untyped reference, the untyped reference's
		// delegate is set to null, which detaches it so that only the returned stub stays bound.
		// If narrow returned the same object, or the reference is null, nothing is detached.
		if (object != null && object != configuration)
			((ObjectImpl) object)._set_delegate(null);
		return configuration;
		}
	/**
	 * Same steps as the no-argument _this, except that the given ORB is passed to _this_object
	 * instead of relying on an ORB already associated with the servant.
	 */
	public BasicConfiguration _this(ORB orb)
		{
		org.omg.CORBA.Object object = _this_object(orb);
		BasicConfiguration configuration = BasicConfigurationHelper.narrow(object);
		if (object != null && object != configuration)
			((ObjectImpl) object)._set_delegate(null);
		return configuration;
		}

	// Invoke code

	public OutputStream _invoke(String opName,
		InputStream in,
		ResponseHandler rh)
		throws SystemException
		{
		// Every case sets out before it calls its operation, either to a normal reply or, after a
		// caught user exception, to an exception reply. The returned stream is whichever one was
		// assigned last.
		OutputStream out = null;
		// Lookup returns null for a name that is not in m_opsHash. The cast is needed because the
		// map is raw and only Integer values are stored in it.
		java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( opName );
		// An unknown operation fails with the system exception BAD_OPERATION, whose message
		// carries the requested name. Nothing has been read from in and no reply has been created
		// at that point.
		if ( null == opsIndex )
			throw new BAD_OPERATION(opName + " not found");
		// Every number from 0 to 61 has a case and there is no default. Each number in m_opsHash
		// therefore reaches exactly one case.
		switch ( opsIndex.intValue() )
			{
			  
			// Arguments are read strictly in the order the caller wrote them: pd, then the
			// association sequence, then the session. Swapping any two reads would misparse every
			// field after them, because CDR data carries no field names. For a void operation, a
			// successful reply has no body.
			case 0: // 		void basic_create_association( in MOidpair pd, in MOAssociationSeq createAssociation, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined, AlreadyDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					MOAssociation[] createAssociation = MOAssociationSeqHelper.read ( in );
					Session session = SessionHelper.read ( in );
					// The normal reply is opened before the operation runs. If the operation then
					// throws a declared exception, a catch block opens an exception reply and
					// reassigns out. The normal reply is then never returned, even if data had
					// been written to it.
					out = rh.createReply();
					basic_create_association(pd, createAssociation, session);
					}
				
				catch ( SecurityViolation e )
					{
					// Each declared exception is written with its own helper into a fresh
					// exception reply. Exceptions not caught here are not converted to a reply:
					// system exceptions raised while unmarshalling and unchecked exceptions from
					// the operation both propagate out of _invoke to the ORB.
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				catch ( AlreadyDefined e )
					{
					out = rh.createExceptionReply();
					AlreadyDefinedHelper.write ( out , e );
					}
				break;

			// The wire holds only the in and inout values. The out sequence partlist is never sent
			// by the client, so only an empty holder is created for it and nothing is read from
			// the stream.
			case 1: // 		IterRef basic_get_MO_containment_short( in MOidpair pd, in MGRef ref, in long how_many, in Filter cfl, inout CORBA::ULong part, out MORefSeq partlist, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					MGRef ref = MGRefHelper.read ( in );
					// This how_many is a signed long read with read_long. The ULong count in
					// next_MOs is read differently, with read_ulong.
					int how_many = in.read_long();
					Filter cfl = FilterHelper.read ( in );
					// The inout part is read into an IntHolder through its _read. CORBA::ULong is
					// held in a Java int, so a value above 2147483647 appears negative: for
					// example, 3000000000 arrives as -1294967296.
					IntHolder part = new IntHolder ();
					part._read(in);
					// The operation is expected to fill partlist.value. The helper then writes
					// whatever array the holder contains.
					MORefSeqHolder partlist = new MORefSeqHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					// The reply body order is fixed: the iterator result first, then the updated
					// part, then partlist. The client's stub reads them in that order.
					IterRef $result = basic_get_MO_containment_short(pd, ref, how_many, cfl, part, partlist, session);
					IterRefHelper.write ( out , $result);
					// part is written back with write_ulong, which uses the same four bytes as the
					// read. The bit pattern therefore round-trips unchanged, even when the Java
					// int is negative.
					out.write_ulong(part.value);
					MORefSeqHelper.write ( out , partlist.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// The ObjectName argument is read with read_string, so on the wire it is a plain CDR
			// string followed by the session. The reply carries only the MIBRef.
			case 2: // 		MIBRef get_MIB( in CORBA_ORB::ObjectName mib_name, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					String mib_name = in.read_string();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					MIBRef $result = get_MIB(mib_name, session);
					MIBRefHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// The MGRef is read first, then the MORef sequence to remove. A successful reply is
			// empty, so the caller learns only success or which of the four exceptions occurred.
			case 3: // 		void remove_MO_from_MG( in MGRef ref, in MORefSeq mo_list, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					MGRef ref = MGRefHelper.read ( in );
					MORef[] mo_list = MORefSeqHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					remove_MO_from_MG(ref, mo_list, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// Unlike basic_is_existing, this lock query takes an MGRef after pd and also declares
			// UnsupportedQoS. The result is a single CDR boolean.
			case 4: // 		boolean basic_is_locked_MO( in MOidpair pd, in MGRef ref, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					MGRef ref = MGRefHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					boolean $result = basic_is_locked_MO(pd, ref, session);
					// Only the boolean is written; the operation has no out parameters to follow
					// it.
					out.write_boolean($result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// This case has the same layout as case 1 with role_name inserted between pd and ref.
			// It uses the Ext variants for both the returned iterator and the out sequence, so
			// each type must be written with its matching Ext helper.
			case 5: // 		ExtIterRef basic_get_MO_association_full( in MOidpair pd, in CORBA_ORB::ObjectName role_name, in MGRef ref, in long how_many, in Filter cfl, inout CORBA::ULong part, out ExtMORefSeq partlist, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					String role_name = in.read_string();
					MGRef ref = MGRefHelper.read ( in );
					int how_many = in.read_long();
					Filter cfl = FilterHelper.read ( in );
					IntHolder part = new IntHolder ();
					part._read(in);
					ExtMORefSeqHolder partlist = new ExtMORefSeqHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					// The operation may change part.value and must fill partlist.value. Both are
					// read back from the holders right after the call.
					ExtIterRef $result = basic_get_MO_association_full(pd, role_name, ref, how_many, cfl, part, partlist, session);
					ExtIterRefHelper.write ( out , $result);
					out.write_ulong(part.value);
					ExtMORefSeqHelper.write ( out , partlist.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// There is no inout part and no out sequence here; the reply holds only the attribute
			// iterator. The AttributeNameSeq maps to String[]. NotAccepted is declared in addition
			// to the three common exceptions.
			case 6: // 		AttrIterRef basic_get_attr_MO_association( in MOidpair pd, in CORBA_ORB::ObjectName role_name, in long how_many, in Filter cfl, in AttributeNameSeq attr_list, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined, NotAccepted );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					String role_name = in.read_string();
					int how_many = in.read_long();
					Filter cfl = FilterHelper.read ( in );
					String[] attr_list = AttributeNameSeqHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					AttrIterRef $result = basic_get_attr_MO_association(pd, role_name, how_many, cfl, attr_list, session);
					AttrIterRefHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				catch ( NotAccepted e )
					{
					out = rh.createExceptionReply();
					NotAcceptedHelper.write ( out , e );
					}
				break;

			// The MIBRef is read first, then the version as a plain string, then the session. This
			// void operation declares five exceptions, all of which are caught below.
			case 7: // 		void set_MIM_version( in MIBRef mib_ref, in string mim_version, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined, NotAccepted );

				try
					{
					MIBRef mib_ref = MIBRefHelper.read ( in );
					String mim_version = in.read_string();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					set_MIM_version(mib_ref, mim_version, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				catch ( NotAccepted e )
					{
					out = rh.createExceptionReply();
					NotAcceptedHelper.write ( out , e );
					}
				break;

			// The read order is pd, ref, how_many, cfl, and then the NameValue modification list.
			// The result is an IterRef written with IterRefHelper.
			case 8: // 		IterRef basic_set_MO( in MOidpair pd, in MGRef ref, in long how_many, in Filter cfl, in NameValueSeq modif_list, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					MGRef ref = MGRefHelper.read ( in );
					int how_many = in.read_long();
					Filter cfl = FilterHelper.read ( in );
					NameValue[] modif_list = NameValueSeqHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					IterRef $result = basic_set_MO(pd, ref, how_many, cfl, modif_list, session);
					IterRefHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// This operation reads cfl before how_many, the reverse of cases 1, 8 and 29. Read
			// order follows each operation's own parameter list, not a pattern shared between
			// cases.
			case 9: // 		MGRef create_MG( in CORBA_ORB::ObjectName mg_name, in MORefSeq Initial_MO, in Filter cfl, in long how_many, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					String mg_name = in.read_string();
					MORef[] Initial_MO = MORefSeqHelper.read ( in );
					Filter cfl = FilterHelper.read ( in );
					int how_many = in.read_long();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					MGRef $result = create_MG(mg_name, Initial_MO, cfl, how_many, session);
					MGRefHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// Only pd and the session are read. UnsupportedQoS is not declared, so a QoS failure
			// of that type would not be turned into a reply here.
			case 10: // 		boolean basic_is_existing( in MOidpair pd, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					boolean $result = basic_is_existing(pd, session);
					out.write_boolean($result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// A void update that takes a NameValue sequence. A successful reply has no body, and
			// NotAccepted is among the catchable outcomes.
			case 11: // 		void basic_set_MO_attributes( in MOidpair pd, in NameValueSeq modif_list, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined, NotAccepted );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					NameValue[] modif_list = NameValueSeqHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					basic_set_MO_attributes(pd, modif_list, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				catch ( NotAccepted e )
					{
					out = rh.createExceptionReply();
					NotAcceptedHelper.write ( out , e );
					}
				break;

			// The only argument before the session is a MIBRef. The result is a single MORef
			// written with MORefHelper.
			case 12: // 		MORef basic_get_root_MO( in MIBRef from_mib, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					MIBRef from_mib = MIBRefHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					MORef $result = basic_get_root_MO(from_mib, session);
					MORefHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// The boolean result is written before the out sequence. A client reading mo_list
			// first would misparse the reply.
			case 13: // 		boolean all_MOs( in IterRef ref, out MORefSeq mo_list, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					IterRef ref = IterRefHelper.read ( in );
					MORefSeqHolder mo_list = new MORefSeqHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					boolean $result = all_MOs(ref, mo_list, session);
					out.write_boolean($result);
					MORefSeqHelper.write ( out , mo_list.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// how_many here is a CORBA::ULong read with read_ulong. In cases 1, 8 and 29 it is a
			// signed long read with read_long. Both end up as a Java int, so a count above
			// 2147483647 reaches the operation as a negative number.
			case 14: // 		boolean next_MOs( in IterRef ref, in CORBA::ULong how_many, out MORefSeq mo_list, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					IterRef ref = IterRefHelper.read ( in );
					int how_many = in.read_ulong();
					MORefSeqHolder mo_list = new MORefSeqHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					boolean $result = next_MOs(ref, how_many, mo_list, session);
					out.write_boolean($result);
					// mo_list.value is written after the boolean, in the order the operation
					// declares it.
					MORefSeqHelper.write ( out , mo_list.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// Three strings are read in the order MIB_name, MIM_name, MIM_version, and then the
			// session. NotDefined is not declared, so only three exceptions are caught.
			case 15: // 		MIBRef create_MIB( in CORBA_ORB::ObjectName MIB_name, in CORBA_ORB::ObjectName MIM_name, in string MIM_version, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure );

				try
					{
					String MIB_name = in.read_string();
					String MIM_name = in.read_string();
					String MIM_version = in.read_string();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					MIBRef $result = create_MIB(MIB_name, MIM_name, MIM_version, session);
					MIBRefHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				break;

			// This deletes an Ext iterator, so ExtIterRefHelper must read it. A plain IterRef
			// would be handled by case 22 instead.
			case 16: // 		void ext_delete_Iter( in ExtIterRef ref, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					ExtIterRef ref = ExtIterRefHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					ext_delete_Iter(ref, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// This has the same layout as case 6 without role_name: pd, how_many, cfl, the
			// attribute names, and then the session. The reply holds only the AttrIterRef.
			case 17: // 		AttrIterRef basic_get_attr_MO_containment( in MOidpair pd, in long how_many, in Filter cfl, in AttributeNameSeq attr_list, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined, NotAccepted );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					int how_many = in.read_long();
					Filter cfl = FilterHelper.read ( in );
					String[] attr_list = AttributeNameSeqHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					AttrIterRef $result = basic_get_attr_MO_containment(pd, how_many, cfl, attr_list, session);
					AttrIterRefHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				catch ( NotAccepted e )
					{
					out = rh.createExceptionReply();
					NotAcceptedHelper.write ( out , e );
					}
				break;

			// The out ExtMORef is delivered through a holder that the operation fills. The reply
			// is the boolean followed by that single ExtMORef.
			case 18: // 		boolean ext_next_MO( in ExtIterRef ref, out ExtMORef mo, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					ExtIterRef ref = ExtIterRefHelper.read ( in );
					ExtMORefHolder mo = new ExtMORefHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					boolean $result = ext_next_MO(ref, mo, session);
					out.write_boolean($result);
					ExtMORefHelper.write ( out , mo.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// rdn is a CosNaming Name, read as a NameComponent array by the imported NameHelper,
			// while the three names after it are plain strings. The strings are read in the order
			// soft_link_mo, asso_type, asso_name.
			case 19: // 		void create_association_hopper( in MOidpair pd, in CosNaming::Name rdn, in CORBA_ORB::ObjectName soft_link_mo, in string asso_type, in string asso_name, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, AlreadyDefined, NotAccepted );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					NameComponent[] rdn = NameHelper.read ( in );
					String soft_link_mo = in.read_string();
					String asso_type = in.read_string();
					String asso_name = in.read_string();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					create_association_hopper(pd, rdn, soft_link_mo, asso_type, asso_name, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( AlreadyDefined e )
					{
					out = rh.createExceptionReply();
					AlreadyDefinedHelper.write ( out , e );
					}
				catch ( NotAccepted e )
					{
					out = rh.createExceptionReply();
					NotAcceptedHelper.write ( out , e );
					}
				break;

			// Only the session is read. The QoSList result maps to short[] and is written with
			// QoSListHelper.
			case 20: // 		QoSList supported_QoS( in Session session ) raises( SecurityViolation, ProcessingFailure );

				try
					{
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					short[] $result = supported_QoS(session);
					QoSListHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				break;

			// This works like case 18, but for attribute iterators: the AttrIterRef is read, and
			// an AttrMORef comes back after the boolean.
			case 21: // 		boolean attr_next_MO( in AttrIterRef ref, out AttrMORef mo, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					AttrIterRef ref = AttrIterRefHelper.read ( in );
					AttrMORefHolder mo = new AttrMORefHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					boolean $result = attr_next_MO(ref, mo, session);
					out.write_boolean($result);
					AttrMORefHelper.write ( out , mo.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// This deletes a plain IterRef. Ext and Attr iterators are deleted through cases 16
			// and 34, each with its own helper.
			case 22: // 		void delete_Iter( in IterRef ref, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					IterRef ref = IterRefHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					delete_Iter(ref, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// Only pd and the session are read, and the whole MOInfo structure is written with
			// MOInfoHelper.
			case 23: // 		MOInfo basic_get_MO_info( in MOidpair pd, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					MOInfo $result = basic_get_MO_info(pd, session);
					MOInfoHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// As in case 9, cfl precedes how_many here. The MORef sequence sits between ref and
			// cfl. A successful reply is empty.
			case 24: // 		void add_MO_to_MG( in MGRef ref, in MORefSeq mo_list, in Filter cfl, in long how_many, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					MGRef ref = MGRefHelper.read ( in );
					MORef[] mo_list = MORefSeqHelper.read ( in );
					Filter cfl = FilterHelper.read ( in );
					int how_many = in.read_long();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					add_MO_to_MG(ref, mo_list, cfl, how_many, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// This case has no pd, how_many or filter. It reads the MGRef, the inout part, and the
			// session. The reply is the IterRef, then part, then the MORef sequence.
			case 25: // 		IterRef get_MG_contents_short( in MGRef ref, inout CORBA::ULong part, out MORefSeq partlist, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					MGRef ref = MGRefHelper.read ( in );
					IntHolder part = new IntHolder ();
					part._read(in);
					MORefSeqHolder partlist = new MORefSeqHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					IterRef $result = get_MG_contents_short(ref, part, partlist, session);
					IterRefHelper.write ( out , $result);
					out.write_ulong(part.value);
					MORefSeqHelper.write ( out , partlist.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// This reads seven values in order: two strings, ref_mo, ref_mg, the attribute list,
			// the association list, and the session. The two MOidpair reads come back to back, so
			// their order alone decides which one is the MO and which is the MG.
			case 26: // 		MORef basic_create_MO( in CORBA_ORB::ObjectName rdn, in CORBA_ORB::ObjectName asname, in MOidpair ref_mo, in MOidpair ref_mg, in NameValueSeq initial_attr_list, in MOAssociationSeq initial_asso_list, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined, AlreadyDefined );

				try
					{
					String rdn = in.read_string();
					String asname = in.read_string();
					MOidpair ref_mo = MOidpairHelper.read ( in );
					MOidpair ref_mg = MOidpairHelper.read ( in );
					NameValue[] initial_attr_list = NameValueSeqHelper.read ( in );
					MOAssociation[] initial_asso_list = MOAssociationSeqHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					MORef $result = basic_create_MO(rdn, asname, ref_mo, ref_mg, initial_attr_list, initial_asso_list, session);
					MORefHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				catch ( AlreadyDefined e )
					{
					out = rh.createExceptionReply();
					AlreadyDefinedHelper.write ( out , e );
					}
				break;

			// The count is a ULong read with read_ulong. The out ExtMORef sequence follows the
			// boolean in the reply.
			case 27: // 		boolean ext_next_MOs( in ExtIterRef ref, in CORBA::ULong how_many, out ExtMORefSeq mo, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					ExtIterRef ref = ExtIterRefHelper.read ( in );
					int how_many = in.read_ulong();
					ExtMORefSeqHolder mo = new ExtMORefSeqHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					boolean $result = ext_next_MOs(ref, how_many, mo, session);
					out.write_boolean($result);
					ExtMORefSeqHelper.write ( out , mo.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// This lock declares AlreadyDefined in addition to NotDefined. basic_unlock_MO in case
			// 51 does not declare AlreadyDefined, so the two share a layout but not a set of
			// exceptions.
			case 28: // 		void basic_lock_MO( in MOidpair pd, in MGRef ref, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined, AlreadyDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					MGRef ref = MGRefHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					basic_lock_MO(pd, ref, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				catch ( AlreadyDefined e )
					{
					out = rh.createExceptionReply();
					AlreadyDefinedHelper.write ( out , e );
					}
				break;

			// A void delete that takes how_many and cfl in that order. Only three exceptions are
			// declared, without UnsupportedQoS.
			case 29: // 		void basic_delete_MO( in MOidpair pd, in MGRef ref, in long how_many, in Filter cfl, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					MGRef ref = MGRefHelper.read ( in );
					int how_many = in.read_long();
					Filter cfl = FilterHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					basic_delete_MO(pd, ref, how_many, cfl, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// Only the MGRef and the session are read. The MGInfo structure is written with
			// MGInfoHelper.
			case 30: // 		MGInfo get_MG_info( in MGRef ref, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					MGRef ref = MGRefHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					MGInfo $result = get_MG_info(ref, session);
					MGInfoHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// This mirrors case 1 but uses the Ext types for the iterator and for partlist. The
			// reply order is still the result, then part, then partlist.
			case 31: // 		ExtIterRef basic_get_MO_containment_full( in MOidpair pd, in MGRef ref, in long how_many, in Filter cfl, inout CORBA::ULong part, out ExtMORefSeq partlist, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					MGRef ref = MGRefHelper.read ( in );
					int how_many = in.read_long();
					Filter cfl = FilterHelper.read ( in );
					IntHolder part = new IntHolder ();
					part._read(in);
					ExtMORefSeqHolder partlist = new ExtMORefSeqHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					ExtIterRef $result = basic_get_MO_containment_full(pd, ref, how_many, cfl, part, partlist, session);
					ExtIterRefHelper.write ( out , $result);
					out.write_ulong(part.value);
					ExtMORefSeqHelper.write ( out , partlist.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// pd is read, then the CosNaming Name, then asname as a plain string. This void
			// operation declares five exceptions, including AlreadyDefined and NotAccepted.
			case 32: // 		void create_hopper( in MOidpair pd, in CosNaming::Name rdn, in CORBA_ORB::ObjectName asname, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, AlreadyDefined, NotAccepted );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					NameComponent[] rdn = NameHelper.read ( in );
					String asname = in.read_string();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					create_hopper(pd, rdn, asname, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( AlreadyDefined e )
					{
					out = rh.createExceptionReply();
					AlreadyDefinedHelper.write ( out , e );
					}
				catch ( NotAccepted e )
					{
					out = rh.createExceptionReply();
					NotAcceptedHelper.write ( out , e );
					}
				break;

			// This deletes the group named by the MGRef. A successful reply has no body.
			case 33: // 		void delete_MG( in MGRef ref, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					MGRef ref = MGRefHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					delete_MG(ref, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// This deletes an attribute iterator read with AttrIterRefHelper. A successful reply
			// is empty.
			case 34: // 		void attr_delete_Iter( in AttrIterRef ref, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					AttrIterRef ref = AttrIterRefHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					attr_delete_Iter(ref, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// The reply holds the boolean and then the out AttrMORef sequence taken from the
			// holder.
			case 35: // 		boolean attr_all_MOs( in AttrIterRef ref, out AttrMORefSeq mo_list, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					AttrIterRef ref = AttrIterRefHelper.read ( in );
					AttrMORefSeqHolder mo_list = new AttrMORefSeqHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					boolean $result = attr_all_MOs(ref, mo_list, session);
					out.write_boolean($result);
					AttrMORefSeqHelper.write ( out , mo_list.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// Although the operation returns void, it has an out parameter. The reply body is
			// therefore only result_attr_list, with no result value written before it.
			case 36: // 		void basic_get_MO_attributes( in MOidpair pd, in AttributeNameSeq attr_list, out NameValueSeq result_attr_list, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					String[] attr_list = AttributeNameSeqHelper.read ( in );
					NameValueSeqHolder result_attr_list = new NameValueSeqHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					basic_get_MO_attributes(pd, attr_list, result_attr_list, session);
					// If the operation leaves result_attr_list.value unset, the helper is still
					// called with whatever the holder contains.
					NameValueSeqHelper.write ( out , result_attr_list.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// The layout is pd, the CosNaming Name, the soft_link_mo string, and the session. It
			// matches case 19 without the two association strings.
			case 37: // 		void create_softlink( in MOidpair pd, in CosNaming::Name rdn, in CORBA_ORB::ObjectName soft_link_mo, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, AlreadyDefined, NotAccepted );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					NameComponent[] rdn = NameHelper.read ( in );
					String soft_link_mo = in.read_string();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					create_softlink(pd, rdn, soft_link_mo, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( AlreadyDefined e )
					{
					out = rh.createExceptionReply();
					AlreadyDefinedHelper.write ( out , e );
					}
				catch ( NotAccepted e )
					{
					out = rh.createExceptionReply();
					NotAcceptedHelper.write ( out , e );
					}
				break;

			// Two MOidpair values are read, then asname1 and asname2, both with read_string. Their
			// order must match the caller's, because nothing on the wire distinguishes them.
			case 38: // 		void delete_association_hopper( in MOidpair pd1, in MOidpair pd2, in CORBA_ORB::ObjectName asname1, in string asname2, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd1 = MOidpairHelper.read ( in );
					MOidpair pd2 = MOidpairHelper.read ( in );
					String asname1 = in.read_string();
					String asname2 = in.read_string();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					delete_association_hopper(pd1, pd2, asname1, asname2, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// Only two MOidpair values and the session are read. The first pair read is passed as
			// pd1.
			case 39: // 		void delete_hopper( in MOidpair pd1, in MOidpair pd2, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd1 = MOidpairHelper.read ( in );
					MOidpair pd2 = MOidpairHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					delete_hopper(pd1, pd2, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// The reply holds the boolean and then the whole out ExtMORef sequence.
			case 40: // 		boolean ext_all_MOs( in ExtIterRef ref, out ExtMORefSeq mo_list, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					ExtIterRef ref = ExtIterRefHelper.read ( in );
					ExtMORefSeqHolder mo_list = new ExtMORefSeqHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					boolean $result = ext_all_MOs(ref, mo_list, session);
					out.write_boolean($result);
					ExtMORefSeqHelper.write ( out , mo_list.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// pd and the session are read. The parent is returned as one MORef.
			case 41: // 		MORef basic_get_MO_parent( in MOidpair pd, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					MORef $result = basic_get_MO_parent(pd, session);
					MORefHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// The MIBRef is read, then the session. A successful reply is empty.
			case 42: // 		void delete_MIB( in MIBRef mib_ref, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					MIBRef mib_ref = MIBRefHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					delete_MIB(mib_ref, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// pd is read first and pd2 second. Their roles depend only on the order of the two
			// reads.
			case 43: // 		void delete_softlink( in MOidpair pd, in MOidpair pd2, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					MOidpair pd2 = MOidpairHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					delete_softlink(pd, pd2, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// This mirrors case 25 with the Ext types. The reply holds the ExtIterRef, then part,
			// then the ExtMORef sequence.
			case 44: // 		ExtIterRef get_MG_contents_full( in MGRef ref, inout CORBA::ULong part, out ExtMORefSeq partlist, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					MGRef ref = MGRefHelper.read ( in );
					IntHolder part = new IntHolder ();
					part._read(in);
					ExtMORefSeqHolder partlist = new ExtMORefSeqHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					ExtIterRef $result = get_MG_contents_full(ref, part, partlist, session);
					ExtIterRefHelper.write ( out , $result);
					out.write_ulong(part.value);
					ExtMORefSeqHelper.write ( out , partlist.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// The MIBRef is read last before the session, after both lists. This differs from most
			// cases, where references come first.
			case 45: // 		MORef basic_create_root_MO( in CORBA_ORB::ObjectName rdn_root, in CORBA_ORB::ObjectName MO_name, in NameValueSeq MO_define_attr_list, in MOAssociationSeq initial_asso_list, in MIBRef ref_mib, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined, AlreadyDefined );

				try
					{
					String rdn_root = in.read_string();
					String MO_name = in.read_string();
					NameValue[] MO_define_attr_list = NameValueSeqHelper.read ( in );
					MOAssociation[] initial_asso_list = MOAssociationSeqHelper.read ( in );
					MIBRef ref_mib = MIBRefHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					MORef $result = basic_create_root_MO(rdn_root, MO_name, MO_define_attr_list, initial_asso_list, ref_mib, session);
					MORefHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				catch ( AlreadyDefined e )
					{
					out = rh.createExceptionReply();
					AlreadyDefinedHelper.write ( out , e );
					}
				break;

			// This operation takes no Session, so the stream holds only pd. The ManagedObject
			// result is written with ManagedObjectHelper.
			case 46: // 		ManagedObject convert_MO( in MOidpair pd ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined, NotAccepted );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					out = rh.createReply();
					ManagedObject $result = convert_MO(pd);
					ManagedObjectHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				catch ( NotAccepted e )
					{
					out = rh.createExceptionReply();
					NotAcceptedHelper.write ( out , e );
					}
				break;

			// The single out MORef is delivered through a holder and written after the boolean.
			case 47: // 		boolean next_MO( in IterRef ref, out MORef mo, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					IterRef ref = IterRefHelper.read ( in );
					MORefHolder mo = new MORefHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					boolean $result = next_MO(ref, mo, session);
					out.write_boolean($result);
					MORefHelper.write ( out , mo.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// A whole MOidpair sequence is read and no Session follows it. The result is a
			// ManagedObject array written as a sequence.
			case 48: // 		ManagedObjectSeq convert_MOs( in MOidpairSeq pd ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined, NotAccepted );

				try
					{
					MOidpair[] pd = MOidpairSeqHelper.read ( in );
					out = rh.createReply();
					ManagedObject[] $result = convert_MOs(pd);
					ManagedObjectSeqHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				catch ( NotAccepted e )
					{
					out = rh.createExceptionReply();
					NotAcceptedHelper.write ( out , e );
					}
				break;

			// Only the session is read. The MGRef array is written as an MGRefSeq.
			case 49: // 		MGRefSeq get_MGs( in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					MGRef[] $result = get_MGs(session);
					MGRefSeqHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// The inout NameValue list is read into its holder through _read. The reply holds the
			// Any result, written with write_any so that it carries its own type description,
			// followed by the list as the operation left it.
			case 50: // 		any action( in MOidpair mo, in CORBA_ORB::ObjectName action_name, inout NameValueSeq name_val_list, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined, NotAccepted );

				try
					{
					MOidpair mo = MOidpairHelper.read ( in );
					String action_name = in.read_string();
					NameValueSeqHolder name_val_list = new NameValueSeqHolder ();
					name_val_list._read(in);
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					Any $result = action(mo, action_name, name_val_list, session);
					out.write_any($result);
					NameValueSeqHelper.write ( out , name_val_list.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				catch ( NotAccepted e )
					{
					out = rh.createExceptionReply();
					NotAcceptedHelper.write ( out , e );
					}
				break;

			// This has the same layout as case 28, but without AlreadyDefined among the caught
			// exceptions.
			case 51: // 		void basic_unlock_MO( in MOidpair pd, in MGRef ref, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					MGRef ref = MGRefHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					basic_unlock_MO(pd, ref, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// The MIBRef and then the session are read. The MIBInfo structure is written with
			// MIBInfoHelper.
			case 52: // 		MIBInfo get_MIB_info( in MIBRef ref, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					MIBRef ref = MIBRefHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					MIBInfo $result = get_MIB_info(ref, session);
					MIBInfoHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// This reads the same values as case 0, but declares no AlreadyDefined. A successful
			// reply is empty.
			case 53: // 		void basic_delete_association( in MOidpair pd, in MOAssociationSeq deleteAssociation, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					MOAssociation[] deleteAssociation = MOAssociationSeqHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					basic_delete_association(pd, deleteAssociation, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// The MIBRef is read first, then the prefix as a CosNaming Name, then the session.
			// NotAccepted is among the five caught exceptions.
			case 54: // 		void set_prefix_MIB( in MIBRef mib_ref, in CosNaming::Name prefix_rdn, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined, NotAccepted );

				try
					{
					MIBRef mib_ref = MIBRefHelper.read ( in );
					NameComponent[] prefix_rdn = NameHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					set_prefix_MIB(mib_ref, prefix_rdn, session);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				catch ( NotAccepted e )
					{
					out = rh.createExceptionReply();
					NotAcceptedHelper.write ( out , e );
					}
				break;

			// The name and a signed long duration are read, with no Session argument. Only
			// ProcessingFailure is caught, and the new Session is written with SessionHelper.
			case 55: // 		Session create_session( in CORBA_ORB::ObjectName name, in long duration ) raises( ProcessingFailure );

				try
					{
					String name = in.read_string();
					int duration = in.read_long();
					out = rh.createReply();
					Session $result = create_session(name, duration);
					SessionHelper.write ( out , $result);
					}
				
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				break;

			// This mirrors case 5 with the plain types: pd, role_name, ref, how_many, cfl, part,
			// and then the session. The reply holds the IterRef, then part, then the MORef
			// sequence.
			case 56: // 		IterRef basic_get_MO_association_short( in MOidpair pd, in CORBA_ORB::ObjectName role_name, in MGRef ref, in long how_many, in Filter cfl, inout CORBA::ULong part, out MORefSeq partlist, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					MOidpair pd = MOidpairHelper.read ( in );
					String role_name = in.read_string();
					MGRef ref = MGRefHelper.read ( in );
					int how_many = in.read_long();
					Filter cfl = FilterHelper.read ( in );
					IntHolder part = new IntHolder ();
					part._read(in);
					MORefSeqHolder partlist = new MORefSeqHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					IterRef $result = basic_get_MO_association_short(pd, role_name, ref, how_many, cfl, part, partlist, session);
					IterRefHelper.write ( out , $result);
					out.write_ulong(part.value);
					MORefSeqHelper.write ( out , partlist.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// mg_id is a ULong read with read_ulong into a Java int, so an id above 2147483647
			// reaches get_MG as a negative value.
			case 57: // 		MGRef get_MG( in CORBA::ULong mg_id, in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					int mg_id = in.read_ulong();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					MGRef $result = get_MG(mg_id, session);
					MGRefHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// The operation declares no user exceptions, so there is no try and no catch. Any
			// exception thrown by get_QoS or by the session read leaves _invoke directly.
			case 58: // 		QoSList get_QoS( in Session session );

				{
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					short[] $result = get_QoS(session);
					QoSListHelper.write ( out , $result);
					}
				break;

			// The QoS list is read, then the session. A QoS list is returned as short[] and
			// written with the same helper that read the input.
			case 59: // 		QoSList set_QoS( in QoSList qosList, in Session session ) raises( SecurityViolation, ProcessingFailure );

				try
					{
					short[] qosList = QoSListHelper.read ( in );
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					short[] $result = set_QoS(qosList, session);
					QoSListHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				break;

			// The count is a ULong read with read_ulong. The out AttrMORef sequence follows the
			// boolean in the reply.
			case 60: // 		boolean attr_next_MOs( in AttrIterRef ref, in CORBA::ULong how_many, out AttrMORefSeq mo, in Session session ) raises( SecurityViolation, ProcessingFailure, NotDefined );

				try
					{
					AttrIterRef ref = AttrIterRefHelper.read ( in );
					int how_many = in.read_ulong();
					AttrMORefSeqHolder mo = new AttrMORefSeqHolder ();
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					boolean $result = attr_next_MOs(ref, how_many, mo, session);
					out.write_boolean($result);
					AttrMORefSeqHelper.write ( out , mo.value);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			// Only the session is read. The MIBRef array is written as a MIBRefSeq.
			case 61: // 		MIBRefSeq get_MIBs( in Session session ) raises( SecurityViolation, UnsupportedQoS, ProcessingFailure, NotDefined );

				try
					{
					Session session = SessionHelper.read ( in );
					out = rh.createReply();
					MIBRef[] $result = get_MIBs(session);
					MIBRefSeqHelper.write ( out , $result);
					}
				
				catch ( SecurityViolation e )
					{
					out = rh.createExceptionReply();
					SecurityViolationHelper.write ( out , e );
					}
				catch ( UnsupportedQoS e )
					{
					out = rh.createExceptionReply();
					UnsupportedQoSHelper.write ( out , e );
					}
				catch ( ProcessingFailure e )
					{
					out = rh.createExceptionReply();
					ProcessingFailureHelper.write ( out , e );
					}
				catch ( NotDefined e )
					{
					out = rh.createExceptionReply();
					NotDefinedHelper.write ( out , e );
					}
				break;

			}
		// Every case assigned out before calling its operation, so normal completion of a listed
		// operation never returns null.
		return out;
		}

	/**
	 * poa and objectId are not consulted. Every object incarnated by this servant reports the same
	 * single repository id, and the ids array itself is returned.
	 */
	public String[] _all_interfaces ( POA poa, byte[] objectId )
		{
		return ids;
		}
	}
