/*
 * Tie servant for PerceivedSeverityValue that keeps a PerceivedSeverityValueOperations delegate
 * and an optional POA instead of relying on subclassing. It narrows its own reference the same way
 * the base class does, allows the delegate to be read or replaced, and chooses the POA for
 * _default_POA. The delegate's interface declares only constants, so no call is forwarded to it.
 */
package se.elnolia.cello.ConstDefs;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.POA;

public class PerceivedSeverityValuePOATie extends PerceivedSeverityValuePOA {
    // Delegate
    private PerceivedSeverityValueOperations _delegate;
    /**
     * Null after the one-argument constructor, which makes _default_POA use the Servant default
     * instead.
     */
    private POA _poa;

    public PerceivedSeverityValuePOATie(PerceivedSeverityValueOperations delegate) {
        _delegate = delegate;
    }

    public PerceivedSeverityValuePOATie(PerceivedSeverityValueOperations delegate, POA poa) {
        _delegate = delegate;
        _poa = poa;
    }

    public PerceivedSeverityValue _this() {
        // A stub built by narrow takes over the delegate, and the original reference is detached
        // from it.
        org.omg.CORBA.Object o = this._this_object();
        PerceivedSeverityValue oPerceivedSeverityValue = PerceivedSeverityValueHelper.narrow(o);
        if ((o != null) && (o != oPerceivedSeverityValue)) {
            ObjectImpl _self = (ObjectImpl)o;
            _self._set_delegate(null);

        }
        return(oPerceivedSeverityValue);
    }

    public PerceivedSeverityValue _this(ORB orb) {
        org.omg.CORBA.Object o = this._this_object(orb);
        PerceivedSeverityValue oPerceivedSeverityValue = PerceivedSeverityValueHelper.narrow(o);
        if ((o != null) && (o != oPerceivedSeverityValue)) {
            ObjectImpl _self = (ObjectImpl)o;
            _self._set_delegate(null);

        }
        return(oPerceivedSeverityValue);
    }

    public PerceivedSeverityValueOperations _delegate() {
        return(_delegate);
    }

    /**
     * Replaces the delegate with no null check; the previous one is simply dropped.
     */
    public void _delegate(PerceivedSeverityValueOperations delegate) {
        _delegate = delegate;
    }

    public POA _default_POA() {
        // A POA passed at construction wins over the inherited default.
        if (_poa != null) {
            return(_poa);

        }
        return(super._default_POA());
    }
}
