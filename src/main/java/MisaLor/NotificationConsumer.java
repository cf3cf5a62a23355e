/*
 * Remote object type for NotificationConsumer, joining its push operation with standard CORBA
 * object behaviour.
 */
package MisaLor;

import org.omg.CORBA.portable.IDLEntity;

public interface NotificationConsumer extends NotificationConsumerOperations,
		org.omg.CORBA.Object, IDLEntity {
}
