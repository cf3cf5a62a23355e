package se.elnolia.cello.moframework;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;

/**
 * An MO. Framework implementation of MO as a value object.
 * An MO should be implemented by extending this class.
 */
public abstract class ManagedObjectBase implements ManagedObject {
  // The parent of this MO
  private ManagedObject parent;
  
  // Collection of all the MOs children
  private List children = null;
  
  // Identity of the MO, this might be partial if the parent is not set.
  private String ldName = null;
  
  // Used instead of ldName when called without registration of MO.
  private String type;
  
  /**
   * Must be set before equals or hashCode is called, because both unbox it.
   */
  private Integer id;

  /**
   * When true, getChildren on the parent skips this MO.
   */
  private boolean isRemoved = false;
  
  /**
   * Rejected in identities. '=' and ',' are the value and rdn separators, so allowing them would
   * break every dn split below.
   */
  private static final String[] ILLEGAL_CHARS = {"\u00a4", "|", "^", "'", "=", ","};
  
  /**
   * Need facade access for lookup needed when object has not been completely
   * registered.
   */
  private InitialMaoContext initialMaoContext; 
  
  // True if a newly created MO
	private boolean isCreated  = false;  

	/**
	 * Filled on the first null get result and reused afterwards.
	 */
	static Class managedObjectClass;



	/** 
   * Constructor for the MO with the distinguished name; parent,type and name. 
   * This will create the MO in memory.
   * @param parent the parent mo.
   * @param type the type of the mo. Self type.
   * @param name the full name of this mo.
   * @param coordinator the current transaction coordinator, <code>null</code> if no transaction is active
   * @exception MoNameAlreadyTakenException if name is already used
   */
  protected ManagedObjectBase( ManagedObject parent
                             , String         type
                             , String         name
                             , Coordinator    coordinator
                             )
          throws MoNameAlreadyTakenException 
  {
	  // Uses the shared MaoContextImpl singleton as context.
	  this(parent,
	       type,
	       name,
		   coordinator,
		   MaoContextImpl.instance());
  }

  /** 
   * Constructor for the MO with the distinguished name; parent,type and name. 
   * This will create the MO in memory.
   * @param parent the parent mo.
   * @param type the type of the mo. Self type.
   * @param name the full name of this mo.
   * @param coordinator the current transaction coordinator, <code>null</code> if no transaction is active
   * @param aInitialMaoContext the initial mao context implementation to be used
   * @exception MoNameAlreadyTakenException if name is already used
   */
  protected ManagedObjectBase( ManagedObject     parent
		                     , String            type
                             , String            name
                             , Coordinator       coordinator
                             , InitialMaoContext aInitialMaoContext
                             )
         throws MoNameAlreadyTakenException 
  {
    this.parent = parent;
    this.type = type;
    this.initialMaoContext = aInitialMaoContext;
	// Runs before the ldn is built and before registration, so a bad name never reaches the
	// registry.
	checkForIllegalCharacters(name, coordinator);
    // For example, parent ldn "A=1", type "B" and name "2" give ldName "A=1,B=2".
    String dn = type + VALUE_SEPARATOR + name;
    if (this.parent != null) {
      ldName = this.parent.getLocalDistinguishedName() + RDN_SEPARATOR + dn;
    } else {
      ldName = dn;
    }
    // Registered last, so ldName, type and context are already set when this object is handed out.
    aInitialMaoContext.getWritableMoAccessor().registerMo(this, coordinator);
  }

  /**
   * Construct a MO with a partial name. In the recovery where all the mos are
   * not yet constructed.
   * @param ldn the full ldn including the local part.
   * @exception MoNameAlreadyTakenException if name is already used
   */
  protected ManagedObjectBase(String ldn
                             )
          throws MoNameAlreadyTakenException 
  {
	  this(ldn,
		   MaoContextImpl.instance());
  }


  /**
   * Construct a MO with a partial full distinguished name. In the recovery
   * where all the mos are not yet constructed.
   * @param ldn the full distinguished name including the local part.
   * @param loader the loader context.
   * @exception MoNameAlreadyTakenException if name is already used
   */
  protected ManagedObjectBase(String            ldn
                             ,InitialMaoContext loader
                             )
          throws MoNameAlreadyTakenException 
  {
    this.ldName = ldn;
    // The type comes from the last rdn, e.g. "A=1,B=2" gives "B".
    this.type = extractTypeFromLDN(ldn);
    this.initialMaoContext = loader;
    // parent is resolved later; recovered MOs are flagged as created
    this.isCreated = true;
    // Registered without a coordinator, outside any transaction.
    loader.getWritableMoAccessor().registerMo(this, null);
  }

  /** 
   * get the name of this type of mo
   * todo this method should be removed
   * @return the name of the class local name
   */
  public String getType() {
    return type;
  }


  /**
   * Deletes this MO from the registry.
   *
   * @exception MoHasChildrenException if this MO has children that could not be deleted
   * @exception MoAccessExceptionis one of the deletion methods failed
   */

  public void delete(Coordinator coordinator)
              throws MoHasChildrenException
                   , MoAccessException
                     {
	  // A created MO is deregistered at once. Any other MO must still be in the repository, or the
	  // delete is refused.
	  if (isCreated || MoRepository.instance().lookup(ldName) != null) {
		  initialMaoContext.getWritableMoAccessor().deregisterMo(this, coordinator);
	  } else {
		  throw new UndeletableMoException(this, "MO already deleted");
	  }
  }

  /** 
   * Adds a new child to this mo.
   * todo, this should have an exception to prevent typos and type mismatch.
   * @param mo ManagedObject to be added to this object's children list.
   */
  public void addChild(ManagedObject mo) {
    // The list is created on the first add and dropped again when it becomes empty.
    if (children==null) {
      children = new ArrayList(); 
    }
    children.add(mo);
  }

  /** 
   * Removes a child from this mo.
   * todo, this should have an exception to prevent typos and type mismatch.
   * @param mo ManagedObject to be remove from this object's children list.
   */
  public void removeChild(ManagedObject mo) {
    if (children!=null) {
      children.remove(mo);
      if (children.size()==0) {
        // Back to null so a childless MO holds no list. getChildren treats null as empty.
        children = null;
      }
    }
  }

  public boolean isRoot() {
    // Root means the ldn is a single type=value pair with no separator.
    return getLocalDistinguishedName().lastIndexOf(RDN_SEPARATOR)==-1;
  }

  /**
   * Unresolved mo's have names that are local relative sibling else the full
   * name including parents.
   * @return true if the name of this mo is its full name else false
   */
  public boolean isResolved() {
    return parent != null || isRoot();
  }
  
  /**
   * Local dn is the name relative siblings in generated childrens.
   * @return the ldn.
   */
  public String getLocalDistinguishedName() {
    return ldName;
  }
  
  /**
   * Relative dn including its parents.
   */
  public String getRelativeDistinguishedName() {
	  // Returns the last rdn, e.g. "A=1,B=2" gives "B=2". A root returns its whole ldn.
	  if (isRoot()) {
	      return ldName;
	  } else {
      int parentIndex = ldName.lastIndexOf( RDN_SEPARATOR );
      if (parentIndex != -1) {
		      return ldName.substring(parentIndex + 1);
      } else {
        return null;  
      }		  
	  }
  }

  
  /** 
   * Get the naming attribute value for this MO.
   * 
   * @return naming attribute value e.g. operating system with a dn like following <code>CPI=123,OS=co</code> 
   *         the naming attribute value is <code>co</code>.
   *  
   */
  public String getNamingAttributeValue() {
    // Text after the last '=', e.g. "A=1,B=2" gives "2". Identities cannot contain '=', so this is
    // the whole value.
    int valueIndex = ldName.lastIndexOf( VALUE_SEPARATOR );
    if ( valueIndex != -1 ) {
	    return ldName.substring( valueIndex + 1 );
    } else {
      return null;  
    }
  }  
  
  /** 
   * Get a named parameter from this MO.
   * @param name the name of the attribute. Does NOT inclue the 'get' in 'getI'.  
   * @param coordinator the current TtasScope transaction coordinator
   * @return the value of the attribute
   * @exception MoAccessException
   * @exception NoSuchAttributeException
   */
  public Object getAttribute(String name, Coordinator coordinator)
          throws MoAccessException
               , NoSuchAttributeException
  {
  try
  {
	    // Matching ignores case and takes the first public method of that name, so overloads are
	    // not told apart.
	    Method method = findMethod("get" + name);
	    
	    if (method == null)
	    {
	      // Meta data for this method has not been found
	      // but if we can find the oject type we should have a "compatible" method 
	      // If the name of the get method is the same as instances ID return the 
	      // current identity
	      if (name.equalsIgnoreCase(getType() + "Id")) {
	    	  // An MO of type "B" answers "BId", in any case, with its naming value even without a
	    	  // getter.
	    	  return getNamingAttributeValue();
	      }
	      throw new NoSuchAttributeException(name, getType());
	    }
	    
	    // found valid method to invoke get
	    Object res = method.invoke(this, new Object[] {coordinator});
	    if (res == null) {
	      Class returnType = method.getReturnType();
		  // Only getters declared to return a ManagedObject may yield null, e.g. an unset link.
		  // Any other null trips the assertion.
		  if (!(managedObjectClass != null?managedObjectClass:(managedObjectClass = loadClass("se.elnolia.cello.moframework.ManagedObject"))).isAssignableFrom(returnType)) {
			// null value returned for non MO link get method
			Assert.cppAssert(false, "Only MO get access methods that returns an MO are allowed to return null, returntype :" + returnType + " method :" + method);
			return null;
		  }
	    }
	    return res;
	  } catch (InvocationTargetException ite) {
		  // MoAccessExceptions from the getter pass through unchanged. Anything else is logged and
		  // wrapped.
		  if (ite.getTargetException() instanceof MoAccessException) {
			throw (MoAccessException)ite.getTargetException();
		  } else {
		    MessageLog.traceError(getClass(), "get attribute exception:", ite.getTargetException());
			throw new SoftwareErrorException(ite.getTargetException());
		  }
	  } catch (IllegalArgumentException iae) {
		  // Raised when the getter does not take a single Coordinator argument.
		  throw new WrongAttributeTypeException(name, getType());   
	  } catch (IllegalAccessException ae) {
		  Assert.cppAssert(false, "DynMoAccess.getOneAttribute exception :" + ae + " attr :" + name );
		  Assert.cppAssert(false);
	  }
	  // Reached only after an IllegalAccessException.
	  return null;
	}

  public Object[] getAttributes(String[] names, Coordinator coordinator)
  throws MoAccessException
  {
  	Object[] result = null;
  	final int length = names.length;
  	result = new Object[length];
  	Method method = null;
    // The method list is fetched once and reused for every name.
    Method[] availableMethods = getClass().getMethods();
    boolean methodFound;
  	// Results line up with names by index.
  	for(int j = 0; j < length; j++) {
	  	try {
	  		methodFound = false;
	  		for(int i = 0; i< availableMethods.length; i++) {
	  			if (availableMethods[i].getName().equalsIgnoreCase("get" + names[j])) {
			  	  method = availableMethods[i];
			  	  methodFound = true;
				  break;
			  }
		    }
	  	    if (!methodFound) {
	  	      // Meta data for this method has not been found
	  	      // but if we can find the oject type we should have a "compatible" method 
	  	      // If the name of the get method is the same as instances ID return the 
	  	      // current identity
	  	      if (names[j].equalsIgnoreCase(getType() + "Id")) {
	  	    	 result[j] = getNamingAttributeValue();
	  	    	 continue;
	  	      }
	  	      throw new NoSuchAttributeException(names[j], getType());
	  	    }
		    
		    // found valid method to invoke get
		    result[j] = method.invoke(this, new Object[] {coordinator});
		    if (result[j] == null) {
		      Class returnType = method.getReturnType();
			  if (!(managedObjectClass != null?managedObjectClass:(managedObjectClass = loadClass("se.elnolia.cello.moframework.ManagedObject"))).isAssignableFrom(returnType)) {
				// null value returned for non MO link get method
				Assert.cppAssert(false, "Only MO get access methods that returns an MO are allowed to return null, returntype :" + returnType + " method :" + method);
				// A disallowed null discards the whole array, not just this slot.
				return null;
			  }
		    }
		  } catch (InvocationTargetException ite) {
			  if (ite.getTargetException() instanceof MoAccessException) {
				throw (MoAccessException)ite.getTargetException();
			  } else {
				MessageLog.traceError(getClass(), "get attribute exception:", ite.getTargetException());
				throw new SoftwareErrorException(ite.getTargetException());
			  }
		  } catch (IllegalArgumentException iae) {
			  throw new WrongAttributeTypeException(names[j], getType());   
		  } catch (IllegalAccessException ae) {
			  // This slot stays null and the loop goes on with the next name.
			  Assert.cppAssert(false, "DynMoAccess.getOneAttribute exception :" + ae + " attr :" + names[j]);
		  }
  	  
  	}
	return result;
  }  
  
  
  /** 
   * Set a named parameter in this MO.
   * @param name of the attribute. Does NOT inclue the 'get' in 'getI'.  
   * @param object the value of the attribute
   * @param context the current TtasScope transaction context
   * @exception MoAccessException
   */
  public void setAttribute(String name, Object object, Coordinator coordinator)
                    throws MoAccessException 
  {
	try
    {	
	  // Setters take the value and then the coordinator, in that order.
	  Method method = findMethod("set" + name);
	  if (method != null) {  
		  // found valid method to invoke get
		  method.invoke(this, new Object[] {object, coordinator});
	  } else {
	      throw new NoSuchAttributeException(name, getType());
	  }
    } catch (InvocationTargetException ite) {
		if (ite.getTargetException() instanceof MoAccessException) {
			throw (MoAccessException)ite.getTargetException();
		} else {
			MessageLog.traceError(getClass(), "set attribute exception:", ite.getTargetException());
		    throw new SoftwareErrorException(ite.getTargetException());
		}
	} catch (IllegalArgumentException iae) {
		// Also raised when the value's type does not match the setter's parameter.
		throw new WrongAttributeTypeException(name, getType());   
	} catch (IllegalAccessException ae) {
      // An inaccessible setter is reported as a non-settable attribute.
      throw new AttrNotSettableException(this, name);
	}	
  }

  /**
   * Names are applied in order and processing stops at the first failure. Earlier sets are not
   * undone here.
   */
  public void setAttributes(String[] names, Object[] objects, Coordinator coordinator)
  throws MoAccessException
  {
  	// objects must have at least as many entries as names.
  	final int length = names.length;
  	Method method = null;
    Method[] availableMethods = getClass().getMethods();
    boolean methodFound;
  	for(int j = 0; j < length; j++) {
  		try	{
  			methodFound = false;
  			for(int i = 0; i< availableMethods.length; i++) {
  				if (availableMethods[i].getName().equalsIgnoreCase("set" + names[j])) {
  					method = availableMethods[i];
  					methodFound = true;
  					break;
  				}
  			}

  			if (methodFound ) {  
  				// found valid method to invoke get
  				method.invoke(this, new Object[] {objects[j], coordinator});
  			} else {
  				throw new NoSuchAttributeException(names[j], getType());
  			}
  		} catch (InvocationTargetException ite) {
  			if (ite.getTargetException() instanceof MoAccessException) {
  				throw (MoAccessException)ite.getTargetException();
  			} else {
  				MessageLog.traceError(getClass(), "set attribute exception:", ite.getTargetException());
  				throw new SoftwareErrorException(ite.getTargetException());
  			}
  		} catch (IllegalArgumentException iae) {
  			throw new WrongAttributeTypeException(names[j], getType());   
  		} catch (IllegalAccessException ae) {
  			throw new AttrNotSettableException(this, names[j]);
  		}	
  		
  	}

  }
  
  /**
   * Case-insensitive. Returns the first match in getMethods order, or null if none.
   */
  private Method findMethod(String lookForName) {	
	  Method res = null;
	  Method[] availableMethods = getClass().getMethods();
	  boolean methodFound = false;
	  for(int i = 0; i< availableMethods.length; i++) {
		  if (availableMethods[i].getName().equalsIgnoreCase(lookForName)) {
		    res = availableMethods[i];
		    methodFound = true;
		    break;
		  }
	  }
	  
	  if (!methodFound) {
		  return null;		
	  } else {
		return res;
	  }
  }
   /** 
   * Get the full distinguished name; e.g. PMCLTO=11
   * @return String full dn.
   */
  public String getFullDistinguishedName() {
    // For example, prefix "X=1" and ldName "A=1,B=2" give "X=1,A=1,B=2". An empty prefix gives
    // ldName alone.
    String namePrefix = getNamePrefix();
    if (namePrefix.length() != 0) {
      return namePrefix + RDN_SEPARATOR + ldName;
    }
    return ldName;
  }

  /** 
   * Get the name prefix of this MO.
   * @return String - name prefix.
   */
  public String getNamePrefix() {
	// Goes through the context given at construction, not the global singleton.
	MaoContext context = getMaoContext();
	Mib mib = context.getMib();
	Assert.cppAssert(mib, "No MIB found :" + ldName);
	return mib.getMibPrefix();
  }

  
  /**
   * @return the parent to this managed object.  
   */
  public ManagedObject getParent() {
    return parent;
  }
    
  /**
   * @return an iterator of the children to this mo
   */
  public MoIterator getChildren() {
    List result = null;
    if (children==null) {
      result = new ArrayList(0);
    } else {
      // Skip removed mo's and make iterator.
      result = new ArrayList(children.size());
      // Copies into a new list, leaving out null and removed children, so later changes to
      // children do not reach the iterator.
      for (int i=0; i<children.size(); i++) {
        ManagedObject child = (ManagedObject)children.get(i);
        if (child != null && !child.isRemoved()) {
          result.add(child);
        }
      }
    }
    return new MoIteratorImpl(result);
  }

  /** 
   * Set parent for a managed object. 
   * @param managed object parent to this mo.
   */
  public void setParent(ManagedObject parent) {
    // Sets only this side. The parent's children list is not touched.
    this.parent = parent;
  }

  public void setRemoved(boolean b) {
	  this.isRemoved = b;	  
  }
	
  public boolean isRemoved() {
	  return this.isRemoved;	  
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public Integer getId() {
    return this.id;
  }
	
  /*
   * The full distinguishedname of the mo.
   * @see java.lang.Object#toString()
   */
  public String toString() {
	return getFullDistinguishedName();  
  }
  
  protected MaoContext getMaoContext() {
	  return initialMaoContext;
  }
  
  private String extractTypeFromLDN(String ldn) {
    // Takes the text between the last ',' (or the start) and the last '='. An ldn without '='
    // throws.
    int startIndex = ldn.lastIndexOf(RDN_SEPARATOR);
    if (startIndex==-1) {
      startIndex = 0;
    } else {
      startIndex++;
    }
    return ldn.substring(startIndex, ldn.lastIndexOf(VALUE_SEPARATOR));
  }
  
  private void checkForIllegalCharacters(String identity, Coordinator coordinator)
		  throws IllegalIdentityException {
	  for (int i = 0 ; i < ILLEGAL_CHARS.length; i++) {
		  if (identity.indexOf(ILLEGAL_CHARS[i]) != -1) {
			  // Marks the transaction rollback-only before throwing so it cannot commit. An
			  // inactive transaction is ignored.
			  if (coordinator != null) {
			    try {
			      coordinator.rollbackOnly();
			    } catch (InactiveTransactionException ita) {
				    // no active transaction to mark for rollback
			    }
			  }
			  throw new IllegalIdentityException("Identity (" + identity + ") contains illegal characters");
		  }
	  }

  }
  
  /**
   * Used by recovery to determine if an MO was created in a transaction.
   * @param value <code>true</code> if mo is created.
   */
  public void setCreated( boolean value ) {
	  isCreated = value;
  }
  
  /**
   * Used by recovery to determine if an MO was created in a transaction.
   * @return <code>true</code> if mo is created.
   */
  public boolean isCreated() {
	  return isCreated;
  }


	/**
	 * Equality and hash use only the id, not the dn. Both are final so subclasses keep them
	 * consistent.
	 */
	public final boolean equals(Object obj) {
		if ( obj instanceof ManagedObject ) {
			ManagedObject otherMO = (ManagedObject)obj;
			return this.getId().intValue() == otherMO.getId().intValue();
		} else {
			return false;
		}		
	}
	
	/**
	 * equals method is not allowed to be overloaded.
	 */
	public final int hashCode() {
		return getId().hashCode();
	}

	static Class loadClass(String name)  {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			// Turns a missing class into an error, as a class literal lookup would.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}
}
