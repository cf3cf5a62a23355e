/*
 * Tie-style servant for EventTypeValue that holds an EventTypeValueOperations object in _delegate
 * instead of being subclassed, plus an optional POA in _poa. It repeats the base class's _this
 * narrowing, lets callers read or swap the delegate at any time, and makes _default_POA prefer the
 * POA given at construction.
 */
package se.elnolia.cello.ConstDefs;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.POA;

public class EventTypeValuePOATie extends EventTypeValuePOA {
    // Delegate
    private EventTypeValueOperations _delegate;
    /**
     * Stays null when the one-argument constructor is used, so _default_POA falls back to the
     * Servant default.
     */
    private POA _poa;

    public EventTypeValuePOATie(EventTypeValueOperations delegate) {
        _delegate = delegate;
    }

    public EventTypeValuePOATie(EventTypeValueOperations delegate, POA poa) {
        _delegate = delegate;
        _poa = poa;
    }

    public EventTypeValue _this() {
        // Clears the original reference's delegate whenever narrowing hands back a different
        // object.
        org.omg.CORBA.Object o = this._this_object();
        EventTypeValue oEventTypeValue = EventTypeValueHelper.narrow(o);
        if ((o != null) && (o != oEventTypeValue)) {
            ObjectImpl _self = (ObjectImpl)o;
            _self._set_delegate(null);

        }
        return(oEventTypeValue);
    }

    public EventTypeValue _this(ORB orb) {
        org.omg.CORBA.Object o = this._this_object(orb);
        EventTypeValue oEventTypeValue = EventTypeValueHelper.narrow(o);
        if ((o != null) && (o != oEventTypeValue)) {
            ObjectImpl _self = (ObjectImpl)o;
            _self._set_delegate(null);

        }
        return(oEventTypeValue);
    }

    public EventTypeValueOperations _delegate() {
        return(_delegate);
    }

    public void _delegate(EventTypeValueOperations delegate) {
        _delegate = delegate;
    }

    public POA _default_POA() {
        if (_poa != null) {
            return(_poa);

        }
        return(super._default_POA());
    }
}
