/*
 * Implements the Avalon Logger interface so that ORB log output goes to MessageLog. Every level
 * (debug, info, warn, error, fatal) ends in one trace call at level 2, so severity is not kept.
 * Each isXEnabled method returns true, so callers always build and send their messages. Calls that
 * pass a Throwable append its stack frames to the text, and child loggers are this same instance.
 */
package se.elnolia.cello.support.corba.log;

import org.apache.avalon.framework.logger.Logger;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.util.ExceptionHelper;

/**
 *Implements the Logger interface and generates trace logs to CPP MessageLog
 * 
 */
public class OrbLogger implements Logger {

   /**
    * Single MessageLog trace level used for output at every severity.
    */
   private static final int OMS_CORBA_TRACE = 2;

   @Override
   public void debug(String msg) {
      logToTraceAndError(msg);
   }

   @Override
   public void debug(String msg, Throwable e) {
      logToMessageLog(msg, e);

   }

   @Override
   public void error(String msg) {
      logToTraceAndError(msg);

   }

   @Override
   public void error(String msg, Throwable e) {
      logToMessageLog(msg, e);

   }

   @Override
   public void fatalError(String msg) {
      logToTraceAndError(msg);

   }

   @Override
   public void fatalError(String msg, Throwable e) {
      logToMessageLog(msg, e);

   }

   @Override
   public Logger getChildLogger(String id) {
      // Child ids are ignored, so all children log exactly like the parent.
      return this;
   }

   @Override
   public void info(String msg) {
      logToTraceAndError(msg);

   }

   @Override
   public void info(String msg, Throwable e) {
      logToMessageLog(msg, e);

   }

   @Override
   public boolean isDebugEnabled() {
      return true;
   }

   @Override
   public boolean isErrorEnabled() {
      return true;
   }

   @Override
   public boolean isFatalErrorEnabled() {
      return true;
   }

   @Override
   public boolean isInfoEnabled() {
      return true;
   }

   @Override
   public boolean isWarnEnabled() {
      return true;
   }

   @Override
   public void warn(String msg) {
      logToTraceAndError(msg);

   }

   @Override
   public void warn(String msg, Throwable e) {
      logToMessageLog(msg, e);

   }

   private void logToTraceAndError(String arg) {
      // Passing null selects the plain-message branch of logToMessageLog.
      logToMessageLog(arg, null);
   }

   private void logToMessageLog(String msg, Throwable e) {
      if (e == null) {
         MessageLog.trace(OMS_CORBA_TRACE, OrbLogger.class, msg);
      } else {
         // Only the stack frames are appended, not the throwable's own message; for example,
         // "connect failed" becomes "connect failed " followed by the frame text.
         MessageLog.trace(OMS_CORBA_TRACE, OrbLogger.class, msg
               + " "
               + ExceptionHelper.stackToString(e.getStackTrace()));
      }
   }

}
