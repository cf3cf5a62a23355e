package se.elnolia.cello.support.debug;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The T&E (trace and error) log of the OMS. Each entry names the class that
 * wrote it and its kind: INFO, TRACE n (n is the trace group of a subsystem),
 * ENTER, RETURN or ERROR. Entries are written to standard error, where the
 * person running the program sees them.
 */
public final class MessageLog
{
   private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

   private MessageLog()
   {
   }

   public static void info(Class clazz, String text)
   {
      write("INFO", clazz, text, null);
   }

   public static void info(String text)
   {
      write("INFO", null, text, null);
   }

   public static void trace(int group, Class clazz, String text)
   {
      write("TRACE" + group, clazz, text, null);
   }

   public static void traceEnter(Class clazz, String text)
   {
      write("ENTER", clazz, text, null);
   }

   public static void traceReturn(Class clazz, String text)
   {
      write("RETURN", clazz, text, null);
   }

   public static void traceError(Class clazz, String text)
   {
      write("ERROR", clazz, text, null);
   }

   public static void traceError(Class clazz, String text, Throwable t)
   {
      write("ERROR", clazz, text, t);
   }

   private static synchronized void write(String kind, Class clazz, String text, Throwable t)
   {
      StringBuffer entry = new StringBuffer();
      entry.append(format.format(new Date())).append(' ').append(kind).append(' ');
      entry.append('[').append(Thread.currentThread().getName()).append("] ");
      if (clazz != null)
      {
         entry.append(clazz.getName()).append(": ");
      }
      entry.append(text);
      if (t != null)
      {
         entry.append('\n').append(Util.stack2string(t));
      }
      System.err.println(entry);
   }
}
