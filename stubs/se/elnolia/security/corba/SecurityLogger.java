// Stand-in for se.elnolia.security.corba.SecurityLogger of the node's CORBA security layer: the log of
// connection and SSL events, which the program supplies and publishes as initial reference "SecurityLogger".
package se.elnolia.security.corba;

public interface SecurityLogger {

    void logTCPConnectionOpened(String localAddress, int localPort, int remotePort);

    void logTCPConnectionClosed(String localAddress, int localPort, int remotePort);

    void logSSLSessionCreated(String localAddress, int localPort, int remotePort, String cipherSuite);

    void logSSLHandshakeException(String localAddress, int localPort, int remotePort, String cipherSuite);

    void logSSLKeyException(String localAddress, int localPort, int remotePort, String cipherSuite);

    void logSSLPeerUnverifiedException(String localAddress, int localPort, int remotePort, String cipherSuite);

    void logSSLProtocolException(String localAddress, int localPort, int remotePort, String cipherSuite);
}
