/*
 * Turns values passed to commands into text for the command log. getObjectValue renders one value,
 * getSequenceObjectValue applies it to each element of an array, and getObjectByType maps a value
 * or an array to a type name. Both value and type checks compare getClass() by identity against
 * Class objects that are looked up by name on first use and cached in static fields through
 * loadClass. Unrecognized types are reported through MessageLog.traceError rather than thrown.
 */
package se.elnolia.cello.commandlog;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * This class converts the different object types to strings and type names for the command log.
 *
 */


public class ObjectHelper
{
    /** 
     * This method takes a sequence of objects and returns their string values.
     */
    public static String[] getSequenceObjectValue(Object obj[])
    {
        // Each input element gets one output slot, in the same order. An element that
        // getObjectValue cannot render leaves null in its slot, and a null array throws
        // NullPointerException at obj.length.
        String paramValues[] = new String[obj.length];
        for(int i = 0; i < obj.length; i++)
        {
            paramValues[i] = getObjectValue(obj[i]);
        }
        return paramValues;
    }

    /** 
     * This method takes a single object and returns its string value.
     */   
    public static String getObjectValue(Object object)
    {
        if(object == null)
        {
            // A null argument is written as the bare word null, without quotes, so it stays
            // distinct from the quoted string "null".
            return "null";
        }
        
        // Classes are compared by exact identity, so only the listed classes match; for example, a
        // Short or an Integer[] falls through to the error trace at the end.
        Class objectClass = object.getClass();
        StringBuffer ref = new StringBuffer();

        /* Basic types */
        if(objectClass == (intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I"))
         ))
        {
            int[] value = (int[])object;
            // The output is the length and a space, then each element on its own line after three
            // tabs; int[]{3, 7} gives "2 ", then a newline, three tabs and 3, then a newline,
            // three tabs and 7.
            ref.append(value.length + " ");
            for(int i = 0; i < value.length; i++)
            {
                ref.append("\n\t\t\t" + value[i]);
            }
            return ref.toString();
        }
        if(objectClass == (booleanArrayClass != null ? booleanArrayClass : (booleanArrayClass = loadClass("[Z"))
    ))
        {
            boolean[] value = (boolean[])object;
            ref.append(value.length + " ");
            for(int i = 0; i < value.length; i++)
            {
                ref.append("\n\t\t\t" + value[i]);
            }
            return ref.toString();
        }
        if(objectClass == (longArrayClass != null ? longArrayClass : (longArrayClass = loadClass("[J"))
    ))
        {
            long[] value = (long[])object;
            ref.append(value.length + " ");
            for(int i = 0; i < value.length; i++)
            {
                ref.append("\n\t\t\t" + value[i]);
            }
            return ref.toString();
        }
        if(objectClass == (floatArrayClass != null ? floatArrayClass : (floatArrayClass = loadClass("[F"))
    ))
        {
            float[] value = (float[])object;
            ref.append(value.length + " ");
            for(int i = 0; i < value.length; i++)
            {
                ref.append("\n\t\t\t" + value[i]);
            }
            return ref.toString();
        }

        if(objectClass == (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))
    ))
        {
            String value = (String)object;
            // Strings are wrapped in double quotes, so abc is logged as "abc"; quotes inside the
            // value are copied unchanged.
            ref.append( "\"" + value + "\"");
            return ref.toString();
        }

        if(objectClass == (integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer"))
    ))
        {
            // Boxed Integer, Boolean, Float and Long values use their own toString and are left
            // unquoted, so 5 prints as 5 and true as true.
            return object.toString();
        }
        if(objectClass == (booleanClass != null ? booleanClass : (booleanClass = loadClass("java.lang.Boolean"))
    ))
        {
            return object.toString();
        }
        if(objectClass == (floatClass != null ? floatClass : (floatClass = loadClass("java.lang.Float"))
    ))
        {
            return object.toString();
        }
        if(objectClass == (longClass != null ? longClass : (longClass = loadClass("java.lang.Long"))
    ))
        {
            return object.toString();
        }


        /* Managed object references */
        if(object instanceof ManagedObject )
        {
            // A managed object is logged as its local distinguished name, in quotes.
            return "\"" + ((ManagedObject)object).getLocalDistinguishedName() + "\"";
        }
        if(object instanceof CMD.ManagedObjectDeleted )
        {
            // A CMD.ManagedObjectDeleted has no name to show, so a fixed quoted text is written in
            // its place.
            return "\"LDN not available\"";
        }
        // Any other class, including boxed or String arrays and Struct, is traced as an error, and
        // the method returns null instead of throwing.
        MessageLog.traceError((objectHelperClass != null ? objectHelperClass : (objectHelperClass = loadClass("se.elnolia.cello.commandlog.ObjectHelper"))
    ), "ObjectHelper.getObjectValue: Type " + objectClass + " not recognized");
        return null;
    }

    /** 
     * This method takes an object or an array of objects and returns the name of its value type.
     */    
    public static String getObjectByType(Object object)
    {
        if(object == null)
        {
            // A null is typed as Reference, the same name the managed object branches below
            // return.
            return ("Reference");
        } 
        
        Class objectClass = object.getClass();
        
        // An element class and its array map to the same name, so both String and String[] give
        // String. Only boxed arrays are listed here, so int[] ends in the error branch.
        if(objectClass == (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))
    ))
        {
            return ("String");
        }
        if(objectClass == (stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;"))
    ))
        {
            return ("String");
        }
        if(objectClass == (integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer"))
    ))
        {
            return ("Integer");
        }
        if(objectClass == (integerArrayClass != null ? integerArrayClass : (integerArrayClass = loadClass("[Ljava.lang.Integer;"))
    ))
        {
            return ("Integer");
        }
        if(objectClass == (booleanClass != null ? booleanClass : (booleanClass = loadClass("java.lang.Boolean"))
    ))
        {
            return ("Boolean");
        }
        if(objectClass == (booleanBoxArrayClass != null ? booleanBoxArrayClass : (booleanBoxArrayClass = loadClass("[Ljava.lang.Boolean;"))
    ))
        {
            return ("Boolean");
        }
        if(objectClass == (floatClass != null ? floatClass : (floatClass = loadClass("java.lang.Float"))
    ))
        {
            return ("Float");
        }
        if(objectClass == (floatBoxArrayClass != null ? floatBoxArrayClass : (floatBoxArrayClass = loadClass("[Ljava.lang.Float;"))
    ))
        {
            return ("Float");
        }
        if(objectClass == (longClass != null ? longClass : (longClass = loadClass("java.lang.Long"))
    ))
        {
            return ("Long");
        }
        if(objectClass == (longBoxArrayClass != null ? longBoxArrayClass : (longBoxArrayClass = loadClass("[Ljava.lang.Long;"))
    ))
        {
            return ("Long");
        }

        /* Managed object references */
        if(object instanceof ManagedObject )
        {
            return ("Reference");
        }
        // instanceof also accepts subclasses and arrays of subclasses, unlike the exact class
        // tests above.
        if(object instanceof ManagedObject[] )
        {
            return ("Reference");
        }
         if(object instanceof CMD.ManagedObjectDeleted)
        {
            return ("Reference");
        }
        if(object instanceof CMD.ManagedObjectDeleted[])
         {
           return ("Reference");
         }
         /* Struct types */
        if(object instanceof Struct)
        {
           return ("Struct");
        }
        if(object instanceof Struct[])
        {
            return ("Struct");
        }
        // Unsupported types are traced, and the text "null" is returned, which differs from the
        // null reference that getObjectValue returns.
        MessageLog.traceError((objectHelperClass != null ? objectHelperClass : (objectHelperClass = loadClass("se.elnolia.cello.commandlog.ObjectHelper"))
    ), "ERROR: Unsupported type detected ");
        return("null");
    }

    /**
     * These fields cache Class objects for the identity checks and are shared by both methods.
     * Each starts null and is set by the first check that needs it, so later calls skip loadClass.
     */
    static Class intArrayClass;
    static Class booleanArrayClass;
    static Class longArrayClass;
    static Class floatArrayClass;
    static Class stringClass;
    static Class integerClass;
    static Class booleanClass;
    static Class floatClass;
    static Class longClass;
    static Class objectHelperClass;
    static Class stringArrayClass;
    static Class integerArrayClass;
    static Class booleanBoxArrayClass;
    static Class floatBoxArrayClass;
    static Class longBoxArrayClass;
    static Class loadClass(String className) {
        try {
            // Class.forName resolves the name with this class's loader. A ClassNotFoundException
            // is rethrown as NoClassDefFoundError with the original exception kept as its cause,
            // so callers need no checked exception handling.
            return Class.forName(className );
        } catch(ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }

}
