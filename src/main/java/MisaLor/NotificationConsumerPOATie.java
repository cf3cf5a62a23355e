/*
 * Serves NotificationConsumer by delegation: the application passes any
 * NotificationConsumerOperations object, and each push reaching the inherited _invoke is forwarded
 * to it. The delegate can be swapped at runtime through _delegate. An optional POA given at
 * construction replaces the default one returned by _default_POA.
 */
package MisaLor;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.POA;

public class NotificationConsumerPOATie extends NotificationConsumerPOA {
	public NotificationConsumerPOATie(NotificationConsumerOperations delegate) {
		_delegate = delegate;
	}

	public NotificationConsumerPOATie(NotificationConsumerOperations delegate,
			POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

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

	public NotificationConsumerOperations _delegate() {
		return _delegate;
	}

	public void _delegate(NotificationConsumerOperations delegate) {
		_delegate = delegate;
	}

	public POA _default_POA() {
		// Without a POA from the constructor, the servant falls back to the default from Servant.
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}

	public void push(ConfigNotification notification[]) {
		_delegate.push(notification);
	}

	private NotificationConsumerOperations _delegate;
	private POA _poa;
}
