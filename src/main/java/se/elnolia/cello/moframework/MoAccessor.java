/*
 * Lookup and search operations over managed objects: factories by type name, single objects by
 * local distinguished name, iterators by type, and scoped selection from a base object. A string
 * filter expression can fail with FilterSyntaxException; a prebuilt MoFilter cannot.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public interface MoAccessor {
    
    
    public MoFactory lookupFactory(String aMoTypeName);
    
    public ManagedObject lookup(String aLocalDistinguishedName);
    
    public MoIterator lookupType(String aMoTypeName);
    
    public MoIterator select(ManagedObject aBaseObject, int aSearchScope,
        				Coordinator aTransaction, String aFilterExpression, String aReturnAttributeNames)
    	throws FilterSyntaxException;
    
    public MoIterator select(ManagedObject aBaseObject, int aSearchScope, MoFilter aFilter);
    
    
}
