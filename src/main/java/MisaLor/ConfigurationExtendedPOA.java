/*
 * Turns incoming CORBA requests for the ConfigurationExtended interface into calls on abstract
 * operations that a concrete servant subclass must supply. The ORB calls _invoke with an operation
 * name, and the static name table turns that name into a case number. The matching case reads the
 * in and inout arguments from the request stream in wire order, opens a normal reply, calls the
 * operation, and writes the return value followed by any out and inout values. A declared user
 * exception thrown by an operation replaces the normal reply with an exception reply written by
 * that exception's helper. The _this methods hand out a narrowed reference to the servant, and
 * _all_interfaces reports the two repository ids it answers to.
 */
package MisaLor;

import BasicConfig.AlreadyDefined;
import BasicConfig.AlreadyDefinedHelper;
import BasicConfig.AttrIterRef;
import BasicConfig.AttrIterRefHelper;
import BasicConfig.AttrMORefHelper;
import BasicConfig.AttrMORefHolder;
import BasicConfig.AttrMORefSeqHelper;
import BasicConfig.AttrMORefSeqHolder;
import BasicConfig.ExtIterRef;
import BasicConfig.ExtIterRefHelper;
import BasicConfig.ExtMORefHelper;
import BasicConfig.ExtMORefHolder;
import BasicConfig.ExtMORefSeqHelper;
import BasicConfig.ExtMORefSeqHolder;
import BasicConfig.Filter;
import BasicConfig.IterRef;
import BasicConfig.IterRefHelper;
import BasicConfig.MGInfo;
import BasicConfig.MGInfoHelper;
import BasicConfig.MGRef;
import BasicConfig.MGRefHelper;
import BasicConfig.MGRefSeqHelper;
import BasicConfig.MIBInfo;
import BasicConfig.MIBInfoHelper;
import BasicConfig.MIBRef;
import BasicConfig.MIBRefSeqHelper;
import BasicConfig.MOAssociation;
import BasicConfig.MOAssociationSeqHelper;
import BasicConfig.MORef;
import BasicConfig.MORefHelper;
import BasicConfig.MORefHolder;
import BasicConfig.MORefSeqHelper;
import BasicConfig.MORefSeqHolder;
import BasicConfig.MOidpair;
import BasicConfig.MOidpairHelper;
import BasicConfig.MOidpairSeqHelper;
import BasicConfig.ManagedObject;
import BasicConfig.ManagedObjectHelper;
import BasicConfig.ManagedObjectSeqHelper;
import BasicConfig.NameValue;
import BasicConfig.NameValueSeqHolder;
import BasicConfig.NotAccepted;
import BasicConfig.NotAcceptedHelper;
import BasicConfig.NotDefined;
import BasicConfig.NotDefinedHelper;
import BasicConfig.ProcessingFailure;
import BasicConfig.ProcessingFailureHelper;
import BasicConfig.QoSListHelper;
import BasicConfig.SecurityViolation;
import BasicConfig.SecurityViolationHelper;
import BasicConfig.Session;
import BasicConfig.SessionHelper;
import BasicConfig.UnsupportedQoS;
import BasicConfig.UnsupportedQoSHelper;

import MisaLor.ConfigurationExtendedPackage.VersionNumberSetHelper;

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
 * Interface definition: ConfigurationExtended.
 */

public abstract class ConfigurationExtendedPOA extends Servant implements InvokeHandler, ConfigurationExtendedOperations
{
	// Object references for this servant; the temporary object loses its delegate when narrow returned another one
	public ConfigurationExtended _this()
	{
		// Gets a generic object reference for this servant from the PortableServer machinery. The
		// narrow on the next line gives that reference the ConfigurationExtended type so callers
		// can invoke operations on it directly.
		org.omg.CORBA.Object _object = _this_object();
		ConfigurationExtended _result = ConfigurationExtendedHelper.narrow(_object);
		// The identity test skips the detach when narrow returned the very object it was given.
		// Clearing the delegate in that case would also break the reference being returned. The
		// null check keeps the cast from running on a missing reference.
		if (_object != null && _object != _result)
			((ObjectImpl)_object)._set_delegate(null);
		return _result;
	}

	/**
	 * Works like the no-argument form, but the reference is obtained through the given ORB rather
	 * than through whatever ORB the servant is already tied to.
	 */
	public ConfigurationExtended _this(ORB orb)
	{
		org.omg.CORBA.Object _object = _this_object(orb);
		ConfigurationExtended _result = ConfigurationExtendedHelper.narrow(_object);
		// The detach rule is the same as in the no-argument form: the temporary reference is cut
		// loose only when narrow produced a separate object.
		if (_object != null && _object != _result)
			((ObjectImpl)_object)._set_delegate(null);
		return _result;
	}

	// Type strings for this class and its superclases
	private String _type_ids[] = {
		"IDL:MisaLor/ConfigurationExtended:1.0",
		"IDL:BasicConfig/BasicConfiguration:1.0"
	};

	/**
	 * Maps operation names to case numbers in the switch inside _invoke. One map is shared by
	 * every servant instance; it is filled once when the class loads and only read afterwards.
	 * Because it is a raw HashMap with boxed Integer values, each lookup has to cast back to
	 * Integer.
	 */
	private static final HashMap m_opsHash = new HashMap ();
	/**
	 * Each name must be spelled exactly as the client sends it, and each number must equal the
	 * case that handles it. The numbers 0 through 74 each appear once, giving 75 operations with
	 * no gaps. Adding an operation means adding both an entry here and a case with the same
	 * number; otherwise the request ends either in BAD_OPERATION or in a switch with no matching
	 * case.
	 */
	static
	{
		// The numbering follows neither alphabetical order nor the order of the interface, so the
		// only way to find a name's case is through this table.
		m_opsHash.put ( "create_softlink", new Integer (0));
		m_opsHash.put ( "basic_is_locked_MO", new Integer (1));
		m_opsHash.put ( "get_MG_contents_full", new Integer (2));
		m_opsHash.put ( "create_session", new Integer (3));
		m_opsHash.put ( "attr_next_MO", new Integer (4));
		m_opsHash.put ( "delete_MG", new Integer (5));
		m_opsHash.put ( "basic_lock_MO", new Integer (6));
		m_opsHash.put ( "basic_get_attr_MO_containment", new Integer (7));
		m_opsHash.put ( "attr_delete_Iter", new Integer (8));
		m_opsHash.put ( "basic_create_MO", new Integer (9));
		m_opsHash.put ( "get_MG_contents_short", new Integer (10));
		m_opsHash.put ( "delete_MIB", new Integer (11));
		m_opsHash.put ( "basic_delete_MO", new Integer (12));
		m_opsHash.put ( "basic_get_MO_containment_full", new Integer (13));
		m_opsHash.put ( "set_prefix_MIB", new Integer (14));
		m_opsHash.put ( "convert_MO", new Integer (15));
		m_opsHash.put ( "basic_create_association", new Integer (16));
		m_opsHash.put ( "delete_association_hopper", new Integer (17));
		m_opsHash.put ( "basic_is_existing", new Integer (18));
		m_opsHash.put ( "supported_QoS", new Integer (19));
		m_opsHash.put ( "basic_get_MO_containment_short", new Integer (20));
		m_opsHash.put ( "delete_MO_info_iter", new Integer (21));
		// create_session and create_extended_session are separate entries that lead to different
		// cases, and each returns its own session type.
		m_opsHash.put ( "create_extended_session", new Integer (22));
		m_opsHash.put ( "basic_get_MO_info", new Integer (23));
		m_opsHash.put ( "remove_MO_from_MG", new Integer (24));
		m_opsHash.put ( "get_MO_containment", new Integer (25));
		m_opsHash.put ( "create_MG", new Integer (26));
		m_opsHash.put ( "create_MIB", new Integer (27));
		m_opsHash.put ( "get_CS_interface_version", new Integer (28));
		m_opsHash.put ( "get_MIB_info_ext", new Integer (29));
		// The short name action is matched exactly like the longer names; the lookup compares the
		// whole string, so no prefix or partial match is possible.
		m_opsHash.put ( "action", new Integer (30));
		m_opsHash.put ( "ext_next_MO", new Integer (31));
		m_opsHash.put ( "get_mo_instance_count", new Integer (32));
		m_opsHash.put ( "delete_hopper", new Integer (33));
		m_opsHash.put ( "basic_get_MO_association_full", new Integer (34));
		m_opsHash.put ( "get_MG_info", new Integer (35));
		m_opsHash.put ( "basic_get_MO_association_short", new Integer (36));
		m_opsHash.put ( "delete_softlink", new Integer (37));
		m_opsHash.put ( "attr_next_MOs", new Integer (38));
		m_opsHash.put ( "get_root_MO", new Integer (39));
		m_opsHash.put ( "basic_get_MO_attributes", new Integer (40));
		m_opsHash.put ( "delete_Iter", new Integer (41));
		m_opsHash.put ( "basic_set_MO", new Integer (42));
		m_opsHash.put ( "get_QoS", new Integer (43));
		m_opsHash.put ( "get_MG", new Integer (44));
		m_opsHash.put ( "get_MO_info_by_name", new Integer (45));
		m_opsHash.put ( "basic_get_attr_MO_association", new Integer (46));
		m_opsHash.put ( "get_MO_attributes", new Integer (47));
		m_opsHash.put ( "set_QoS", new Integer (48));
		m_opsHash.put ( "get_MGs", new Integer (49));
		m_opsHash.put ( "next_MO", new Integer (50));
		m_opsHash.put ( "basic_get_root_MO", new Integer (51));
		m_opsHash.put ( "basic_unlock_MO", new Integer (52));
		m_opsHash.put ( "get_MIB", new Integer (53));
		m_opsHash.put ( "convert_MOs", new Integer (54));
		m_opsHash.put ( "set_MIM_version", new Integer (55));
		m_opsHash.put ( "ext_all_MOs", new Integer (56));
		m_opsHash.put ( "get_MO_parent", new Integer (57));
		m_opsHash.put ( "get_notification_producer", new Integer (58));
		m_opsHash.put ( "get_MIBs", new Integer (59));
		m_opsHash.put ( "basic_delete_association", new Integer (60));
		m_opsHash.put ( "ext_next_MOs", new Integer (61));
		m_opsHash.put ( "create_association_hopper", new Integer (62));
		m_opsHash.put ( "basic_set_MO_attributes", new Integer (63));
		m_opsHash.put ( "get_MO_info_by_id", new Integer (64));
		m_opsHash.put ( "add_MO_to_MG", new Integer (65));
		m_opsHash.put ( "all_MOs", new Integer (66));
		m_opsHash.put ( "get_MIB_info", new Integer (67));
		m_opsHash.put ( "basic_get_MO_parent", new Integer (68));
		m_opsHash.put ( "attr_all_MOs", new Integer (69));
		m_opsHash.put ( "ext_delete_Iter", new Integer (70));
		m_opsHash.put ( "basic_create_root_MO", new Integer (71));
		m_opsHash.put ( "create_hopper", new Integer (72));
		m_opsHash.put ( "next_MOs", new Integer (73));
		m_opsHash.put ( "next_MO_info", new Integer (74));
	}

	// Dispatches an incoming request to the matching operation
	public OutputStream _invoke ( String opName, InputStream _input, ResponseHandler handler ) throws SystemException
	{
		// _output stays null only if no case matches. Every case either assigns it a normal reply
		// or replaces it with an exception reply before reaching its break.
		OutputStream _output = null;
		// Lookup operation
		Integer opsIndex = (Integer)m_opsHash.get ( opName );
		// A name missing from the table, including any misspelling or difference in case, fails
		// here with BAD_OPERATION carrying that name. This happens before any argument is read
		// from the stream.
		if ( null == opsIndex )
			throw new BAD_OPERATION ( opName + " not found" );

		// The switch has no default branch. A number present in the table without a matching case
		// would fall through, and _invoke would return a null reply stream.
		switch ( opsIndex.intValue() )
		{
			// Reads an MOidpair, a naming-service name, a target name string and the session, in
			// that wire order. The operation returns nothing, so the reply has no body unless an
			// exception reply replaces it. Five user exceptions are mapped here, including both
			// AlreadyDefined and NotAccepted.
			case 0: // create_softlink
			{
				try
				{
					MOidpair _mo_id = MOidpairHelper.read ( _input );
					NameComponent[] _soft_name = NameHelper.read ( _input );
					String _target_name = _input.read_string ( );
					Session _guard = SessionHelper.read ( _input );
					// The reply is opened only after every argument has been read and before the
					// operation runs. So a failure while reading arguments leaves no reply behind.
					// And because nothing has been written to the normal reply yet, a user
					// exception thrown by the operation can still swap in an exception reply.
					_output = handler.createReply();
					create_softlink ( _mo_id, _soft_name, _target_name, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					// createExceptionReply replaces the normal reply opened above, and the helper
					// writes the exception so the client can rebuild the same exception type.
					// Exceptions not named in these catch clauses, such as CORBA system
					// exceptions, pass out of _invoke to the ORB unchanged.
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( AlreadyDefined _exception )
				{
					_output = handler.createExceptionReply ();
					AlreadyDefinedHelper.write ( _output, (AlreadyDefined)_exception );
				}
				catch ( NotAccepted _exception )
				{
					_output = handler.createExceptionReply ();
					NotAcceptedHelper.write ( _output, (NotAccepted)_exception );
				}
			}
			break;

			// Takes the id pair, one MG reference and the session, and answers with a single
			// boolean. It shares its argument layout with basic_lock_MO and basic_unlock_MO.
			case 1: // basic_is_locked_MO
			{
				try
				{
					MOidpair _mo_id = MOidpairHelper.read ( _input );
					MGRef _defined_MGs = MGRefHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					boolean _result = basic_is_locked_MO ( _mo_id, _defined_MGs, _guard );
					// The boolean is the whole reply body, because this operation has no out or
					// inout parameters.
					_output.write_boolean ( _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Paged listing. _num_returned is an inout count: it is read from the request before
			// the call and written back after it. _returned_contents is an out sequence that the
			// operation fills. The returned ExtIterRef is the same type that ext_next_MO,
			// ext_next_MOs, ext_all_MOs and ext_delete_Iter read back from later requests.
			case 2: // get_MG_contents_full
			{
				try
				{
					MGRef _mg_id = MGRefHelper.read ( _input );
					IntHolder _num_returned = new IntHolder();
					// _read takes the count from the stream at exactly this point, so on the wire
					// the count sits between the MG reference and the session. Moving this line
					// would make both values be read from the wrong bytes.
					_num_returned._read ( _input );
					// This is an out holder, so nothing is read from the request for it. Whatever
					// the operation leaves in its value is what the helper writes after the call.
					ExtMORefSeqHolder _returned_contents = new ExtMORefSeqHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					ExtIterRef _result = get_MG_contents_full ( _mg_id, _num_returned, _returned_contents, _guard );
					// The reply carries the return value first, then the inout count, then the out
					// sequence, in the order the parameters are declared. The client must read
					// them back in that same order.
					ExtIterRefHelper.write ( _output, _result );
					// The count travels as an unsigned long but lives in a Java int. A value the
					// operation stores as -1 therefore goes out as 4294967295, and any wire value
					// above 2147483647 appears negative on the Java side.
					_output.write_ulong ( _num_returned.value );
					ExtMORefSeqHelper.write ( _output, _returned_contents.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Takes only an interface name and a signed version number, with no session argument.
			// ProcessingFailure is the only user exception mapped here. The Session it returns is
			// the value that every guarded operation below reads as its last argument from the
			// stream.
			case 3: // create_session
			{
				try
				{
					String _interface_name = _input.read_string ( );
					int _interface_version = _input.read_long ( );
					_output = handler.createReply();
					Session _result = create_session ( _interface_name, _interface_version );
					SessionHelper.write ( _output, _result );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
			}
			break;

			// Fetches one entry from an attribute iterator. The boolean result comes first in the
			// reply, followed by the out AttrMORef. The out value is written whatever the boolean
			// says, so it always occupies space in the reply.
			case 4: // attr_next_MO
			{
				try
				{
					AttrIterRef _iterator = AttrIterRefHelper.read ( _input );
					// The holder starts empty because it is an out parameter; only the iterator
					// and the session come from the request.
					AttrMORefHolder _mo_id = new AttrMORefHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					boolean _result = attr_next_MO ( _iterator, _mo_id, _guard );
					_output.write_boolean ( _result );
					AttrMORefHelper.write ( _output, _mo_id.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Identifies the MG by reference and returns nothing. UnsupportedQoS is among the four
			// mapped exceptions, as it is for the other MG and MIB management operations.
			case 5: // delete_MG
			{
				try
				{
					MGRef _mg_id = MGRefHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					delete_MG ( _mg_id, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Uses the same three arguments as basic_is_locked_MO and basic_unlock_MO: id pair, MG
			// reference and session. Unlike those two, it also maps AlreadyDefined, so that
			// exception reaches the client as itself rather than escaping to the ORB.
			case 6: // basic_lock_MO
			{
				try
				{
					MOidpair _mo_id = MOidpairHelper.read ( _input );
					MGRef _defined_MGs = MGRefHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					basic_lock_MO ( _mo_id, _defined_MGs, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
				catch ( AlreadyDefined _exception )
				{
					_output = handler.createExceptionReply ();
					AlreadyDefinedHelper.write ( _output, (AlreadyDefined)_exception );
				}
			}
			break;

			// _number_wanted is read as a signed long, unlike the unsigned counts that next_MOs
			// and its relatives read. The filter and the attribute-name list follow it. The result
			// is an AttrIterRef, the handle that attr_next_MO, attr_next_MOs, attr_all_MOs and
			// attr_delete_Iter take back.
			case 7: // basic_get_attr_MO_containment
			{
				try
				{
					MOidpair _first_MO = MOidpairHelper.read ( _input );
					int _number_wanted = _input.read_long ( );
					Filter _filter = BasicConfig.FilterHelper.read ( _input );
					// The attribute names arrive as a plain string array, read by the BasicConfig
					// helper named in full, and are passed to the operation untouched.
					String[] _attributes = BasicConfig.AttributeNameSeqHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					AttrIterRef _result = basic_get_attr_MO_containment ( _first_MO, _number_wanted, _filter, _attributes, _guard );
					AttrIterRefHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
				catch ( NotAccepted _exception )
				{
					_output = handler.createExceptionReply ();
					NotAcceptedHelper.write ( _output, (NotAccepted)_exception );
				}
			}
			break;

			// Takes back an AttrIterRef, such as one returned by basic_get_attr_MO_containment or
			// basic_get_attr_MO_association, along with the session. The reply carries no body.
			case 8: // attr_delete_Iter
			{
				try
				{
					AttrIterRef _iterator = AttrIterRefHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					attr_delete_Iter ( _iterator, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Reads seven values in wire order: class and instance strings, superior and reference
			// id pairs, an attribute name-value sequence, an association sequence, and the
			// session. All seven are passed to the operation in that same order, and it returns an
			// MORef.
			case 9: // basic_create_MO
			{
				try
				{
					String _mo_class = _input.read_string ( );
					String _mo_instance = _input.read_string ( );
					MOidpair _superior = MOidpairHelper.read ( _input );
					MOidpair _reference_object = MOidpairHelper.read ( _input );
					NameValue[] _attributes = BasicConfig.NameValueSeqHelper.read ( _input );
					// The association sequence uses the same encoding that
					// basic_create_association and basic_delete_association read, so the same
					// array shape flows through all three operations.
					MOAssociation[] _associations = MOAssociationSeqHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MORef _result = basic_create_MO ( _mo_class, _mo_instance, _superior, _reference_object, _attributes, _associations, _guard );
					MORefHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
				catch ( AlreadyDefined _exception )
				{
					_output = handler.createExceptionReply ();
					AlreadyDefinedHelper.write ( _output, (AlreadyDefined)_exception );
				}
			}
			break;

			// Same inout-count and out-sequence shape as get_MG_contents_full, but the entries are
			// plain MORefs and the handle is an IterRef. IterRef is the type that next_MO,
			// next_MOs, all_MOs and delete_Iter consume.
			case 10: // get_MG_contents_short
			{
				try
				{
					MGRef _mg_id = MGRefHelper.read ( _input );
					IntHolder _num_returned = new IntHolder();
					_num_returned._read ( _input );
					MORefSeqHolder _returned_contents = new MORefSeqHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					IterRef _result = get_MG_contents_short ( _mg_id, _num_returned, _returned_contents, _guard );
					IterRefHelper.write ( _output, _result );
					// The count is echoed back as an unsigned long, just as in the full variant,
					// so the Java int to unsigned conversion applies here too.
					_output.write_ulong ( _num_returned.value );
					MORefSeqHelper.write ( _output, _returned_contents.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// The MIB counterpart of delete_MG. It reads a MIBRef and the session, returns
			// nothing, and maps the same four exceptions.
			case 11: // delete_MIB
			{
				try
				{
					MIBRef _mib_id = BasicConfig.MIBRefHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					delete_MIB ( _mib_id, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// The deletion scope arrives as a signed long between the MG reference and the filter.
			// The operation returns nothing and maps three user exceptions, without
			// UnsupportedQoS.
			case 12: // basic_delete_MO
			{
				try
				{
					MOidpair _mo_id = MOidpairHelper.read ( _input );
					MGRef _defined_MGs = MGRefHelper.read ( _input );
					int _deletion_scope = _input.read_long ( );
					Filter _filter = BasicConfig.FilterHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					basic_delete_MO ( _mo_id, _defined_MGs, _deletion_scope, _filter, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// The widest read in the containment group: id pair, MG reference, containment scope,
			// filter, inout count and session. Together with the out holder, that is seven
			// parameters for the operation. The reply layout mirrors get_MG_contents_full.
			case 13: // basic_get_MO_containment_full
			{
				try
				{
					MOidpair _first_MO = MOidpairHelper.read ( _input );
					MGRef _defined_MGs = MGRefHelper.read ( _input );
					int _containment_scope = _input.read_long ( );
					Filter _filter = BasicConfig.FilterHelper.read ( _input );
					IntHolder _num_returned = new IntHolder();
					// The count is inout here as well, so the client must send it even though the
					// operation may overwrite it.
					_num_returned._read ( _input );
					ExtMORefSeqHolder _returned_contents = new ExtMORefSeqHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					ExtIterRef _result = basic_get_MO_containment_full ( _first_MO, _defined_MGs, _containment_scope, _filter, _num_returned, _returned_contents, _guard );
					ExtIterRefHelper.write ( _output, _result );
					_output.write_ulong ( _num_returned.value );
					ExtMORefSeqHelper.write ( _output, _returned_contents.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// The new prefix is a naming-service name, an array of NameComponent, rather than the
			// plain string prefix that create_MIB takes.
			case 14: // set_prefix_MIB
			{
				try
				{
					MIBRef _mib_id = BasicConfig.MIBRefHelper.read ( _input );
					NameComponent[] _new_prefix = NameHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					set_prefix_MIB ( _mib_id, _new_prefix, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
				catch ( NotAccepted _exception )
				{
					_output = handler.createExceptionReply ();
					NotAcceptedHelper.write ( _output, (NotAccepted)_exception );
				}
			}
			break;

			// Reads only the id pair: no session is read, so the operation works from the id
			// alone. The result is written with ManagedObjectHelper, and five user exceptions are
			// mapped.
			case 15: // convert_MO
			{
				try
				{
					MOidpair _mo_id = MOidpairHelper.read ( _input );
					_output = handler.createReply();
					ManagedObject _result = convert_MO ( _mo_id );
					ManagedObjectHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
				catch ( NotAccepted _exception )
				{
					_output = handler.createExceptionReply ();
					NotAcceptedHelper.write ( _output, (NotAccepted)_exception );
				}
			}
			break;

			// Shares its argument layout (id pair, association sequence, session) with
			// basic_delete_association. Only this creating form maps AlreadyDefined.
			case 16: // basic_create_association
			{
				try
				{
					MOidpair _mo_id = MOidpairHelper.read ( _input );
					MOAssociation[] _associations = MOAssociationSeqHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					basic_create_association ( _mo_id, _associations, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
				catch ( AlreadyDefined _exception )
				{
					_output = handler.createExceptionReply ();
					AlreadyDefinedHelper.write ( _output, (AlreadyDefined)_exception );
				}
			}
			break;

			// Reads two id pairs followed by two strings, an association class and a role instance
			// name. All four reach the operation unchanged, with the session last, and the reply
			// carries no body.
			case 17: // delete_association_hopper
			{
				try
				{
					MOidpair _source_object = MOidpairHelper.read ( _input );
					MOidpair _target_object = MOidpairHelper.read ( _input );
					String _association_class = _input.read_string ( );
					String _role_instance_name = _input.read_string ( );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					delete_association_hopper ( _source_object, _target_object, _association_class, _role_instance_name, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Answers with a boolean for the given id pair. UnsupportedQoS is not mapped here, so
			// only three user exceptions can become exception replies.
			case 18: // basic_is_existing
			{
				try
				{
					MOidpair _mo_id = MOidpairHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					boolean _result = basic_is_existing ( _mo_id, _guard );
					_output.write_boolean ( _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Only the session is read. The QoS list comes back as a short array written by
			// QoSListHelper, the same encoding that set_QoS and get_QoS use.
			case 19: // supported_QoS
			{
				try
				{
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					short[] _result = supported_QoS ( _guard );
					QoSListHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
			}
			break;

			// The MORef variant of basic_get_MO_containment_full. The arguments are read in the
			// same order, and the reply is IterRef, count, then contents.
			case 20: // basic_get_MO_containment_short
			{
				try
				{
					MOidpair _first_MO = MOidpairHelper.read ( _input );
					MGRef _defined_MGs = MGRefHelper.read ( _input );
					int _containment_scope = _input.read_long ( );
					Filter _filter = BasicConfig.FilterHelper.read ( _input );
					IntHolder _num_returned = new IntHolder();
					_num_returned._read ( _input );
					MORefSeqHolder _returned_contents = new MORefSeqHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					IterRef _result = basic_get_MO_containment_short ( _first_MO, _defined_MGs, _containment_scope, _filter, _num_returned, _returned_contents, _guard );
					IterRefHelper.write ( _output, _result );
					_output.write_ulong ( _num_returned.value );
					MORefSeqHelper.write ( _output, _returned_contents.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// The iterator here is a plain unsigned long number rather than an object reference,
			// the same kind of value that next_MO_info reads. Wire values above 2147483647 show up
			// negative in the Java int; for example, 4294967295 becomes -1.
			case 21: // delete_MO_info_iter
			{
				try
				{
					int _iterator = _input.read_ulong ( );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					delete_MO_info_iter ( _iterator, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Takes the same two inputs as create_session, but returns a SessionExtended written
			// with this package's SessionExtendedHelper, so the two replies differ in encoding.
			case 22: // create_extended_session
			{
				try
				{
					String _interface_name = _input.read_string ( );
					int _interface_version = _input.read_long ( );
					_output = handler.createReply();
					SessionExtended _result = create_extended_session ( _interface_name, _interface_version );
					SessionExtendedHelper.write ( _output, _result );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
			}
			break;

			// Uses BasicConfig.MOInfo, named in full. That is a different type from the
			// unqualified MOInfo returned by get_root_MO, get_MO_parent and the lookups by name
			// and by id, which resolves to this package's own type.
			case 23: // basic_get_MO_info
			{
				try
				{
					MOidpair _mo_id = MOidpairHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					BasicConfig.MOInfo _result = basic_get_MO_info ( _mo_id, _guard );
					BasicConfig.MOInfoHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Takes a sequence of MORefs to remove, with no filter or scope, unlike add_MO_to_MG.
			// The reply carries no body.
			case 24: // remove_MO_from_MG
			{
				try
				{
					MGRef _mg_id = MGRefHelper.read ( _input );
					MORef[] _mo_ids = MORefSeqHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					remove_MO_from_MG ( _mg_id, _mo_ids, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Identifies the MIB by a name string rather than a MIBRef. It returns an unsigned
			// long instead of an iterator reference, so a Java int result of -1 reaches the client
			// as 4294967295.
			case 25: // get_MO_containment
			{
				try
				{
					String _mib_name = _input.read_string ( );
					int _containment_scope = _input.read_long ( );
					Filter _filter = BasicConfig.FilterHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					int _result = get_MO_containment ( _mib_name, _containment_scope, _filter, _guard );
					_output.write_ulong ( _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Reads the initial members, filter and deletion scope in the same order as the tail
			// of add_MO_to_MG's arguments. It returns the MGRef written by MGRefHelper.
			case 26: // create_MG
			{
				try
				{
					String _mg_instance = _input.read_string ( );
					MORef[] _initial_mo_ids = MORefSeqHelper.read ( _input );
					Filter _filter = BasicConfig.FilterHelper.read ( _input );
					int _deletion_scope = _input.read_long ( );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MGRef _result = create_MG ( _mg_instance, _initial_mo_ids, _filter, _deletion_scope, _guard );
					MGRefHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Reads three strings (class, instance and prefix) and then the session. Only three
			// user exceptions are mapped here; NotDefined is not among them.
			case 27: // create_MIB
			{
				try
				{
					String _mib_class = _input.read_string ( );
					String _mib_instance = _input.read_string ( );
					String _prefix = _input.read_string ( );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MIBRef _result = create_MIB ( _mib_class, _mib_instance, _prefix, _guard );
					BasicConfig.MIBRefHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
			}
			break;

			// Reads nothing from the request and has no try block, so any exception from the
			// operation leaves _invoke and is handled by the ORB. The string array goes out
			// through this package's VersionNumberSetHelper.
			case 28: // get_CS_interface_version
			{
				_output = handler.createReply();
				String[] _result = get_CS_interface_version ( );
				VersionNumberSetHelper.write ( _output, _result );
			}
			break;

			// Extended form of get_MIB_info. It takes the same MIBRef and session but answers with
			// this package's MIBInfoExt encoding.
			case 29: // get_MIB_info_ext
			{
				try
				{
					MIBRef _mib_id = BasicConfig.MIBRefHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MIBInfoExt _result = get_MIB_info_ext ( _mib_id, _guard );
					MIBInfoExtHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Holds the only inout sequence in this dispatcher. _action_parameters is read before
			// the call, may be changed by the operation, and is written back after the Any result.
			// Five user exceptions are mapped.
			case 30: // action
			{
				try
				{
					MOidpair _mo_id = MOidpairHelper.read ( _input );
					String _action_type = _input.read_string ( );
					NameValueSeqHolder _action_parameters = new NameValueSeqHolder();
					// Reading the inout list here, between the action type and the session, is
					// what fixes its position on the wire.
					_action_parameters._read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					Any _result = action ( _mo_id, _action_type, _action_parameters, _guard );
					// write_any carries the value together with its type code, so the result can
					// be of any IDL type the operation chooses.
					_output.write_any ( _result );
					// The parameter list goes back after the result, carrying whatever the
					// operation left in the holder, as the inout contract requires.
					BasicConfig.NameValueSeqHelper.write ( _output, _action_parameters.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
				catch ( NotAccepted _exception )
				{
					_output = handler.createExceptionReply ();
					NotAcceptedHelper.write ( _output, (NotAccepted)_exception );
				}
			}
			break;

			// Fetches one ExtMORef from an extended iterator. The reply carries the boolean first
			// and then the out value, and the out value is written whether the boolean is true or
			// false.
			case 31: // ext_next_MO
			{
				try
				{
					ExtIterRef _iterator = ExtIterRefHelper.read ( _input );
					ExtMORefHolder _mo_id = new ExtMORefHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					boolean _result = ext_next_MO ( _iterator, _mo_id, _guard );
					_output.write_boolean ( _result );
					ExtMORefHelper.write ( _output, _mo_id.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Reads nothing and writes a signed long, unlike the unsigned result of
			// get_MO_containment. No user exception is mapped, so any exception leaves _invoke.
			case 32: // get_mo_instance_count
			{
				_output = handler.createReply();
				int _result = get_mo_instance_count ( );
				_output.write_long ( _result );
			}
			break;

			// Takes source and target id pairs plus the session, the same argument layout that
			// delete_softlink uses. The reply carries no body.
			case 33: // delete_hopper
			{
				try
				{
					MOidpair _source_id = MOidpairHelper.read ( _input );
					MOidpair _target_id = MOidpairHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					delete_hopper ( _source_id, _target_id, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Passes eight parameters to the operation. The association name string comes after
			// the source id pair and before the MG reference. The reply keeps the iterator, count
			// and contents order used by the other full queries.
			case 34: // basic_get_MO_association_full
			{
				try
				{
					MOidpair _source_mo_id = MOidpairHelper.read ( _input );
					String _association_name = _input.read_string ( );
					MGRef _defined_MGs = MGRefHelper.read ( _input );
					int _containment_scope = _input.read_long ( );
					Filter _filter = BasicConfig.FilterHelper.read ( _input );
					IntHolder _num_returned = new IntHolder();
					_num_returned._read ( _input );
					ExtMORefSeqHolder _returned_contents = new ExtMORefSeqHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					ExtIterRef _result = basic_get_MO_association_full ( _source_mo_id, _association_name, _defined_MGs, _containment_scope, _filter, _num_returned, _returned_contents, _guard );
					ExtIterRefHelper.write ( _output, _result );
					_output.write_ulong ( _num_returned.value );
					ExtMORefSeqHelper.write ( _output, _returned_contents.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Returns an MGInfo written by MGInfoHelper for one MG reference. Four user exceptions
			// are mapped.
			case 35: // get_MG_info
			{
				try
				{
					MGRef _mg_id = MGRefHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MGInfo _result = get_MG_info ( _mg_id, _guard );
					MGInfoHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// The MORef counterpart of basic_get_MO_association_full. The argument order is
			// identical, but the reply starts with an IterRef.
			case 36: // basic_get_MO_association_short
			{
				try
				{
					MOidpair _source_mo_id = MOidpairHelper.read ( _input );
					String _association_name = _input.read_string ( );
					MGRef _defined_MGs = MGRefHelper.read ( _input );
					int _containment_scope = _input.read_long ( );
					Filter _filter = BasicConfig.FilterHelper.read ( _input );
					IntHolder _num_returned = new IntHolder();
					_num_returned._read ( _input );
					MORefSeqHolder _returned_contents = new MORefSeqHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					IterRef _result = basic_get_MO_association_short ( _source_mo_id, _association_name, _defined_MGs, _containment_scope, _filter, _num_returned, _returned_contents, _guard );
					IterRefHelper.write ( _output, _result );
					_output.write_ulong ( _num_returned.value );
					MORefSeqHelper.write ( _output, _returned_contents.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Identified by two id pairs, unlike create_softlink, which takes an id pair and
			// names. AlreadyDefined and NotAccepted are not mapped here.
			case 37: // delete_softlink
			{
				try
				{
					MOidpair _source_id = MOidpairHelper.read ( _input );
					MOidpair _target_id = MOidpairHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					delete_softlink ( _source_id, _target_id, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// _number_requested is unsigned on the wire but held in a Java int, so a request for
			// 4294967295 is seen as -1. The boolean result comes before the out sequence in the
			// reply.
			case 38: // attr_next_MOs
			{
				try
				{
					AttrIterRef _iterator = AttrIterRefHelper.read ( _input );
					int _number_requested = _input.read_ulong ( );
					AttrMORefSeqHolder _mo_ids = new AttrMORefSeqHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					boolean _result = attr_next_MOs ( _iterator, _number_requested, _mo_ids, _guard );
					_output.write_boolean ( _result );
					AttrMORefSeqHelper.write ( _output, _mo_ids.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Takes only the session, unlike basic_get_root_MO, which also needs a MIBRef. It
			// returns this package's MOInfo type rather than an MORef.
			case 39: // get_root_MO
			{
				try
				{
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MOInfo _result = get_root_MO ( _guard );
					MOInfoHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// A void operation whose answer is the out name-value list. The reply body is that
			// list alone, with no leading result value.
			case 40: // basic_get_MO_attributes
			{
				try
				{
					MOidpair _mo_id = MOidpairHelper.read ( _input );
					String[] _attr_id_list = BasicConfig.AttributeNameSeqHelper.read ( _input );
					// An out holder, not read from the request, even though action uses the same
					// holder type as an inout parameter.
					NameValueSeqHolder _attribute_list = new NameValueSeqHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					basic_get_MO_attributes ( _mo_id, _attr_id_list, _attribute_list, _guard );
					BasicConfig.NameValueSeqHelper.write ( _output, _attribute_list.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Takes back an IterRef, such as one returned by get_MG_contents_short,
			// basic_get_MO_containment_short, basic_get_MO_association_short or basic_set_MO. The
			// reply carries no body.
			case 41: // delete_Iter
			{
				try
				{
					IterRef _iterator = IterRefHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					delete_Iter ( _iterator, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// The attribute list is read after the deletion scope and the filter. The IterRef
			// result is the entire reply body.
			case 42: // basic_set_MO
			{
				try
				{
					MOidpair _mo_id = MOidpairHelper.read ( _input );
					MGRef _defined_MGs = MGRefHelper.read ( _input );
					int _deletion_scope = _input.read_long ( );
					Filter _filter = BasicConfig.FilterHelper.read ( _input );
					NameValue[] _attribute_list = BasicConfig.NameValueSeqHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					IterRef _result = basic_set_MO ( _mo_id, _defined_MGs, _deletion_scope, _filter, _attribute_list, _guard );
					IterRefHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Reads the session but has no try block, so any exception the operation throws
			// escapes _invoke instead of becoming an exception reply.
			case 43: // get_QoS
			{
				Session _guard = SessionHelper.read ( _input );
				_output = handler.createReply();
				short[] _result = get_QoS ( _guard );
				QoSListHelper.write ( _output, _result );
			}
			break;

			// Selects an MG by unsigned index rather than by reference. Index values above
			// 2147483647 arrive negative in the Java int.
			case 44: // get_MG
			{
				try
				{
					int _MG_index = _input.read_ulong ( );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MGRef _result = get_MG ( _MG_index, _guard );
					MGRefHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Looks an object up by a name string and returns this package's MOInfo. Three user
			// exceptions are mapped.
			case 45: // get_MO_info_by_name
			{
				try
				{
					String _mo_name = _input.read_string ( );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MOInfo _result = get_MO_info_by_name ( _mo_name, _guard );
					MOInfoHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Like basic_get_attr_MO_containment, but the association name string sits between the
			// source id pair and the signed count. The result is again an AttrIterRef.
			case 46: // basic_get_attr_MO_association
			{
				try
				{
					MOidpair _source_mo_id = MOidpairHelper.read ( _input );
					String _association_name = _input.read_string ( );
					int _number_wanted = _input.read_long ( );
					Filter _filter = BasicConfig.FilterHelper.read ( _input );
					String[] _attributes = BasicConfig.AttributeNameSeqHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					AttrIterRef _result = basic_get_attr_MO_association ( _source_mo_id, _association_name, _number_wanted, _filter, _attributes, _guard );
					AttrIterRefHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
				catch ( NotAccepted _exception )
				{
					_output = handler.createExceptionReply ();
					NotAcceptedHelper.write ( _output, (NotAccepted)_exception );
				}
			}
			break;

			// Batch request: one sequence of RequestedAttributes comes in and one sequence of
			// ReturnedAttributes goes out, both through this package's helpers. Only
			// ProcessingFailure and NotAccepted are mapped.
			case 47: // get_MO_attributes
			{
				try
				{
					RequestedAttributes[] _request = RequestedAttributeSeqHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					ReturnedAttributes[] _result = get_MO_attributes ( _request, _guard );
					ReturnedAttributesSeqHelper.write ( _output, _result );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotAccepted _exception )
				{
					_output = handler.createExceptionReply ();
					NotAcceptedHelper.write ( _output, (NotAccepted)_exception );
				}
			}
			break;

			// Takes a QoS list and returns another QoS list. Both are written with QoSListHelper,
			// so they use the same short-array encoding as supported_QoS and get_QoS.
			case 48: // set_QoS
			{
				try
				{
					short[] _QoS_list = QoSListHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					short[] _result = set_QoS ( _QoS_list, _guard );
					QoSListHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
			}
			break;

			// Only the session is read. The MGRef array is written as one sequence by
			// MGRefSeqHelper.
			case 49: // get_MGs
			{
				try
				{
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MGRef[] _result = get_MGs ( _guard );
					MGRefSeqHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// The IterRef counterpart of ext_next_MO. The boolean comes first, then the out MORef,
			// which is written in every case.
			case 50: // next_MO
			{
				try
				{
					IterRef _iterator = IterRefHelper.read ( _input );
					MORefHolder _mo_id = new MORefHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					boolean _result = next_MO ( _iterator, _mo_id, _guard );
					_output.write_boolean ( _result );
					MORefHelper.write ( _output, _mo_id.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Returns the MORef for the MIB given by reference. Compare get_root_MO, which takes
			// no MIBRef and answers with an MOInfo.
			case 51: // basic_get_root_MO
			{
				try
				{
					MIBRef _mib_id = BasicConfig.MIBRefHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MORef _result = basic_get_root_MO ( _mib_id, _guard );
					MORefHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Same arguments as basic_lock_MO. AlreadyDefined is not mapped here, so only four
			// user exceptions become exception replies.
			case 52: // basic_unlock_MO
			{
				try
				{
					MOidpair _mo_id = MOidpairHelper.read ( _input );
					MGRef _defined_MGs = MGRefHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					basic_unlock_MO ( _mo_id, _defined_MGs, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Looks a MIB up by an instance string and returns a MIBRef written with the fully
			// named BasicConfig helper.
			case 53: // get_MIB
			{
				try
				{
					String _mib_instance = _input.read_string ( );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MIBRef _result = get_MIB ( _mib_instance, _guard );
					BasicConfig.MIBRefHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Batch form of convert_MO. A sequence of id pairs comes in and a ManagedObject array
			// goes out, again without a session argument; the result variable keeps the spelling
			// _reult.
			case 54: // convert_MOs
			{
				try
				{
					MOidpair[] _mo_ids = MOidpairSeqHelper.read ( _input );
					_output = handler.createReply();
					ManagedObject[] _reult = convert_MOs ( _mo_ids );
					ManagedObjectSeqHelper.write ( _output, _reult );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
				catch ( NotAccepted _exception )
				{
					_output = handler.createExceptionReply ();
					NotAcceptedHelper.write ( _output, (NotAccepted)_exception );
				}
			}
			break;

			// The version arrives as a free-form string after the MIBRef. The reply carries no
			// body unless one of the five mapped exceptions replaces it.
			case 55: // set_MIM_version
			{
				try
				{
					MIBRef _mib_id = BasicConfig.MIBRefHelper.read ( _input );
					String _version = _input.read_string ( );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					set_MIM_version ( _mib_id, _version, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
				catch ( NotAccepted _exception )
				{
					_output = handler.createExceptionReply ();
					NotAcceptedHelper.write ( _output, (NotAccepted)_exception );
				}
			}
			break;

			// Returns every remaining entry of an extended iterator in one out sequence, with the
			// boolean result written ahead of it.
			case 56: // ext_all_MOs
			{
				try
				{
					ExtIterRef _iterator = ExtIterRefHelper.read ( _input );
					ExtMORefSeqHolder _mo_ids = new ExtMORefSeqHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					boolean _result = ext_all_MOs ( _iterator, _mo_ids, _guard );
					_output.write_boolean ( _result );
					ExtMORefSeqHelper.write ( _output, _mo_ids.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Finds the parent by a name string and returns this package's MOInfo.
			// basic_get_MO_parent instead takes an id pair and returns an MORef.
			case 57: // get_MO_parent
			{
				try
				{
					String _mo_name = _input.read_string ( );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MOInfo _result = get_MO_parent ( _mo_name, _guard );
					MOInfoHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// No arguments are read and there is no try block. The result is written by this
			// package's NotificationProducerHelper.
			case 58: // get_notification_producer
			{
				_output = handler.createReply();
				NotificationProducer _result = get_notification_producer ( );
				NotificationProducerHelper.write ( _output, _result );
			}
			break;

			case 59: // get_MIBs
			{
				try
				{
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MIBRef[] _result = get_MIBs ( _guard );
					MIBRefSeqHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Mirrors basic_create_association's layout, but AlreadyDefined is not among the four
			// mapped exceptions here.
			case 60: // basic_delete_association
			{
				try
				{
					MOidpair _mo_id = MOidpairHelper.read ( _input );
					MOAssociation[] _associations = MOAssociationSeqHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					basic_delete_association ( _mo_id, _associations, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// The extended form of next_MOs. It reads an unsigned count, then the session, and
			// replies with the boolean followed by the out ExtMORef sequence.
			case 61: // ext_next_MOs
			{
				try
				{
					ExtIterRef _iterator = ExtIterRefHelper.read ( _input );
					int _number_requested = _input.read_ulong ( );
					ExtMORefSeqHolder _mo_ids = new ExtMORefSeqHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					boolean _result = ext_next_MOs ( _iterator, _number_requested, _mo_ids, _guard );
					_output.write_boolean ( _result );
					ExtMORefSeqHelper.write ( _output, _mo_ids.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Reads a source id pair and a destination given as a naming-service name, then three
			// strings: the association name and the source and destination role names. All six
			// values reach the operation in that order.
			case 62: // create_association_hopper
			{
				try
				{
					MOidpair _source_MO = MOidpairHelper.read ( _input );
					NameComponent[] _destination_name = NameHelper.read ( _input );
					String _association_name = _input.read_string ( );
					String _role_source_name = _input.read_string ( );
					String _role_destination_name = _input.read_string ( );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					create_association_hopper ( _source_MO, _destination_name, _association_name, _role_source_name, _role_destination_name, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( AlreadyDefined _exception )
				{
					_output = handler.createExceptionReply ();
					AlreadyDefinedHelper.write ( _output, (AlreadyDefined)_exception );
				}
				catch ( NotAccepted _exception )
				{
					_output = handler.createExceptionReply ();
					NotAcceptedHelper.write ( _output, (NotAccepted)_exception );
				}
			}
			break;

			// Writes an attribute list onto one object with no MG, scope or filter, unlike
			// basic_set_MO. The reply carries no body.
			case 63: // basic_set_MO_attributes
			{
				try
				{
					MOidpair _mo_id = MOidpairHelper.read ( _input );
					NameValue[] _attribute_list = BasicConfig.NameValueSeqHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					basic_set_MO_attributes ( _mo_id, _attribute_list, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
				catch ( NotAccepted _exception )
				{
					_output = handler.createExceptionReply ();
					NotAcceptedHelper.write ( _output, (NotAccepted)_exception );
				}
			}
			break;

			// read_ulonglong fills a signed Java long, so ids above 9223372036854775807 arrive
			// negative; 18446744073709551615 on the wire becomes -1.
			case 64: // get_MO_info_by_id
			{
				try
				{
					long _mo_instance_id = _input.read_ulonglong ( );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MOInfo _result = get_MO_info_by_id ( _mo_instance_id, _guard );
					MOInfoHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// The MG is named by reference, followed by the members, a filter and a deletion
			// scope, in the same order that create_MG reads its last three values.
			case 65: // add_MO_to_MG
			{
				try
				{
					MGRef _mg_id = MGRefHelper.read ( _input );
					MORef[] _mo_ids = MORefSeqHelper.read ( _input );
					Filter _filter = BasicConfig.FilterHelper.read ( _input );
					int _deletion_scope = _input.read_long ( );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					add_MO_to_MG ( _mg_id, _mo_ids, _filter, _deletion_scope, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Drains a plain iterator into one out MORef sequence. The boolean result is written
			// ahead of the sequence.
			case 66: // all_MOs
			{
				try
				{
					IterRef _iterator = IterRefHelper.read ( _input );
					MORefSeqHolder _mo_ids = new MORefSeqHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					boolean _result = all_MOs ( _iterator, _mo_ids, _guard );
					_output.write_boolean ( _result );
					MORefSeqHelper.write ( _output, _mo_ids.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// The non-extended MIB query. It writes MIBInfo where get_MIB_info_ext writes
			// MIBInfoExt, though both read the same MIBRef and session.
			case 67: // get_MIB_info
			{
				try
				{
					MIBRef _mib_id = BasicConfig.MIBRefHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MIBInfo _result = get_MIB_info ( _mib_id, _guard );
					MIBInfoHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Returns the parent as an MORef for the given id pair. Three user exceptions are
			// mapped.
			case 68: // basic_get_MO_parent
			{
				try
				{
					MOidpair _mo_id = MOidpairHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MORef _result = basic_get_MO_parent ( _mo_id, _guard );
					MORefHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Attribute-iterator form of all_MOs. The boolean comes first, then the out AttrMORef
			// sequence.
			case 69: // attr_all_MOs
			{
				try
				{
					AttrIterRef _iterator = AttrIterRefHelper.read ( _input );
					AttrMORefSeqHolder _mo_ids = new AttrMORefSeqHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					boolean _result = attr_all_MOs ( _iterator, _mo_ids, _guard );
					_output.write_boolean ( _result );
					AttrMORefSeqHelper.write ( _output, _mo_ids.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// Takes back an ExtIterRef from one of the full queries, such as get_MG_contents_full.
			// The reply carries no body.
			case 70: // ext_delete_Iter
			{
				try
				{
					ExtIterRef _iterator = ExtIterRefHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					ext_delete_Iter ( _iterator, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// The name and class strings come first, in name-then-class order, the reverse of
			// basic_create_MO's class-then-instance order. The MIBRef is read last, just before
			// the session.
			case 71: // basic_create_root_MO
			{
				try
				{
					String _mo_name = _input.read_string ( );
					String _mo_class = _input.read_string ( );
					NameValue[] _attribute_list = BasicConfig.NameValueSeqHelper.read ( _input );
					MOAssociation[] _associations = MOAssociationSeqHelper.read ( _input );
					MIBRef _mib_id = BasicConfig.MIBRefHelper.read ( _input );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					MORef _result = basic_create_root_MO ( _mo_name, _mo_class, _attribute_list, _associations, _mib_id, _guard );
					MORefHelper.write ( _output, _result );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
				catch ( AlreadyDefined _exception )
				{
					_output = handler.createExceptionReply ();
					AlreadyDefinedHelper.write ( _output, (AlreadyDefined)_exception );
				}
			}
			break;

			// Reads a source id pair, a destination naming-service name and a destination role
			// string. Five user exceptions are mapped, including AlreadyDefined and NotAccepted.
			case 72: // create_hopper
			{
				try
				{
					MOidpair _source_MO = MOidpairHelper.read ( _input );
					NameComponent[] _destination_MO = NameHelper.read ( _input );
					String _role_destination_name = _input.read_string ( );
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					create_hopper ( _source_MO, _destination_MO, _role_destination_name, _guard );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( UnsupportedQoS _exception )
				{
					_output = handler.createExceptionReply ();
					UnsupportedQoSHelper.write ( _output, (UnsupportedQoS)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( AlreadyDefined _exception )
				{
					_output = handler.createExceptionReply ();
					AlreadyDefinedHelper.write ( _output, (AlreadyDefined)_exception );
				}
				catch ( NotAccepted _exception )
				{
					_output = handler.createExceptionReply ();
					NotAcceptedHelper.write ( _output, (NotAccepted)_exception );
				}
			}
			break;

			// Reads an unsigned count into a Java int before the session. The reply holds the
			// boolean result followed by the out MORef sequence.
			case 73: // next_MOs
			{
				try
				{
					IterRef _iterator = IterRefHelper.read ( _input );
					int _number_requested = _input.read_ulong ( );
					MORefSeqHolder _mo_ids = new MORefSeqHolder();
					Session _guard = SessionHelper.read ( _input );
					_output = handler.createReply();
					boolean _result = next_MOs ( _iterator, _number_requested, _mo_ids, _guard );
					_output.write_boolean ( _result );
					MORefSeqHelper.write ( _output, _mo_ids.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

			// The session is read before the out holder is built, and it is passed to the
			// operation ahead of that holder. This is the only case where an out parameter follows
			// the session in the call, while on the wire the reply still puts the boolean first.
			case 74: // next_MO_info
			{
				try
				{
					int _iterator = _input.read_ulong ( );
					int _number_requested = _input.read_ulong ( );
					Session _guard = SessionHelper.read ( _input );
					MOInfoSeqHolder _mo_info = new MOInfoSeqHolder();
					_output = handler.createReply();
					boolean _result = next_MO_info ( _iterator, _number_requested, _guard, _mo_info );
					_output.write_boolean ( _result );
					// Written with this package's MOInfoSeqHelper, so the entries use the
					// package's own MOInfo encoding.
					MOInfoSeqHelper.write ( _output, _mo_info.value );
				}
				catch ( SecurityViolation _exception )
				{
					_output = handler.createExceptionReply ();
					SecurityViolationHelper.write ( _output, (SecurityViolation)_exception );
				}
				catch ( ProcessingFailure _exception )
				{
					_output = handler.createExceptionReply ();
					ProcessingFailureHelper.write ( _output, (ProcessingFailure)_exception );
				}
				catch ( NotDefined _exception )
				{
					_output = handler.createExceptionReply ();
					NotDefinedHelper.write ( _output, (NotDefined)_exception );
				}
			}
			break;

		} // endswitch

		// The value is a normal reply, an exception reply, or null when no case matched the
		// looked-up number.
		return _output;
	}

	// Get the type ids of this object
	public String[] _all_interfaces ( POA poa, byte[] objectId )
	{
		// Returns the instance's own array, not a copy, for every POA and object id. This
		// interface's id comes first and IDL:BasicConfig/BasicConfiguration second, so the servant
		// also answers to the second id.
		return _type_ids;
	}

} // ConfigurationExtendedPOA
