/*
 * Server-side skeleton for a naming context. The ORB hands each incoming request to _invoke, which
 * maps the operation name through a static table to a case number. Each case unmarshals the
 * arguments from the request stream and calls the matching abstract operation that a subclass
 * implements. It then marshals either the result or a declared user exception into the reply. The
 * table is filled once in the static block and only read afterwards, while _this narrows the
 * servant's reference and _all_interfaces reports its single repository id.
 */
package CosNaming;

import CosNaming.NamingContextPackage.AlreadyBound;
import CosNaming.NamingContextPackage.AlreadyBoundHelper;
import CosNaming.NamingContextPackage.CannotProceed;
import CosNaming.NamingContextPackage.CannotProceedHelper;
import CosNaming.NamingContextPackage.InvalidName;
import CosNaming.NamingContextPackage.InvalidNameHelper;
import CosNaming.NamingContextPackage.NotEmpty;
import CosNaming.NamingContextPackage.NotEmptyHelper;
import CosNaming.NamingContextPackage.NotFound;
import CosNaming.NamingContextPackage.NotFoundHelper;

import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class NamingContextPOA extends Servant	implements InvokeHandler, NamingContextOperations
{

	/**
	 * Maps each wire operation name to the case number used by the switch in _invoke. Keys and
	 * numbers must stay in step with those cases: for example "resolve" maps to 3, the case that
	 * reads a name and writes back an object reference.
	 */
	private static final HashMap m_opsHash = new HashMap();
	/**
	 * Repository id returned by _all_interfaces, whatever POA or object id is passed to it.
	 */
	private String[] ids = {"IDL:CosNaming/NamingContext:1.0"};

	/**
	 * Gets the reference through _this_object and narrows it to NamingContext. If narrowing yields
	 * a different object, the delegate of the unnarrowed reference is cleared and only the
	 * narrowed one is returned.
	 */
	public NamingContext _this() {
		org.omg.CORBA.Object object = _this_object();
		NamingContext namingcontext = NamingContextHelper.narrow(object);
		if ((object != null) && (object != namingcontext)) {
			((ObjectImpl)object)._set_delegate(null);
		}
		return namingcontext;
	}
	/**
	 * Same as _this(), except that the given ORB is passed to _this_object.
	 */
	public NamingContext _this(ORB orb) {
		org.omg.CORBA.Object object = _this_object(orb);
		NamingContext namingcontext = NamingContextHelper.narrow(object);
		if ((object != null) && (object != namingcontext)) {
			((ObjectImpl)object)._set_delegate(null);
		}
		return namingcontext;
	}
	/**
	 * The reply stream is created before the operation runs. If the operation throws a declared
	 * user exception, that stream is abandoned and an exception reply carrying the marshalled
	 * exception replaces it. The returned stream is what goes back to the caller.
	 */
	public OutputStream _invoke(String methodName, InputStream is, ResponseHandler rh) throws SystemException {
		OutputStream outputstream = null;
		Integer integer = (Integer)m_opsHash.get(methodName);
		if (null == integer) {
			// An operation name absent from the table, such as "foo", raises BAD_OPERATION with
			// the message "foo not found" and never reaches the switch.
			throw new BAD_OPERATION((new StringBuffer()).append(methodName).append(" not found").toString());
		}
		switch (integer.intValue()) {
		case 0: // '\0'
			try {
				// Arguments are read in IDL order before the reply is created; the context
				// returned by bind_new_context becomes the reply body.
				NameComponent anameComponent[] = NameHelper.read(is);
				outputstream = rh.createReply();
				NamingContext _result = bind_new_context(anameComponent);
				NamingContextHelper.write(outputstream, _result);
			} catch (InvalidName eInvalidName) {
				outputstream = rh.createExceptionReply();
				InvalidNameHelper.write(outputstream, eInvalidName);
			} catch (AlreadyBound eAlreadyBound) {
				outputstream = rh.createExceptionReply();
				AlreadyBoundHelper.write(outputstream, eAlreadyBound);
			} catch (CannotProceed eCannotProceed) {
				outputstream = rh.createExceptionReply();
				CannotProceedHelper.write(outputstream, eCannotProceed);
			} catch (NotFound eNotFound) {
				outputstream = rh.createExceptionReply();
				NotFoundHelper.write(outputstream, eNotFound);
			}
			break;

		case 1: // '\001'
			try {
				NameComponent anameComponent1[] = NameHelper.read(is);
				// bind_context reads a name followed by a NamingContext reference. No result is
				// written, so an empty normal reply signals success.
				NamingContext namingcontext = NamingContextHelper.read(is);
				outputstream = rh.createReply();
				bind_context(anameComponent1, namingcontext);
			} catch (InvalidName eInvalidName1) {
				outputstream = rh.createExceptionReply();
				InvalidNameHelper.write(outputstream, eInvalidName1);
			} catch (AlreadyBound eAlreadyBound1) {
				outputstream = rh.createExceptionReply();
				AlreadyBoundHelper.write(outputstream, eAlreadyBound1);
			} catch (CannotProceed eCannotProceed1) {
				outputstream = rh.createExceptionReply();
				CannotProceedHelper.write(outputstream, eCannotProceed1);
			} catch (NotFound eNotFound1) {
				outputstream = rh.createExceptionReply();
				NotFoundHelper.write(outputstream, eNotFound1);
			}
			break;

		case 2: // '\002'
			try {
				NameComponent anameComponent2[] = NameHelper.read(is);
				// Unlike bind_context, the target is read here as a plain object reference, with
				// no narrowing to NamingContext.
				org.omg.CORBA.Object object = is.read_Object();
				outputstream = rh.createReply();
				bind(anameComponent2, object);
			} catch (InvalidName eInvalidName2) {
				outputstream = rh.createExceptionReply();
				InvalidNameHelper.write(outputstream, eInvalidName2);
			} catch (AlreadyBound eAlreadyBound2) {
				outputstream = rh.createExceptionReply();
				AlreadyBoundHelper.write(outputstream, eAlreadyBound2);
			} catch (CannotProceed eCannotProceed2) {
				outputstream = rh.createExceptionReply();
				CannotProceedHelper.write(outputstream, eCannotProceed2);
			} catch (NotFound eNotFound2) {
				outputstream = rh.createExceptionReply();
				NotFoundHelper.write(outputstream, eNotFound2);
			}
			break;

		case 3: // '\003'
			try {
				NameComponent anameComponent3[] = NameHelper.read(is);
				outputstream = rh.createReply();
				org.omg.CORBA.Object object1 = resolve(anameComponent3);
				// The resolved reference is written only after resolve returns, so a thrown
				// NotFound or other user exception leaves none of it in the stream.
				outputstream.write_Object(object1);
			} catch (InvalidName eInvalidName3) {
				outputstream = rh.createExceptionReply();
				InvalidNameHelper.write(outputstream, eInvalidName3);
			} catch (CannotProceed eCannotProceed3) {
				outputstream = rh.createExceptionReply();
				CannotProceedHelper.write(outputstream, eCannotProceed3);
			} catch (NotFound eNotFound3) {
				outputstream = rh.createExceptionReply();
				NotFoundHelper.write(outputstream, eNotFound3);
			}
			break;

		case 4: // '\004'
			try {
				NameComponent anameComponent4[] = NameHelper.read(is);
				org.omg.CORBA.Object object2 = is.read_Object();
				outputstream = rh.createReply();
				// Only three user exceptions are caught here because rebind, unlike bind, does not
				// declare AlreadyBound.
				rebind(anameComponent4, object2);
			} catch (InvalidName eInvalidName4) {
				outputstream = rh.createExceptionReply();
				InvalidNameHelper.write(outputstream, eInvalidName4);
			} catch (CannotProceed eCannotProceed4) {
				outputstream = rh.createExceptionReply();
				CannotProceedHelper.write(outputstream, eCannotProceed4);
			} catch (NotFound eNotFound4) {
				outputstream = rh.createExceptionReply();
				NotFoundHelper.write(outputstream, eNotFound4);
			}
			break;

		case 5: // '\005'
			try {
				NameComponent anameComponent5[] = NameHelper.read(is);
				NamingContext namingcontext2 = NamingContextHelper.read(is);
				outputstream = rh.createReply();
				rebind_context(anameComponent5, namingcontext2);
			} catch (InvalidName eInvalidName5) {
				outputstream = rh.createExceptionReply();
				InvalidNameHelper.write(outputstream, eInvalidName5);
			} catch (CannotProceed eCannotProceed5) {
				outputstream = rh.createExceptionReply();
				CannotProceedHelper.write(outputstream, eCannotProceed5);
			} catch (NotFound eNotFound5) {
				outputstream = rh.createExceptionReply();
				NotFoundHelper.write(outputstream, eNotFound5);
			}
			break;

		case 6: // '\006'
			// list declares no user exceptions, so this case has no try block. The count arrives
			// as an unsigned long read into an int. The two holders start empty, are filled by
			// list, and are then written with the list first and the iterator second.
			int i = is.read_ulong();
			BindingListHolder bindinglistholder = new BindingListHolder();
			BindingIteratorHolder bindingiteratorholder = new BindingIteratorHolder();
			outputstream = rh.createReply();
			list(i, bindinglistholder, bindingiteratorholder);
			BindingListHelper.write(outputstream, bindinglistholder.value);
			BindingIteratorHelper.write(outputstream, bindingiteratorholder.value);
			break;

		case 7: // '\007'
			outputstream = rh.createReply();
			// new_context takes no arguments, so nothing is read from the input stream.
			NamingContext _result1 = new_context();
			NamingContextHelper.write(outputstream, _result1);
			break;

		case 8: // '\b'
			try {
				NameComponent anameComponent6[] = NameHelper.read(is);
				outputstream = rh.createReply();
				unbind(anameComponent6);
			} catch (InvalidName eInvalidName6) {
				outputstream = rh.createExceptionReply();
				InvalidNameHelper.write(outputstream, eInvalidName6);
			} catch (CannotProceed eCannotProceed6) {
				outputstream = rh.createExceptionReply();
				CannotProceedHelper.write(outputstream, eCannotProceed6);
			} catch (NotFound eNotFound6) {
				outputstream = rh.createExceptionReply();
				NotFoundHelper.write(outputstream, eNotFound6);
			}
			break;

		case 9: // '\t'
			try {
				outputstream = rh.createReply();
				// NotEmpty is the only user exception destroy can raise; it becomes an exception
				// reply.
				destroy();
			} catch (NotEmpty eNotEmpty) {
				outputstream = rh.createExceptionReply();
				NotEmptyHelper.write(outputstream, eNotEmpty);
			}
			break;

		}
		return outputstream;
	}

	/**
	 * Ignores both arguments and always returns the same one-element id array.
	 */
	public String[] _all_interfaces(POA poa, byte abyte0[]) {
		return ids;
	}
	static {
		// Filled once when the class loads. The table holds only the numbers 0 to 9, each matching
		// a case in _invoke, which is why the switch has no default branch.
		m_opsHash.put("bind_new_context", new Integer(0));
		m_opsHash.put("bind_context", new Integer(1));
		m_opsHash.put("bind", new Integer(2));
		m_opsHash.put("resolve", new Integer(3));
		m_opsHash.put("rebind", new Integer(4));
		m_opsHash.put("rebind_context", new Integer(5));
		m_opsHash.put("list", new Integer(6));
		m_opsHash.put("new_context", new Integer(7));
		m_opsHash.put("unbind", new Integer(8));
		m_opsHash.put("destroy", new Integer(9));
	}
}
