/*
 * Carries a NotificationConsumer reference through CORBA out and inout parameters. _read narrows
 * the incoming reference through NotificationConsumerHelper.read, _write sends value as an object
 * reference, and _type reports the interface TypeCode.
 */
package MisaLor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NotificationConsumerHolder implements Streamable {
	public NotificationConsumer value;

	public NotificationConsumerHolder() {
	}

	public NotificationConsumerHolder(NotificationConsumer initial) {
		value = initial;
	}

	public TypeCode _type() {
		return NotificationConsumerHelper.type();
	}

	public void _read(InputStream i) {
		value = NotificationConsumerHelper.read(i);
	}

	public void _write(OutputStream o) {
		NotificationConsumerHelper.write(o, value);
	}
}
