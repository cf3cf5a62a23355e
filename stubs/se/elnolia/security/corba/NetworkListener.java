// Stand-in for se.elnolia.security.corba.NetworkListener of the node's CORBA security layer: the listener
// that JacORB is given for TCP connection and SSL session events (jacorb.net.tcp_listener,
// jacorb.security.ssl.ssl_listener). CORBA security is off on this machine, so it is not enabled and
// ignores the events.
package se.elnolia.security.corba;

import org.jacorb.orb.listener.SSLSessionEvent;
import org.jacorb.orb.listener.SSLSessionListener;
import org.jacorb.orb.listener.TCPConnectionEvent;
import org.jacorb.orb.listener.TCPConnectionListener;

public class NetworkListener implements TCPConnectionListener, SSLSessionListener {

    public boolean isListenerEnabled() {
        return false;
    }

    public void connectionOpened(TCPConnectionEvent event) {
    }

    public void connectionClosed(TCPConnectionEvent event) {
    }

    public void sessionCreated(SSLSessionEvent event) {
    }

    public void handshakeException(SSLSessionEvent event) {
    }

    public void keyException(SSLSessionEvent event) {
    }

    public void peerUnverifiedException(SSLSessionEvent event) {
    }

    public void protocolException(SSLSessionEvent event) {
    }

    public void sslException(SSLSessionEvent event) {
    }
}
