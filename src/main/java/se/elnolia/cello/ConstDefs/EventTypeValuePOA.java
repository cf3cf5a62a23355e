/*
 * Server-side base for the ConstDefs/EventTypeValue interface. The _this methods turn this servant
 * into a typed EventTypeValue reference, _invoke answers every request with BAD_OPERATION, and
 * _all_interfaces reports the one repository id stored in ids.
 */
package se.elnolia.cello.ConstDefs;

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

public abstract class EventTypeValuePOA extends Servant implements InvokeHandler, EventTypeValueOperations {
    public EventTypeValue _this() {
        // If narrowing returns a different object than the one the POA gave back, the original has
        // its delegate cleared, so only the narrowed reference stays bound.
        org.omg.CORBA.Object o = this._this_object();
        EventTypeValue oEventTypeValue = EventTypeValueHelper.narrow(o);
        if ((o != null) && (o != oEventTypeValue)) {
            ObjectImpl _self = (ObjectImpl)o;
            _self._set_delegate(null);

        }
        return(oEventTypeValue);
    }

    public EventTypeValue _this(ORB orb) {
        // Same steps as _this(), but the reference is obtained through the given ORB.
        org.omg.CORBA.Object o = this._this_object(orb);
        EventTypeValue oEventTypeValue = EventTypeValueHelper.narrow(o);
        if ((o != null) && (o != oEventTypeValue)) {
            ObjectImpl _self = (ObjectImpl)o;
            _self._set_delegate(null);

        }
        return(oEventTypeValue);
    }

    public OutputStream _invoke(String operation, InputStream input, ResponseHandler responseHandler)
        throws SystemException {
        // No operation name is matched here. For example, a request for "foo" fails with "foo not
        // found".
        throw new BAD_OPERATION(operation + " not found");
    }

    public String [] _all_interfaces(POA poa, byte[] objectId) {
        return ids;
    }

    private String [] ids = {"IDL:ConstDefs/EventTypeValue:1.0"};
}
