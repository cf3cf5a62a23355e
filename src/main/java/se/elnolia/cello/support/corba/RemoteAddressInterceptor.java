/*
 * Tracks CORBA requests while the server handles them, so other code can see which address and
 * operation the current thread is serving. Once registered in pre_init, it builds a RequestItem of
 * thread name, server profile text and operation name in receive_request. It stores that item in
 * the RequestItemHandler singleton, keyed by thread name, and send_reply and send_exception
 * rebuild the same item and remove it. Construction and destroy both empty the shared storage.
 */
package se.elnolia.cello.support.corba;

import org.jacorb.orb.portableInterceptor.ServerRequestInfoImpl;
import org.omg.CORBA.LocalObject;
import org.omg.ETF.Profile;
import org.omg.PortableInterceptor.ForwardRequest;
import org.omg.PortableInterceptor.ORBInitInfo;
import org.omg.PortableInterceptor.ORBInitInfoPackage.DuplicateName;
import org.omg.PortableInterceptor.ORBInitializer;
import org.omg.PortableInterceptor.ServerRequestInfo;
import org.omg.PortableInterceptor.ServerRequestInterceptor;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * This is an implementation of a server request interceptor. It reads the info about
 * request and stores the operation with the received remote address.
 */
public class RemoteAddressInterceptor extends LocalObject implements ServerRequestInterceptor, ORBInitializer {
    /**
     * Constructor
     */
    public RemoteAddressInterceptor() {
        // The storage is a static singleton, so clearing here drops any items left by an earlier
        // interceptor instance.
        RequestItemHandler.instance().clear();
    }

    /**
     * @see org.omg.PortableInterceptor.ServerRequestInterceptorOperations#receive_request(org.omg.PortableInterceptor.ServerRequestInfo)
     */
    public void receive_request(ServerRequestInfo arg0) throws ForwardRequest {
        final RequestItem item = getRequestItemFromRequestInfo(arg0);
        if(item != null) {
            // Storing under the thread name replaces any earlier item kept for the same thread.
            RequestItemHandler.instance().storeItem(item);
        }
    }

    /**
     * @see org.omg.PortableInterceptor.ServerRequestInterceptorOperations#receive_request_service_contexts(org.omg.PortableInterceptor.ServerRequestInfo)
     */
    public void receive_request_service_contexts(ServerRequestInfo arg0) throws ForwardRequest {
    }

    /**
     * @see org.omg.PortableInterceptor.ServerRequestInterceptorOperations#send_exception(org.omg.PortableInterceptor.ServerRequestInfo)
     */
    public void send_exception(ServerRequestInfo arg0) throws ForwardRequest {
        removeStoredRequest(arg0);
    }

    /**
     * @see org.omg.PortableInterceptor.ServerRequestInterceptorOperations#send_other(org.omg.PortableInterceptor.ServerRequestInfo)
     */
    public void send_other(ServerRequestInfo arg0) throws ForwardRequest {
    }

    /**
     * @see org.omg.PortableInterceptor.ServerRequestInterceptorOperations#send_reply(org.omg.PortableInterceptor.ServerRequestInfo)
     */
    public void send_reply(ServerRequestInfo arg0) {
        // Removal rebuilds the item from the reply's request info, so it succeeds only when
        // thread, address and operation all match what receive_request stored.
        removeStoredRequest(arg0);
    }

    /**
     * @see org.omg.PortableInterceptor.InterceptorOperations#destroy()
     */
    public void destroy() {
        RequestItemHandler.instance().clear();
    }

    /**
     * @see org.omg.PortableInterceptor.InterceptorOperations#name()
     */
    public String name() {
        return "RemoteAddressInterceptor";
    }

    public void post_init(ORBInitInfo arg0) {
    }
    public void pre_init(ORBInitInfo arg0) {
        try {
            arg0.add_server_request_interceptor(this);
        } catch(DuplicateName e) {
            // An interceptor with this name is already registered; ignored
        }
    }

    private RequestItem getRequestItemFromRequestInfo(ServerRequestInfo arg) {
        RequestItem item = null;
        // Only JacORB's own ServerRequestInfoImpl exposes the connection. Any other implementation
        // yields null, and nothing is stored or removed.
        if(arg instanceof ServerRequestInfoImpl) {
            final ServerRequestInfoImpl info = (ServerRequestInfoImpl)arg;
            // A missing request also yields null, without writing a log line.
            if(info.request != null) {
                final Profile profile = info.request.getConnection().getTransport().get_server_profile();

                if(profile != null) {
                    // The address part is the string form of the transport's server profile, not a
                    // parsed IP address.
                    item = new RequestItem(Thread.currentThread().getName(), profile.toString(), arg.operation());
                } else {
                    // Local call. Ignored
                    MessageLog.trace(5, getClass(), "Local call. Ignoring request");
                }
            }
        } else {
            MessageLog.trace(5, getClass(), "Can not determine peer connection type");
        }
        return item;
    }

    private void removeStoredRequest(ServerRequestInfo arg) {
        final RequestItem item = getRequestItemFromRequestInfo(arg);
        if(item != null) {
            RequestItemHandler.instance().removeItem(item);
        }
    }
}
