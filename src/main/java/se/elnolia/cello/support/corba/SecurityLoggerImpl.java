/*
 * Forwards TCP connection and SSL session events to the VLS singleton, tagging each with one of
 * the fixed event-name strings below. The class is also an ORB initializer: during pre_init it
 * publishes itself under the initial reference "SecurityLogger", so ORB-side code can resolve it
 * by that name. The VLS instance is fetched once in the constructor and reused by every log
 * method. TCP events carry no cipher suite, while SSL events pass it on.
 */
package se.elnolia.cello.support.corba;

import org.omg.CORBA.LocalObject;
import org.omg.PortableInterceptor.ORBInitInfo;
import org.omg.PortableInterceptor.ORBInitInfoPackage.InvalidName;
import org.omg.PortableInterceptor.ORBInitializer;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.vls.VLS;
import se.elnolia.security.corba.SecurityLogger;

public class SecurityLoggerImpl extends LocalObject implements
      SecurityLogger, ORBInitializer {

   /**
    * Set only in the constructor; every log method calls through it.
    */
   private VLS vlsObj = null;

   private static final String TCP_CONNECTION_OPENED = "TCPConnectionOpened";

   private static final String TCP_CONNECTION_CLOSED = "TCPConnectionClosed";

   private static final String SSL_SESSION_CREATED = "SSLSessionCreated";

   private static final String SSL_HANDSHAKE_EXCEPTION = "SSLHandshakeException";

   private static final String SSL_KEY_EXCEPTION = "SSLKeyException";

   private static final String SSL_PEER_UNVERIFIED_EXCEPTION = "SSLPeerUnverifedException";

   private static final String SSL_PROTOCOL_EXCEPTION = "SSLProtocolException";

   public SecurityLoggerImpl() {
      // Resolved once here, so all later log calls go to the instance returned at construction
      // time.
      vlsObj = VLS.instance();
   }

   @Override
   public void logTCPConnectionOpened(String localAddress, int localPort,
         int remotePort) {
      // TCP events have no cipher suite, so the last argument is null; the closed event does the
      // same.
      vlsObj.logSecEvent(TCP_CONNECTION_OPENED, localAddress, localPort,
            remotePort, null);
   }

   @Override
   public void logTCPConnectionClosed(String localAddress, int localPort,
         int remotePort) {
      vlsObj.logSecEvent(TCP_CONNECTION_CLOSED, localAddress, localPort,
            remotePort, null);
   }

   @Override
   public void logSSLSessionCreated(String localAddress, int localPort,
         int remotePort, String cipherSuite) {
      // SSL events pass the negotiated cipher suite string unchanged as the last argument.
      vlsObj.logSecEvent(SSL_SESSION_CREATED, localAddress, localPort,
            remotePort, cipherSuite);
   }

   @Override
   public void logSSLHandshakeException(String localAddress, int localPort,
         int remotePort, String cipherSuite) {
      vlsObj.logSecEvent(SSL_HANDSHAKE_EXCEPTION, localAddress, localPort,
            remotePort, cipherSuite);
   }

   @Override
   public void logSSLKeyException(String localAddress, int localPort,
         int remotePort, String cipherSuite) {
      vlsObj.logSecEvent(SSL_KEY_EXCEPTION, localAddress, localPort,
            remotePort, cipherSuite);
   }

   @Override
   public void logSSLPeerUnverifiedException(String localAddress,
         int localPort, int remotePort, String cipherSuite) {
      vlsObj.logSecEvent(SSL_PEER_UNVERIFIED_EXCEPTION, localAddress,
            localPort, remotePort, cipherSuite);
   }

   @Override
   public void logSSLProtocolException(String localAddress, int localPort,
         int remotePort, String cipherSuite) {
      vlsObj.logSecEvent(SSL_PROTOCOL_EXCEPTION, localAddress, localPort,
            remotePort, cipherSuite);
   }

   /**
    * Nothing is needed after initialization, because publication is finished in pre_init.
    */
   public void post_init(ORBInitInfo info) {

   }

   public void pre_init(ORBInitInfo info) {

      try {
         // If this name is already registered, InvalidName is caught and only logged, so ORB
         // start-up continues without this logger being published.
         info.register_initial_reference("SecurityLogger", this);
         MessageLog.info(this.getClass(), "SecurityLogger published.");
      } catch (InvalidName e) {
         MessageLog.traceError(this.getClass(), "Failed to publish security logger.",
               e);
      }

   }
}
