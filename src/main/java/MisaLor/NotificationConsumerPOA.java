/*
 * Server-side skeleton for NotificationConsumer. The ORB calls _invoke with an operation name,
 * m_opsHash maps that name to an index, the arguments are unmarshalled from the request, and the
 * subclass's push implementation is called. _this obtains the servant's object reference and
 * narrows it to the typed interface.
 */
package MisaLor;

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

public abstract class NotificationConsumerPOA extends Servant implements
		InvokeHandler, NotificationConsumerOperations {
	public NotificationConsumer _this() {
		org.omg.CORBA.Object obj = _this_object();
		NotificationConsumer ret = NotificationConsumerHelper.narrow(obj);
		if (obj != null && obj != ret)
			((ObjectImpl) obj)._set_delegate(null);
		return ret;
	}

	public NotificationConsumer _this(ORB orb) {
		org.omg.CORBA.Object obj = _this_object(orb);
		NotificationConsumer ret = NotificationConsumerHelper.narrow(obj);
		if (obj != null && obj != ret)
			((ObjectImpl) obj)._set_delegate(null);
		return ret;
	}

	public OutputStream _invoke(String method, InputStream _input,
			ResponseHandler handler) throws SystemException {
		OutputStream _output = null;
		// Only "push" is registered, so any other name throws BAD_OPERATION before anything is
		// read from the request.
		Integer opsIndex = (Integer) m_opsHash.get(method);
		if (null == opsIndex)
			throw new BAD_OPERATION(method + " not found");
		switch (opsIndex.intValue()) {
		case 0:
			ConfigNotification notification[] = ConfigNotificationSeqHelper
					.read(_input);
			// The arguments are fully read before the reply is started. The reply carries no
			// results because push returns void.
			_output = handler.createReply();
			push(notification);
			break;
		}
		return _output;
	}

	public String[] _all_interfaces(POA poa, byte objectId[]) {
		return ids;
	}

	private String ids[] = { "IDL:MisaLor/NotificationConsumer:1.0" };
	private static final HashMap m_opsHash = new HashMap();

	static {
		m_opsHash.put("push", new Integer(0));
	}
}
