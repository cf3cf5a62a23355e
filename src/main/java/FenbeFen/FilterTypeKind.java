/*
 * Enum-style type with exactly two shared instances, FilterMember (0) and SubscriptionMember (1).
 * The protected constructor, together with from_int, keeps those two as the canonical values,
 * which lets FilterType compare them with ==. readResolve maps a deserialized copy back to the
 * matching shared instance.
 */
package FenbeFen;

final public class FilterTypeKind implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;

    public static final int _FilterMember = 0;
    public static final FilterTypeKind FilterMember = new FilterTypeKind(_FilterMember);
    public static final int _SubscriptionMember = 1;
    public static final FilterTypeKind SubscriptionMember = new FilterTypeKind(_SubscriptionMember);

    public int value ()
    {
        return __value;
    }

    public static FilterTypeKind from_int (int value)
    {
        switch (value)
        {
        case _FilterMember:
            return FilterMember;
        case _SubscriptionMember:
            return SubscriptionMember;
        default:
            // Any other int, such as 2 read off a stream, is rejected with BAD_PARAM.
            throw new org.omg.CORBA.BAD_PARAM ();
        }
    }

    protected FilterTypeKind (int value)
    {
        __value = value;
    }
    
    Object readResolve() 
        throws java.io.ObjectStreamException
    {
      // Without this, Java deserialization would produce a distinct object, and == checks against
      // FilterMember or SubscriptionMember would fail.
      return from_int(value());
    }

} // class FilterTypeKind
