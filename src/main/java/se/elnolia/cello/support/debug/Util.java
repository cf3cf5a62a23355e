package se.elnolia.cello.support.debug;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Helpers for the T&E log.
 */
public final class Util
{
   private Util()
   {
   }

   /**
    * Returns the stack trace of a throwable as text.
    */
   public static String stack2string(Throwable t)
   {
      StringWriter text = new StringWriter();
      t.printStackTrace(new PrintWriter(text));
      return text.toString();
   }
}
