// Stand-in for org.jacorb.config.LoggerFactory of JacORB 2.2/2.3.0, which JacORB 2.3.1 does not have:
// the interface of a factory that hands JacORB its avalon loggers (support.corba.log.LoggerFactory).
package org.jacorb.config;

import java.io.IOException;

import org.apache.avalon.framework.configuration.Configurable;
import org.apache.avalon.framework.logger.Logger;

public interface LoggerFactory extends Configurable
{
   String getLoggingBackendName();

   Logger getNamedLogger(String name);

   Logger getNamedRootLogger(String name);

   void setDefaultLogFile(String fileName, long maxLogSize) throws IOException;
}
