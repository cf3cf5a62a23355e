package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

/**
 * An individual managed object. This provides generic access to all functionality that
 * a MO supports.
 * The functionality is dynamic and uses reflection to find add and invoke methods.
 * When a SET or GET is received the framework look for a public method that match the name
 * of the attribute with set or get prefix respectively.
 *
 */
public interface ManagedObject {
  /**
   * An ldn is type=value pairs joined by this separator, e.g. "A=1,B=2". Identities may not
   * contain either separator.
   */
  String RDN_SEPARATOR   = ",";
  String VALUE_SEPARATOR = "=";

  /**
   * Returns the type of the mo. Refers to the IString in EUML.
   */  
  public String getType();

  /**
   * Delete this managed object from MIB (including all its children).
   * @param coordinator the current transaction coordinator, <code>null</code> if no transaction is active
   * @exception MoHasChildrenException if this MO has children that would become orphans (and that couldn't be deleted recursively)
   * @exception MoAccessException 
   */
  public void delete(Coordinator coordinator)
  throws MoHasChildrenException
       , MoAccessException
         ;

  /**
   * Adds a new child to this mo.
   * @param mo ManagedObject to be added to this object's children list.
   */
  public void addChild(ManagedObject mo);
  
  /**
   * Removes a child from this mo.
   * @param mo ManagedObject to be removed from this object's children list.
   */
  public void removeChild(ManagedObject mo);
  
  /**
   * Check if this MO is root.
   * @return <code>true</code> if root else <code>false</code>
   */
  public boolean isRoot();

  /**
   * Check if this MO is resolved to standard distinguished name.
   * This is the case either if the MO is root or parent is set
   * (resolved link)
   * 
   * @return <code>true</code> if resolved
   */
  public boolean isResolved();

  /**
   * @return the last part of the full dn. rdn relative the parent.
   */
  public String getLocalDistinguishedName();
  
  /**
   * Relative dn including the parent.
   * @return siblings in a dn as a string what includes the parent
   * but for naming value and below (not including).
   */
  public String getRelativeDistinguishedName();
  
  /**
   * Get identifier value of this dn.
   * 
   * @return identify value of mo
   */
  public String getNamingAttributeValue();
    
  /**
   * Get a named parameter from this MO.
   * @param name the name of the attribute. Does NOT inclue the 'get' in 'geti'.
   * @param context the transaction context
   * @return the value of the attribute
   * @exception MoAccessException
   * @exception NoSuchAttributeException
   */
  public Object getAttribute(String name, Coordinator context)
    throws MoAccessException
         , NoSuchAttributeException
         ;
  
  /**
   * Get of multiple parameters in one operation from this MO.
   * @param names - ordered array of names of the attribute. Does NOT inclue the 'get' in 'geti'.  
   * @param coordinator the current transaction coordinator, <code>null</code> if no transaction is active
   * @return the value of the attribute
   * @exception MoAccessException
   */
  public Object[] getAttributes(String[] names, Coordinator coordinator)
    throws MoAccessException
         ;
  
  /**
   * Set a named parameter from this MO.
   * @param name of the attribute. Does NOT inclue the 'get' in 'geti'.  
   * @param value the value of the attribute
   * @param context the current TtasScope transaction context
   * @exception MoAccessException
   */
  public void setAttribute(String name, Object value, Coordinator context)
    throws MoAccessException
         ;
  
  /**
   * Set multiple parameters in one operation from this MO.
   * @param names - ordered array of names of the attribute. Does NOT inclue the 'get' in 'geti'.  
   * @param coordinator the current transaction coordinator, <code>null</code> if no transaction is active
   * @exception MoAccessException
   */
  public void setAttributes(String[] names, Object[] values, Coordinator coordinator)
    throws MoAccessException
         ;
  
  /**
   * Get the full this MO distinguished name; e.g. PMCLTO=11
   * @return String name
   */
  public String getFullDistinguishedName();

  /**
   * Get the name prefix of this MO.
   * @return String - name prefix, e.g. CNI=UABG100T
   */
  public String getNamePrefix();
  
  /**
   * @return the parent of this mo.
   */
  public ManagedObject getParent();
  
  /**
   * @return an iterator of the children to this mo
   */
  public MoIterator getChildren();

  /**
   * @param parent the parent to this mo.
   */
   public void setParent(ManagedObject parent);
    
  /**
   * Rembers that the Mo has been removed.
   */
   public void setRemoved(boolean b);
   
   /**
    * ManagedObjectBase leaves removed MOs out when it lists a parent's children.
    */
   public boolean isRemoved();	

   /**
    * ManagedObjectBase.delete deregisters a created MO without first looking it up in the
    * repository.
    */
   public void setCreated(boolean value);

   public boolean isCreated();

   /**
    * ManagedObjectBase bases equals and hashCode on this id, so it must be set before either is
    * used.
    */
   public void setId(Integer id);

   public Integer getId();

   /**
    * Will return the full dn to this mo.
    */
   public String toString();
}
