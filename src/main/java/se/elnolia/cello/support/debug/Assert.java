package se.elnolia.cello.support.debug;

/**
 * Assertions of the OMS. A failed assertion is a fatal error of the program:
 * it is logged with the current stack and thrown as an {@link AssertionError},
 * so the failing call never returns normally.
 */
public final class Assert
{
   private Assert()
   {
   }

   public static void cppAssert(boolean condition)
   {
      cppAssert(condition, "");
   }

   public static void cppAssert(boolean condition, String text)
   {
      if (!condition)
      {
         AssertionError error = new AssertionError("JVM assertion failed: " + text);
         MessageLog.traceError(Assert.class, error.getMessage(), error);
         throw error;
      }
   }

   public static void cppAssert(Object object)
   {
      cppAssert(object != null, "null object");
   }

   public static void cppAssert(Object object, String text)
   {
      cppAssert(object != null, text);
   }
}
