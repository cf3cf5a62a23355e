/*
 * Supplies JacORB with loggers. One OrbLogger is created per factory and returned for every name
 * asked for, so all ORB logging through this factory shares that instance.
 */
package se.elnolia.cello.support.corba.log;

import java.io.IOException;

import org.apache.avalon.framework.configuration.Configuration;
import org.apache.avalon.framework.configuration.ConfigurationException;
import org.apache.avalon.framework.logger.Logger;

public class LoggerFactory implements org.jacorb.config.LoggerFactory {

   OrbLogger logger = null;

   public LoggerFactory() {
      logger = new OrbLogger();
   }

   public void configure(Configuration configurtion)
         throws ConfigurationException {

   }

   @Override
   public String getLoggingBackendName() {
      // Fixed name reported to JacORB; configure and setDefaultLogFile ignore their arguments, so
      // no log file or configuration takes effect.
      return "CPP_OAM_LOGGER";
   }

   @Override
   public Logger getNamedLogger(String s) {
      return logger;
   }

   @Override
   public Logger getNamedRootLogger(String s) {
      return logger;
   }

   @Override
   public void setDefaultLogFile(String s, long l) throws IOException {

   }
}
