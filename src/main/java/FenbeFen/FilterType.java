/*
 * Discriminated union that holds either a filter or a subscription id, with $discriminator
 * recording which branch is set. Each setter switches the discriminator to its own branch. Each
 * getter throws BAD_OPERATION unless its branch is the current one. A new instance has a null
 * discriminator, so both getters throw until a setter has run.
 */
package FenbeFen;

import RendaVo.Filter;

final public class FilterType implements org.omg.CORBA.portable.IDLEntity
{        
    private FilterTypeKind $discriminator;
    private Filter filter;
    private String subscription_id;

    public FilterType ()
    {
    } // ctor
    
    public FilterTypeKind discriminator ()
    {
        return $discriminator;
    } // discriminator
    
    public Filter filter ()
    {
        if ($discriminator != FilterTypeKind.FilterMember)
            throw new org.omg.CORBA.BAD_OPERATION ();
        return filter;
    } // filter

    public void filter (Filter value)
    {
        // The other branch's field keeps its old value, but its getter now throws, so that value
        // can no longer be read.
        $discriminator = FilterTypeKind.FilterMember;
        filter = value;
    } // filter

    public String subscription_id ()
    {
        if ($discriminator != FilterTypeKind.SubscriptionMember)
            throw new org.omg.CORBA.BAD_OPERATION ();
        return subscription_id;
    } // subscription_id

    public void subscription_id (String value)
    {
        $discriminator = FilterTypeKind.SubscriptionMember;
        subscription_id = value;
    } // subscription_id
} // FilterType
