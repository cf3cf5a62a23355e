/*
 * Serves the BasicConfig CORBA interface over the single MIB held by MibMgr: sessions, MIB lookup,
 * creating, deleting, reading and writing managed objects, invoking actions and paging through
 * result iterators. Most operations turn the optional Session back into its SessionImpl servant to
 * get a transaction Coordinator, find the target through MoRefMgr, and hand the work to the MO
 * framework or the shared DynMoAccess. Create, delete, set-attributes and action also check
 * MibAccessControl, let a LogContentInspector mask logged values and write an audit entry in a
 * finally block. Containment queries register iterators with MoIteratorMgr or AttrIteratorMgr,
 * which the next_* and attr_* calls drain and deregister once empty. Framework and runtime
 * failures are traced and turned into ProcessingFailure, NotDefined, AlreadyDefined or
 * NO_PERMISSION.
 */
package se.elnolia.cello.configirpimpl;

import BasicConfig.AlreadyDefined;
import BasicConfig.AttrIterRef;
import BasicConfig.AttrMORefHolder;
import BasicConfig.AttrMORefSeqHolder;
import BasicConfig.Filter;
import BasicConfig.IterRef;
import BasicConfig.MGRef;
import BasicConfig.MIBInfo;
import BasicConfig.MIBRef;
import BasicConfig.MOAssociation;
import BasicConfig.MOAttrValue;
import BasicConfig.MOInfo;
import BasicConfig.MORef;
import BasicConfig.MORefHolder;
import BasicConfig.MORefSeqHolder;
import BasicConfig.MOidpair;
import BasicConfig.NameValue;
import BasicConfig.NameValueSeqHolder;
import BasicConfig.NotAccepted;
import BasicConfig.NotDefined;
import BasicConfig.PlanningStateType;
import BasicConfig.ProcessingFailure;
import BasicConfig.SecurityViolation;
import BasicConfig.Session;
import BasicConfig.SessionHelper;

import CosNaming.NameComponent;

import java.util.LinkedList;

import org.omg.CORBA.Any;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.NO_PERMISSION;

import se.elnolia.cello.commandlog.AuditLogWriter;
import se.elnolia.cello.commandlog.logcontentcontrol.InspectorMgr;
import se.elnolia.cello.commandlog.logcontentcontrol.LogContentInspector;
import se.elnolia.cello.moframework.FilterSyntaxException;
import se.elnolia.cello.moframework.IllegalIdentityException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.Mib;
import se.elnolia.cello.moframework.MibMgr;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.NoPermissionException;
import se.elnolia.cello.moframework.UndeletableMoException;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.support.corba.MibAccessControl;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.debug.Util;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.support.util.ExceptionHelper;
import se.elnolia.cello.support.util.TypeDnExtractor;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.security.corba.Current;

/**
 * Abstract, so only a subclass is instantiated; its protected constructor wires up the
 * collaborators that every operation below depends on.
 */
abstract public class BasicConfigImpl extends BasicConfigAdapter {
	/**
	 * Minor code attached to every NO_PERMISSION this class raises, both from its own access
	 * checks and when a framework NoPermissionException is converted.
	 */
	private static final int MINOR_CODE = 20000;

	/**
	 * Trace group for expected failures such as not found, filter errors and access refusals;
	 * runtime exceptions and errors go to traceError instead.
	 */
	private static final int TRACE_GROUP = 5;

	/**
	 * Static, so the DynMoAccess assigned by the most recently constructed instance is shared by
	 * all instances; it performs the attribute reads, writes and action calls.
	 */
	private static DynMoAccess theMoAccess = null;
	// Instance of the log content inspector manager
	private InspectorMgr inspectorMgr=null;

	/**
	 * Read by getUserName; while it is null, every audit entry is attributed to Unknown.
	 */
	protected static Current current = null;

	// separate handling for audit log
	private AuditLogWriter auditLogWriter = null;
	
	/**
	 * Static like theMoAccess and replaced on each construction; turns stack traces into the text
	 * appended to audit error descriptions.
	 */
	private static ExceptionHelper exceptionHelper = null;
	/**
	 * Answers, per type DN, operation code and optional attribute or action name, whether the
	 * caller may proceed; obtained from the service locator in the constructor.
	 */
	private MibAccessControl mibAccessControl = null;

 /*
  * Creates the named Session object that may be used to qualify many of the
  * operations.
  */
	public Session create_session(String s, int qos) throws ProcessingFailure {
		// The servant is registered as an address-dependent reference and narrowed to Session;
		// later calls map that reference back to this SessionImpl through reference_to_servant to
		// reach its Coordinator.
		try {
			SessionImpl session_i = new SessionImpl(s, qos);
			org.omg.CORBA.Object corbaobj = CelloOrb.instance().addressDependentServantToReference(
					session_i);
			return (Session) SessionHelper.narrow(corbaobj);
		} catch (java.lang.RuntimeException ex) {
			MessageLog.traceError(BasicConfigImpl.class, "create_session: ", ex);
			// Runtime exceptions and errors are traced and reported as ProcessingFailure with an
			// InternalError prefix, the same mapping every operation here uses.
			throw new ProcessingFailure("InternalError: " + ex);
		} catch (java.lang.Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "create_session: ", err);
			throw new ProcessingFailure("InternalError: " + err);
		}
	}

	/*
	 * Returns the reference to the MIB with the mib_name. There is only one MIB,
	 * fail to return one for another name.
	 */
	public MIBRef get_MIB(String s, Session sess) throws NotDefined, ProcessingFailure {
		try {
			Mib mib = MibMgr.instance().getMib();
			// Only the one MIB from MibMgr can match, and a missing MIB also gives NotDefined. The
			// MIB's own name is trimmed and compared ignoring case, but the argument is not
			// trimmed, so a MIB named " Node " matches "node" but not " node".
			if (mib == null || !mib.getMibName().trim().equalsIgnoreCase(s)) {
				throw new NotDefined("");
			}

			int mibId = MibMgr.instance().getMibId();
			return new MIBRef(mibId);
		} catch (NotDefined e) {
			// NotDefined is caught only to trace it, then rethrown unchanged so the clauses below
			// do not turn it into ProcessingFailure.
			MessageLog.trace(TRACE_GROUP, this.getClass(), "get_MIB: " + Util.stack2string(e));
			throw e;
		} catch (java.lang.RuntimeException ex) {
			MessageLog.traceError(BasicConfigImpl.class, "get_MIB: ", ex);
			throw new ProcessingFailure("InternalError: " + ex);
		} catch (Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "get_MIB: ", err);
			throw new ProcessingFailure("InternalError: " + err);
		}
	}

	/*
	 * Returns the list of all MIBs for this session.
	 */
	public MIBRef[] get_MIBs(Session s) throws ProcessingFailure {
		try {
			// Always exactly one entry, because MibMgr holds a single MIB; the session is not
			// consulted.
			MIBRef[] mibRef = new MIBRef[1];
			mibRef[0] = new MIBRef(MibMgr.instance().getMibId());
			return mibRef;

		} catch (java.lang.RuntimeException ex) {
			MessageLog.traceError(BasicConfigImpl.class, "get_MIBs :", ex);
			throw new ProcessingFailure("InternalError: " + ex);
		} catch (java.lang.Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "get_MIBs :", err);
			throw new ProcessingFailure("InternalError: " + err);
		}
	}

	/**
	 * Returns the root MO of a MIB in order to be able to query other MOs in
	 * the MIB. This operation is useful when the client has not cached any mo
	 * references. Queries like get_containment operations need a base MO.
	 * 
	 * @param mib_ref <code>MIBRef</code> the reference to the MIB of
	 *            interest.
	 * @exception ProcessingFailure
	 * @exception NotDefined
	 *                The reference for the MIB is not found on server
	 */
	public MORef basic_get_root_MO(MIBRef mib_ref, Session s)
			throws ProcessingFailure, NotDefined {
		try {

			Mib mib = MibMgr.instance().getMib();
			// The reference's oid is cast to int and compared with MibMgr's id; any other id, or
			// no MIB at all, gives NotDefined with an empty message.
			if (mib == null || MibMgr.instance().getMibId() != (int) mib_ref.oid) {
				throw new NotDefined("");
			}

			ManagedObject rootMo = mib.getRootMo();
			// The root MO is wrapped through MoRefMgr, giving clients a starting point for
			// containment and parent queries.
			MORef mo_ref = MoRefMgr.createMoRef(rootMo);
			return mo_ref;

		} catch (java.lang.RuntimeException ex) {
			MessageLog.traceError(BasicConfigImpl.class, "basic_get_root_MO :", ex);
			throw new ProcessingFailure("InternalError: " + ex);
		} catch (java.lang.Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "basic_get_root_MO :", err);
			throw new ProcessingFailure("InternalError: " + err);
		}
	}

	/**
	 * Returns information concerning the MIB.
	 * 
	 * @param mib_ref
	 *            <code>MIBRef</code> the reference to the MIB of interest.
	 * 
	 * @exception ProcessingFailure
	 * @exception NotDefined
	 *                The reference for the MIB is not found on server
	 */

	public MIBInfo get_MIB_info(MIBRef mib_ref, Session s)
			throws NotDefined, ProcessingFailure {
		try {
			Mib mib = MibMgr.instance().getMib();
			if (mib == null || MibMgr.instance().getMibId() != (int) mib_ref.oid) {
				throw new NotDefined("");
			}

			// The stored prefix string is split into CORBA name components by EasyNaming, the
			// counterpart of the name2str call in set_prefix_MIB.
			NameComponent[] prefix = EasyNaming.str2name(mib.getMibPrefix());
			// Built from the MIB's name, model type and model version; the fourth field is always
			// zero here.
			MIBInfo mibInfo = new MIBInfo((int) mib_ref.oid, mib.getMibName(), mib
					.getModelType(), 0l, mib.getModelVersion(), prefix);
			return mibInfo;

		} catch (java.lang.RuntimeException ex) {
			MessageLog.traceError(BasicConfigImpl.class, "get_MIB_info :", ex);
			throw new ProcessingFailure("InternalError: " + ex);
		} catch (java.lang.Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "get_MIB_info :", err);
			throw new ProcessingFailure("InternalError: " + err);
		}
    }

    public void set_prefix_MIB(MIBRef mib_ref, NameComponent[] prefix, 
			       Session s) 
			throws NotDefined, ProcessingFailure, NotAccepted {
        try {
            Mib mib = MibMgr.instance().getMib();
            if (mib == null || 
                    MibMgr.instance().getMibId() != (int) mib_ref.oid) {
                throw new NotDefined("");
            }
            
            // The name components are joined into one string and trimmed, and the result is
            // checked with cppAssert before the MIB is changed.
            String prefixAsStr = EasyNaming.name2str(prefix).trim();
            Assert.cppAssert(prefixAsStr, "prefixAsStr");
            
            Coordinator coordinator;
            // Without a session the prefix is set with a null coordinator. A session that does not
            // map back to a servant is refused with ProcessingFailure.
            if (s == null) {
                coordinator = null;	    	    
            } else {
                SessionImpl sessionImpl = 
                    (SessionImpl)CelloOrb.instance().reference_to_servant(s);
                if (sessionImpl == null) {
                    throw new ProcessingFailure("Invalid session object");
                } 
                coordinator = sessionImpl.getCoordinator();
            }
            // The change is handed to the MIB together with the session's coordinator, or with
            // null when there is no session.
            mib.setMibPrefix(prefixAsStr, coordinator);
            
        } catch (MoAccessException e) {
            // A refused MIB update is reported as ProcessingFailure carrying the framework
            // message, not as NotAccepted.
            MessageLog.trace(TRACE_GROUP, this.getClass(), "set_prefix_MIB: " + Util.stack2string(e));
            throw new ProcessingFailure(e.toString());
        } catch (java.lang.RuntimeException ex) {
            MessageLog.traceError(BasicConfigImpl.class, "set_prefix_MIB: ", ex);
            throw new ProcessingFailure("InternalError: " + ex);
        } catch (java.lang.Error err) {
            MessageLog.traceError(BasicConfigImpl.class, "set_prefix_MIB :", err);
            throw new ProcessingFailure("InternalError: " + err);
        }
    }

    /**
     * Creates one MO of mo_type under the parent, in this order: session to coordinator, audit
     * resource, factory lookup, parent lookup, access check, sibling lookup, log masking, factory
     * create. A ProcessingFailure for a missing session or unknown type leaves without a rollback
     * because no clause catches it, and so does the access-check NO_PERMISSION. Every other
     * failure marks the transaction rollback-only. The finally block logs the create command on
     * success and on failure; errorDescription stays null only on success.
     */
    public MORef basic_create_MO(String mo_name, 
				 String mo_type, 
				 MOidpair parent_mo_id, 
				 MOidpair sib_mo_id, 
				 NameValue mo_info[], 
				 MOAssociation mo_assoc[], 
				 Session s) 
			throws  AlreadyDefined, NotDefined, ProcessingFailure {
        	
		MessageLog.traceEnter(this.getClass(), "basic_create_MO: name = " + mo_name
				+ ", type = " + mo_type);

		// Declared outside the try so the finally block can log them. Each stays null until its
		// step is reached, so an early failure is logged with a null parent LDN or attribute list.
		Coordinator c = null;
		AttrListImpl attrList = null;
		String parentLDN = null;
                String errorDescription = null;
		
		try {
			// Unlike the read operations, creation has no null-session path: a missing session
			// fails before any coordinator exists.
			if (s == null) {
                                errorDescription = "session == null";
				throw new ProcessingFailure(errorDescription);
			}

			SessionImpl sessionImpl = (SessionImpl) CelloOrb.instance()
					.reference_to_servant(s);
			if (sessionImpl == null) {
                                errorDescription = "Invalid session object!";
				throw new ProcessingFailure(errorDescription);
			}

			c = sessionImpl.getCoordinator();
			// The coordinator goes to the audit writer before any lookup or check that can fail,
			// ahead of the command logged in the finally block.
			auditLogWriter.addResource(c);
			
         		// The factory is resolved by type before the parent is looked up; an unknown type
         		// fails with the exception text and stack as its description.
         		MoFactory f = MoFactoryMgr.instance().lookup(mo_type);
         		if (f == null) {
			    MoCanNotBeCreatedException ex = 					
			        new MoCanNotBeCreatedException(mo_type);
             	    errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
      		    throw new ProcessingFailure(errorDescription);
			}  

			// The parent is looked up with coordinator and session, but the sibling below is
			// looked up without them; whatever the sibling lookup returns, null included, is
			// passed on to the factory.
			ManagedObject parent_mo = 
                            MoRefMgr.lookup(parent_mo_id, c, s);
			
         		if (parent_mo == null) {
			    MoNotFoundException ex = new MoNotFoundException(
					    MoRefMgr.moidpairToString(parent_mo_id));
                            // This short text is overwritten by whichever catch clause handles the
                            // exception, which records the exception text and stack instead.
                            errorDescription = "Mo not found";
			    throw ex;
         		}

			// Creation is authorized against the combined key of the parent's type DN, a comma and
			// the new type; a parent type DN "X" and type "Y" give "X,Y".
			String parentTypeDn = TypeDnExtractor.extractTypeDnFromLDN(
					parent_mo.getLocalDistinguishedName());
			// operation code 0: create
			if (!mibAccessControl.isAuthorizedInMib(    parentTypeDn + "," + mo_type, 
                                                                    0, 
                                                                    null) ) {
    			// Caught by the first clause below and rethrown as is, without marking the
    			// transaction rollback-only.
    			throw new NO_PERMISSION(
    					"Not allowed to create MO of type " + mo_type, MINOR_CODE,
    					CompletionStatus.COMPLETED_NO);
			}

			parentLDN = parent_mo.getLocalDistinguishedName();
			
         		ManagedObject sibiling_mo = 
				MoRefMgr.lookup(sib_mo_id);

         		// This list is what the audit log receives; the factory below gets a fresh list
         		// built from the unmasked mo_info.
         		attrList = new AttrListImpl(mo_info);
         		
         		//
      		// Get the log content inspector for the MO type 'mo_type'
      		//
         		LogContentInspector inspector = inspectorMgr.lookup(mo_type);
         		
         		// Masking only affects logging: the inspector's result may replace attrList, while
         		// createMo still receives the original mo_info.
         		if (inspector != null) {
             	    Object[] objArray =  
				inspector.hideHazardousAttributeValues(attrList);

        			// A null result means nothing was hidden, and attrList stays the unmasked
        			// list.
        			if (objArray != null) {
            		
        				// At this point the hazardous attribute values have been found
        				// 
        				// Check that the log content inspector returned the same number
        				// as attributes as it got in input parameters
        				if (objArray.length == attrList.size()) { // The number of attributes
        					                                         // is not changed

        					NameValue[] newAttrValues = new NameValue[objArray.length];
        			
        					// Convert the attribute values to 'IDL' style
        					for (int i=0; i<newAttrValues.length; i++) {
        						newAttrValues[i] = new NameValue();
        						// Names are taken from mo_info by position, so the inspector must
        						// return values in input order. With three inputs, objArray[2]
        						// becomes the logged value of mo_info[2].name.
        						newAttrValues[i].name = mo_info[i].name;
        						newAttrValues[i].value = AnyMapping.object2any(objArray[i]);
        					} 

        					// Store the new modified attributes.
        					attrList = new AttrListImpl(newAttrValues);
        				} else { // The number of attributes has changed
        					// On a count mismatch the unmasked list is kept for the log and the
        					// problem is only traced.
        					MessageLog.traceError(BasicConfigImpl.class, 
        							"basic_create_MO: The log content inspector " +
        							"for MO type " + mo_type + " has not returned correct values. " +
        							"As a result the original attribute values are logged.");
        				}
        			}
            	}
         		
      		// The MO is built from a new list over the original mo_info, inside the session's
      		// transaction, and wrapped into the reference returned to the client.
      		MORef mo_ref = 
			    MoRefMgr.createMoRef(f.createMo(parent_mo, new AttrListImpl(mo_info),
				    mo_name, sibiling_mo, c));

			
			MessageLog.traceReturn(this.getClass(), "basic_create_MO");
			return mo_ref;
       	    } 
		catch (NO_PERMISSION ex) {
			// Refusal by this class's own access check: recorded for the audit log and rethrown
			// unchanged with no rollback.
			errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
			MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_create_MO: " + Util.stack2string(ex));
			throw ex;
       	        } catch (NoPermissionException ex) {
               		// A permission refusal raised by the framework itself marks the transaction
               		// rollback-only and becomes a CORBA NO_PERMISSION with this class's minor
               		// code.
               		errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
       			rollbackTransaction(c);
       			MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_create_MO: " + Util.stack2string(ex));
       			throw new org.omg.CORBA.NO_PERMISSION(ex.toString(),
       				MINOR_CODE, CompletionStatus.COMPLETED_NO);
       	        } catch (IllegalIdentityException ex) {
               		errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
       			rollbackTransaction(c);
       			MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_create_MO: " + Util.stack2string(ex));
             		throw new ProcessingFailure(ex.getMessage());		
       	        }  catch (MoNameAlreadyTakenException ex) {
               		errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
       			rollbackTransaction(c);
       			MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_create_MO: " + Util.stack2string(ex));
             		// A name clash is the only failure reported to the client as AlreadyDefined.
             		throw new AlreadyDefined(ex.toString());
       	        } catch (MoAccessException ex) {
               		errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
       			rollbackTransaction(c);
       			MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_create_MO: " + Util.stack2string(ex));
             		throw new ProcessingFailure(ex.toString());
       	        } catch (java.lang.RuntimeException ex) {
               		// Unexpected runtime problems, like errors below, also mark the transaction
               		// rollback-only before being reported as ProcessingFailure.
               		errorDescription = ex.toString()  + exceptionHelper.stackToString(ex.getStackTrace());
  	                rollbackTransaction(c);       			
  	                MessageLog.traceError(BasicConfigImpl.class, "basic_create_MO: ", ex);
       			throw new ProcessingFailure("InternalError: " + ex);
       	        } catch (java.lang.Error err) {
               		errorDescription = err.toString()  + exceptionHelper.stackToString(err.getStackTrace());
			rollbackTransaction(c);       			
       			MessageLog.traceError(BasicConfigImpl.class, "basic_create_MO: ", err);
             		throw new ProcessingFailure("InternalError: " + err);
			} finally {
       		    // put trace line to audit log  	  
       		    auditLogWriter.addCreateCmd(parentLDN, mo_name, attrList, mo_type, getUserName(), c, errorDescription);
                }
	}
    
	/**
	 * Deletes the MO at mo_id together with whatever the repository selects under it for
	 * select_depth and scope, in one pass through deleteRecursive. A null session runs with no
	 * coordinator. The finally block logs the delete with the LDN, which stays null when the
	 * failure comes before the access check passes.
	 */
	public void basic_delete_MO(MOidpair mo_id, MGRef mg, 
			    int select_depth, Filter scope, Session s)
			throws  ProcessingFailure, NotDefined {
		MessageLog.traceEnter(this.getClass(), "basic_delete_MO");

		Coordinator c = null;
		String ldn = null;
		String errorDescription = null;
		
		try {
			if (s == null) {
				c = null;	    	    
			}
			else {
				SessionImpl sessionImpl = 
	         			(SessionImpl)CelloOrb.instance()
	         			.reference_to_servant(s);
	         		if (sessionImpl == null) {
	                                 errorDescription = "Invalid session object";
				 throw new ProcessingFailure(errorDescription);
	         		} 
	         		c = sessionImpl.getCoordinator();
			}

			// Done even when the coordinator is null.
			auditLogWriter.addResource(c);
			
         		ManagedObject parent_mo = 
			    MoRefMgr.lookup(mo_id);
         		if (parent_mo == null) {
			    MoNotFoundException ex = 					
				    new MoNotFoundException(MoRefMgr.moidpairToString(mo_id));
                   		// The not-found case is wrapped in ProcessingFailure rather than
                   		// NotDefined; the ProcessingFailure clause below marks the transaction
                   		// rollback-only and rethrows it.
                   		errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
				throw new ProcessingFailure(errorDescription);
           		}

			String typeDn = TypeDnExtractor.extractTypeDnFromLDN(
					parent_mo.getLocalDistinguishedName());
			// operation code 1: delete
    			if (!mibAccessControl.isAuthorizedInMib(typeDn, 1, null)) {
    				// Delete permission is checked only on the target's own type DN; the MOs
    				// selected beneath it are not checked separately here.
    				throw new NO_PERMISSION(
    						"Not allowed to delete MO of type " + parent_mo.getType(),
    						MINOR_CODE,
    						CompletionStatus.COMPLETED_NO);
    			}
         		
			ldn = parent_mo.getLocalDistinguishedName();
         		
         		// The selection starts at the target and applies the filter's type and constraint;
         		// a malformed constraint raises FilterSyntaxException, reported as
         		// ProcessingFailure after marking the transaction rollback-only.
         		MoIterator iter = MoRepository.instance().select(
				parent_mo, select_depth, c, scope.type, scope.constraint);

	 		// The iterator yields the target plus its selected descendants; deleteRecursive
	 		// removes them in the reverse of the order they were selected.
	 		deleteRecursive(ldn, iter, c);
	 		MessageLog.traceReturn(this.getClass(), "basic_delete_MO");
        	} catch (NO_PERMISSION ex) {
               		errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
    			MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_delete_MO: " + Util.stack2string(ex));
    			throw ex;
        	} catch (NoPermissionException ex) {
               		errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
    			rollbackTransaction(c);
    			MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_delete_MO: " + Util.stack2string(ex));
    			throw new org.omg.CORBA.NO_PERMISSION(ex.toString(),
    				MINOR_CODE, CompletionStatus.COMPLETED_NO);
        	} catch (FilterSyntaxException ex) {
               		errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
    			rollbackTransaction(c);
    			MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_delete_MO: " + Util.stack2string(ex));
    			throw new ProcessingFailure(ex.toString());
        	} catch (MoAccessException ex) {
               		errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
    			rollbackTransaction(c);
    			MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_delete_MO: " + Util.stack2string(ex));
    			throw new ProcessingFailure(ex.toString());
        	} catch (ProcessingFailure ex) {
               		// Unlike basic_create_MO, a ProcessingFailure raised inside the try is caught
               		// here, so the transaction is marked rollback-only before it is rethrown.
               		errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
    			rollbackTransaction(c);
    			MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_delete_MO: " + Util.stack2string(ex));
    			throw ex;
        	} catch (java.lang.RuntimeException ex) {
               		errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
    			rollbackTransaction(c);
		        MessageLog.traceError(BasicConfigImpl.class, "basic_delete_MO: ", ex);
    			throw new ProcessingFailure("InternalError: " + ex);
        	} catch (java.lang.Error err) {
               		errorDescription = err.toString() + exceptionHelper.stackToString(err.getStackTrace());
			rollbackTransaction(c);
    			MessageLog.traceError(BasicConfigImpl.class, "basic_delete_MO: ", err);
    			throw new ProcessingFailure("InternalError: " + err);
        	} finally {
          	    // put trace line to audit log  			
          	    auditLogWriter.addDeleteCmd(ldn, getUserName(), c, errorDescription);
                }
 		}

	/**
	 * Walks the iterator by recursion: each call takes one MO, recurses while more remain, and
	 * deletes its own MO on the way back. The last MO yielded is therefore deleted first and the
	 * first one last; for a selection A, B, C the deletes run C, B, A. The iterator must hold at
	 * least one MO, as the assertion checks, and recursion depth equals the number of selected
	 * MOs.
	 */
	private void deleteRecursive(String ldn, MoIterator iter, Coordinator c)
        	throws MoAccessException {
 		
		Assert.cppAssert(iter.hasMoreElements(), "deleteRecursive hasMoreElements");
         	ManagedObject mo = iter.nextMo();
         	if (iter.hasMoreElements()) {
            	    deleteRecursive(ldn, iter, c);
         	}

	 	// Only the MO named by ldn lets a failed delete propagate. For every other MO an
	 	// UndeletableMoException is traced and skipped, so the remaining deletions still run.
	 	if (ldn.equals(mo.getLocalDistinguishedName())) {
            	    mo.delete(c);
         	} else {
            	    try{
		    	mo.delete(c);
            	    } catch(UndeletableMoException e){
		        MessageLog.traceError(BasicConfigImpl.class, "deleteRecursive: ", e);
            	    }
		}
	}

	public IterRef basic_set_MO(MOidpair mo_id, MGRef mg, 
			    int select_depth, Filter scope, NameValue mo_info[],
			    Session s)
			throws  NotDefined, ProcessingFailure {
		MessageLog.traceEnter(this.getClass(), "basic_set_MO");

        	// This operation is refused on every call with a fixed ProcessingFailure that names
        	// basic_set_MO_attributes as the operation to use.
        	String errorDiscription = "The operation basic_set_mo is not supported. Please use basic_set_MO_attributes instead.";
        	ProcessingFailure exception = new ProcessingFailure(errorDiscription);

        	throw exception;
	}

	/**
	 * Returns no MOs directly: the first batch is always empty, and the whole selection is
	 * registered as an iterator whose IterRef the client drains with next_MO, next_MOs or all_MOs.
	 */
	public IterRef basic_get_MO_containment_short(MOidpair mo_id,
			    MGRef mg, int select_depth, Filter scope,
			    IntHolder nbr_of_mos, MORefSeqHolder mos, Session s)
			throws  NotDefined, ProcessingFailure {
		MessageLog.traceEnter(this.getClass(), "basic_get_MO_containment_short");

		try {
         		// The starting MO is looked up before the session is resolved, and without
         		// coordinator or session.
         		ManagedObject   parent_mo = MoRefMgr.lookup(mo_id);
         		if (parent_mo == null) {
			    throw new MoNotFoundException(MoRefMgr.moidpairToString(mo_id));
         		}
         		
			Coordinator c;
			if (s == null) {
			    c = null;	    	    
			} else {
				SessionImpl sessionImpl = 
                        		(SessionImpl)CelloOrb.instance()
                			.reference_to_servant(s);
                		if (sessionImpl == null) {
                		    throw new ProcessingFailure("Invalid session object");
                		} 
                		c = sessionImpl.getCoordinator();
			}
         		
         		MoIterator iter = MoRepository.instance().select(parent_mo, 
                    select_depth, c, scope.type, scope.constraint);
         		nbr_of_mos.value = 0; 
         		mos.value = new MORef[0];
	         	
         		// The registration id becomes the IterRef. The iterator stays in MoIteratorMgr
         		// until the next_* calls exhaust it or delete_Iter removes it.
         		int iterId = MoIteratorMgr.instance().register(iter);
 	        	IterRef iterRef = new IterRef(iterId);
 	        	
	        	MessageLog.traceReturn(this.getClass(), "basic_get_MO_containment_short");
        		return iterRef;
        	} catch (FilterSyntaxException ex) {
            		MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_get_MO_containment_short: " +
				Util.stack2string(ex));
            		throw new ProcessingFailure(ex.toString());
        	} catch (MoNotFoundException ex) {
            		MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_get_MO_containment_short: " +
				Util.stack2string(ex));
            		// A missing starting MO is the one failure reported here as NotDefined.
            		throw new NotDefined(ex.toString());
        	} catch (java.lang.RuntimeException ex) {
            		MessageLog.traceError(BasicConfigImpl.class, "basic_get_MO_containment_short: ", ex);
            		throw new ProcessingFailure("InternalError: " + ex);
        	} catch (java.lang.Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "basic_get_MO_containment_short: ", err);
            		throw new ProcessingFailure("InternalError: " + err);
        	}
	}

	/**
	 * Reads the named attributes of every selected MO up front through DynMoAccess. It then hands
	 * the resulting array to AttrIteratorMgr, whose AttrIterRef the attr_next_MO, attr_next_MOs
	 * and attr_all_MOs calls page through.
	 */
	public AttrIterRef basic_get_attr_MO_containment(MOidpair id, 
				       int depth, Filter scope, 
				       String attr_names[], Session s) 
			throws NotDefined, ProcessingFailure {
		MessageLog.traceEnter(this.getClass(), "basic_get_attr_MO_containment");
		
        	try {
             		ManagedObject   parent_mo = MoRefMgr.lookup(id);
             		if (parent_mo == null) {
			        throw new MoNotFoundException(MoRefMgr.moidpairToString(id));
             		}

			Coordinator c;
			if (s == null) {
			    c = null;	    	    
			} else {
 			    SessionImpl sessionImpl = 
                         		(SessionImpl)CelloOrb.instance()
                			.reference_to_servant(s);
                		if (sessionImpl == null) {
                		    throw new ProcessingFailure("Invalid session object");
                		} 
                		c = sessionImpl.getCoordinator();
			}

        		MoIterator iter = MoRepository.instance().select(parent_mo, 
                    	    depth, c, scope.type, scope.constraint);

         		MOAttrValue[] mo_avals = 
				theMoAccess.getAttributes(iter, attr_names, c);

			AttrIterRef ref = AttrIteratorMgr.createIter(mo_avals, attr_names);

	        	MessageLog.traceReturn(this.getClass(), "basic_get_attr_MO_containment");
        		return ref;
        	} catch (FilterSyntaxException ex) {
            		MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_get_attr_MO_containment: " +
				Util.stack2string(ex));
            		throw new ProcessingFailure(ex.toString());
        	} catch (MoAccessException ex) {
            		MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_get_attr_MO_containment: " +
				Util.stack2string(ex));
            		throw new ProcessingFailure(ex.toString());
        	} catch (java.lang.RuntimeException ex) {
            		MessageLog.traceError(BasicConfigImpl.class, "basic_get_attr_MO_containment: ", ex);
            		throw new ProcessingFailure("InternalError: " + ex);
        	} catch (java.lang.Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "basic_get_attr_MO_containment: ", err);
            		throw new ProcessingFailure("InternalError: " + err);
        	}
	}

	/**
	 * Returns one entry per call and reports whether more remain. Once the iterator is empty its
	 * entry is removed from AttrIteratorMgr, so the call that returns false also releases the ref.
	 */
	public boolean attr_next_MO(AttrIterRef iterator, 
				    AttrMORefHolder mo, 
				    Session s) 
			throws ProcessingFailure, NotDefined {
		try {
         		AttrIterator iter = AttrIteratorMgr.lookup(iterator);
			mo.value = iter.nextMo();

         		boolean hasMore = iter.hasMoreElements();
         		if (!hasMore) {
				AttrIteratorMgr.remove(iterator);
			}
         		return hasMore;
		} catch (java.lang.RuntimeException ex) {
			MessageLog.traceError(BasicConfigImpl.class, "attr_next_MO: ", ex);
			throw new ProcessingFailure("InternalError: " + ex);
		} catch (java.lang.Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "attr_next_MO: ", err);
			throw new ProcessingFailure("InternalError: " + err);
		}
	}

	/**
	 * Same contract as attr_next_MO, but fetches up to how_many entries per call, as decided by
	 * AttrIterator.nextMos.
	 */
	public boolean attr_next_MOs(AttrIterRef iterator, 
				     int how_many, 
				     AttrMORefSeqHolder mos, 
				     Session s) 
			throws NotDefined, ProcessingFailure {
		try {
         		AttrIterator iter = AttrIteratorMgr.lookup(iterator);
			mos.value = iter.nextMos(how_many);

         		boolean hasMore = iter.hasMoreElements();
         		if (!hasMore) {
				AttrIteratorMgr.remove(iterator);
			}
         		return hasMore;
		} catch (java.lang.RuntimeException ex) {
			MessageLog.traceError(BasicConfigImpl.class, "attr_next_MOs: ", ex);
			throw new ProcessingFailure("InternalError: " + ex);
		} catch (java.lang.Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "attr_next_MOs: ", err);
			throw new ProcessingFailure("InternalError: " + err);
		}
	}

	/**
	 * Fetches whatever allMos yields and releases the ref when nothing remains.
	 */
	public boolean attr_all_MOs(AttrIterRef iterator, 
				    AttrMORefSeqHolder mos, 
				    Session s) 
			throws  ProcessingFailure, NotDefined {
		try {
         		AttrIterator iter = AttrIteratorMgr.lookup(iterator);
			mos.value = iter.allMos();

         		boolean hasMore = iter.hasMoreElements();
         		if (!hasMore) {
				AttrIteratorMgr.remove(iterator);
			}
         		return hasMore;
		} catch (java.lang.RuntimeException ex) {
			MessageLog.traceError(BasicConfigImpl.class, "attr_all_MOs: ", ex);
			throw new ProcessingFailure("InternalError: " + ex);
		} catch (java.lang.Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "attr_all_MOs: ", err);
			throw new ProcessingFailure("InternalError: " + err);
		}
	}

	/**
	 * Lets a client release an attribute iterator it has not drained.
	 */
	public void attr_delete_Iter(AttrIterRef iterator, Session s) {
		AttrIteratorMgr.remove(iterator);
	}

	/**
	 * Reads named attributes of one MO and returns them as name-value pairs matched by position
	 * with attr_names.
	 */
	public void basic_get_MO_attributes(MOidpair id, 
				    String attr_names[], 
				    NameValueSeqHolder mo_info, 
				    Session s) 
    			throws NotDefined, SecurityViolation, ProcessingFailure {
        	MessageLog.traceEnter(this.getClass(), "basic_get_MO_attributes");

        	try {
			Coordinator c;
 			if (s == null) {
			    c = null;	    	    
			} else {
                 		SessionImpl sessionImpl = 
                     			(SessionImpl)CelloOrb.instance()
                			.reference_to_servant(s);
                 		if (sessionImpl == null) {
                		    throw new ProcessingFailure("Invalid session object");
                 		} 
                 		c = sessionImpl.getCoordinator();
 			}
     
 			// Unlike the containment queries, this lookup passes the coordinator and session.
 			ManagedObject mo = MoRefMgr.lookup(id, c, s);
 			if (mo == null) {
 				throw new MoNotFoundException(MoRefMgr.moidpairToString(id));
 			}
 		
			// Depth 0 with no coordinator selects just the MO itself, so the assertion below
			// expects exactly one result.
			MoIterator iter = MoRepository.instance().select(mo, 0, null);
         		MOAttrValue[] mo_avals = 
         			theMoAccess.getAttributes(iter, attr_names, c);
        	
         		Assert.cppAssert(mo_avals.length == 1);
         		
         		// Entry i pairs attr_names[i] with the i-th value read, so DynMoAccess must return
         		// one value per requested name in request order. Names a and b give the entries a
         		// with value 0 and b with value 1.
         		mo_info.value = new NameValue[mo_avals[0].attrValues.length];
         		for (int i=0; i<attr_names.length; i++) {
         			mo_info.value[i] =  new NameValue();
         			mo_info.value[i].name = attr_names[i];
         			mo_info.value[i].value = mo_avals[0].attrValues[i];
        		}	
         		MessageLog.traceReturn(this.getClass(), "basic_get_MO_attributes");
        	} catch (MoAccessException ex) {
            		MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_get_MO_attributes: " +
				Util.stack2string(ex));
            		throw new ProcessingFailure(ex.toString());
        	} catch (java.lang.RuntimeException ex) {
            		MessageLog.traceError(BasicConfigImpl.class, "basic_get_MO_attributes: ", ex);
            		throw new ProcessingFailure("InternalError: " + ex);
        	} catch (java.lang.Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "basic_get_MO_attributes: ", err);
            		throw new ProcessingFailure("InternalError: " + err);
        	}
	}

	/**
	 * Answers false only when the MO is not found; an invalid session or any other failure still
	 * surfaces as ProcessingFailure rather than false.
	 */
	public boolean basic_is_existing(MOidpair mo_id, Session s) throws ProcessingFailure {
		try {
			Coordinator c;
			if (s == null) {
			    c = null;	    	    
			} else {
	         		SessionImpl sessionImpl = 
                			(SessionImpl)CelloOrb.instance()
                			.reference_to_servant(s);
	         		if (sessionImpl == null) {
				    throw new ProcessingFailure("Invalid session object");
	         		} 
	         		c = sessionImpl.getCoordinator();
			}
			ManagedObject mo = MoRefMgr.lookup(mo_id, c, s);
	 		if (mo == null) {
				throw new MoNotFoundException(MoRefMgr.moidpairToString(mo_id));
	 		}
	 		return true;
		} catch (MoNotFoundException ex) {
        		MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_is_existing: " +
				Util.stack2string(ex));
	 		return false;
		} catch (java.lang.RuntimeException ex) {
			MessageLog.traceError(BasicConfigImpl.class, "basic_is_existing: ", ex);
			throw new ProcessingFailure("InternalError: " + ex);
		} catch (java.lang.Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "basic_is_existing: ", err);
			throw new ProcessingFailure("InternalError: " + err);
		}
	}

	/**
	 * Builds the description from the MO reference, its type, its LDN and full DN each split into
	 * name components, and the single MIB's name. The planning state is always UNPLANNED and the
	 * last field is always zero.
	 */
	public MOInfo basic_get_MO_info(MOidpair mo_id, Session s)
			throws NotDefined, ProcessingFailure {
		try {
			Coordinator c;
			if (s == null) {
			    c = null;	    	    
			} else {
         		SessionImpl sessionImpl = 
	         			(SessionImpl)CelloOrb.instance()
                			.reference_to_servant(s);
	         		if (sessionImpl == null) {
				        throw new ProcessingFailure("Invalid session object");
	         		} 
	         		
	         		c = sessionImpl.getCoordinator();
			}
     		    ManagedObject mo = MoRefMgr.lookup(mo_id, c, s);
		     if (mo == null) {
			        throw new MoNotFoundException(MoRefMgr.moidpairToString(mo_id));
		     }
			 Mib mib = MibMgr.instance().getMib();
	         MOInfo info = new MOInfo(
	                 MoRefMgr.createMoRef(mo),
					mo.getType(), 
					EasyNaming.str2name(mo.getLocalDistinguishedName()),
					EasyNaming.str2name(mo.getFullDistinguishedName()),					 	
                    PlanningStateType.PlanningStateType_UNPLANNED, 
                    mib.getMibName(),
                    0l);
         
	         return info;
		} catch (MoNotFoundException ex) {
        		MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_get_MO_info: " +
				Util.stack2string(ex));
        		throw new NotDefined(ex.toString());
		} catch (java.lang.RuntimeException ex) {
			MessageLog.traceError(BasicConfigImpl.class, "basic_get_MO_info: ", ex);
     		throw new ProcessingFailure("InternalError: " + ex);
		} catch (java.lang.Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "basic_get_MO_info: ", err);
      		throw new ProcessingFailure("InternalError: " + err);
		}
	}

	/**
	 * Distinguishes two not-found cases. A missing MO becomes NotDefined through the
	 * MoNotFoundException clause. A root MO with no parent throws NotDefined directly, which
	 * passes out untouched because no clause catches it.
	 */
	public MORef basic_get_MO_parent(MOidpair id, Session s) 
			throws NotDefined, ProcessingFailure {

  		try {
			Coordinator c;
			if (s == null) {
			    c = null;	    	    
			} else {
	          		SessionImpl sessionImpl = 
                 			(SessionImpl)CelloOrb.instance()
                			.reference_to_servant(s);
	          		if (sessionImpl == null) {
				        throw new ProcessingFailure("Invalid session object");
	          		} 

	          		c = sessionImpl.getCoordinator();
			}
          
       		    ManagedObject mo = MoRefMgr.lookup(id, c, s);
       		    if (mo == null) {
				    throw new MoNotFoundException(MoRefMgr.moidpairToString(id));
       		    }
       		    ManagedObject parent = mo.getParent();
       		    if (parent == null) {
			      throw new NotDefined("");
			   	}
       		    MORef parent_ref = MoRefMgr.createMoRef(parent);
       		    return parent_ref;
		} catch (MoNotFoundException ex) {
                	MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_get_MO_parent: " + 
				Util.stack2string(ex));
                	throw new NotDefined(ex.toString());
		} catch (java.lang.RuntimeException ex) {
			MessageLog.traceError(BasicConfigImpl.class, "basic_get_MO_parent: ", ex);
                	throw new ProcessingFailure("InternalError: " + ex);
		} catch (java.lang.Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "basic_get_MO_parent: ", err);
                	throw new ProcessingFailure("InternalError: " + err);
		}
	}

	/**
	 * Writes several attributes on one MO in the session's transaction. As in basic_create_MO, the
	 * inspector's masked values only feed the audit log, and setAttributes receives mo_info
	 * unchanged. Failures other than the access-check refusal mark the transaction rollback-only,
	 * and the finally block always logs the set command.
	 */
	public void basic_set_MO_attributes(MOidpair id, NameValue mo_info[], 
				    Session s) 
			throws NotDefined, ProcessingFailure {
		MessageLog.traceEnter(this.getClass(), "basic_set_MO_attributes");

		Coordinator c = null;
		AttrListImpl attrList = null;
		String mc = null;
		String errorDescription = null;
		
		
        	try {
			if (s == null) {
			    c = null;	    	    
			}
			else {
	         		SessionImpl sessionImpl = 
	         			(SessionImpl)CelloOrb.instance()
                			.reference_to_servant(s);
	         		if (sessionImpl == null) {
                		    errorDescription = "Invalid session object";
				    throw new ProcessingFailure(errorDescription);
	         		} 

	         		c = sessionImpl.getCoordinator();
			}

			auditLogWriter.addResource(c);

			ManagedObject mo = MoRefMgr.lookup(id, c, s);
     
			if (mo == null) {
                	        errorDescription = "Mo not found: " + id;
				throw new MoNotFoundException(MoRefMgr.moidpairToString(id));
			}

			// Recorded for the audit entry; it stays null when the lookup fails, so such failures
			// are logged without an MO name.
			mc = mo.getLocalDistinguishedName();
			
			String typeDn = TypeDnExtractor.extractTypeDnFromLDN(
					mo.getLocalDistinguishedName());
			// operation code 2: set attribute
			for (int i=0; i < mo_info.length; i++) {
				// Every name is authorized in array order before anything is written, so the first
				// refused name stops the whole call. An empty mo_info runs no check at all.
				if (!mibAccessControl.isAuthorizedInMib(typeDn, 2, mo_info[i].name)) {
					throw new NO_PERMISSION(
							"Not allowed to set attribute " + mo_info[i].name + 
							" on MO of type " + mo.getType(), MINOR_CODE, CompletionStatus.COMPLETED_NO);
				} 
			}
			
		 	Object[] objArray = null;
		 	
		 	attrList = new AttrListImpl(mo_info);
			
		 	//
		 	// Get the log content inspector for the MO type 'mo.type()'
	 		//
	 		LogContentInspector inspector = 
			    inspectorMgr.lookup(mo.getType());
	 		
	 		if (inspector != null) {
    		 		 objArray =  
    		 	     inspector.hideHazardousAttributeValues(attrList);
    		    
    		    if (objArray != null) {
    		    	
    		 		// At this point the hazardous attribute values have been found
    		 		// 
    		 		// Check that the log content inspector returned the same number
    		 		// as attributes as it got in input parameters
    		 		if (objArray.length == attrList.size()) { // The number of attributes
    		 			                                         // is not changed

    		 			NameValue[] newAttrValues = new NameValue[objArray.length];
    		 	
    		 			// Convert the attribute values to 'IDL' style
    		 			for (int i=0; i<newAttrValues.length; i++) {
    		 				newAttrValues[i] = new NameValue();
    		 				// As in creation, masked values are matched to names by position, so
    		 				// the inspector must keep input order.
    		 				newAttrValues[i].name = mo_info[i].name;
    		 				newAttrValues[i].value = AnyMapping.object2any(objArray[i]);
    		 			} 

    		 			// Store the new modified attributes.
    		 			attrList = new AttrListImpl(newAttrValues);
    		 		} else { // The number of attributes has changed
    		 			// Traced under DynMoAccess rather than this class; the unmasked list stays
    		 			// in attrList for the log.
    		 			MessageLog.traceError(DynMoAccess.class, 
    		 					"setAttributes: The log content inspector " +
    		 					"for MO type " + mo.getType() + " has not returned correct values. " +
    		 					"As a result the original attribute values are logged.");
    		 		}
    		 	}
	 		}
			// The original mo_info is written, not the masked attrList.
			theMoAccess.setAttributes(mo, mo_info, c);
        	} catch (NO_PERMISSION ex) {
               		errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
    			MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_set_MO_attributes: " +
    				Util.stack2string(ex));
    			throw ex;
        	} catch (MoAccessException ex) {
               		errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
    			rollbackTransaction(c);

    			MessageLog.trace(TRACE_GROUP, this.getClass(), "basic_set_MO_attributes: " +
				Util.stack2string(ex));
    			throw new ProcessingFailure(ex.toString());
        	} catch (java.lang.RuntimeException ex) {
               		errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
    			rollbackTransaction(c);
    			
    			MessageLog.traceError(BasicConfigImpl.class, "basic_set_MO_attributes: ", ex);
    			throw new ProcessingFailure("InternalError: " + ex);
        	} catch (java.lang.Error err) {
               		errorDescription = err.toString() + exceptionHelper.stackToString(err.getStackTrace());
			rollbackTransaction(c);
    			
    			MessageLog.traceError(BasicConfigImpl.class, "basic_set_MO_attributes: ", err);
    			throw new ProcessingFailure("InternalError: " + err);
        	} finally {
          	    // put trace line to audit log
          	    auditLogWriter.addSetCmd(mc, attrList, 
          	                             getUserName(),
          	                             c, errorDescription);
                }  			

		// Reached only on success, because every failure path above leaves by throwing once the
		// finally block has run.
		MessageLog.traceReturn(this.getClass(), "basic_set_MO_attributes");
	}

	/**
	 * Invokes the named action on one MO. Parameters are converted from Any to Java objects only
	 * for logging: the inspector works on a copy, so objArray is not altered, and invokeAction
	 * receives the original Any values. None of the failure paths here marks the transaction
	 * rollback-only. The finally block logs the name, the possibly masked parameters, the MO, the
	 * result (null on failure) and the error text.
	 */
	public Any action(MOidpair id, String name, NameValueSeqHolder params,
		    Session s) 
			throws NotDefined, NotAccepted, ProcessingFailure {
		MessageLog.traceEnter(this.getClass(), "action: name = " + name);
		Coordinator c = null;
		Object[] attrValues = null;
		Any ret = null;
		String mc = null;
                String errorDescription = null;

		try {
			if (s == null) {
			    c = null;	    	    
			}
			else {
	         		SessionImpl sessionImpl = 
	         			(SessionImpl)CelloOrb.instance()
	         			.reference_to_servant(s);
	         		if (sessionImpl == null) {
	                    errorDescription = "Invalid session object";
				throw new ProcessingFailure(errorDescription);
	         		} 

	         		c = sessionImpl.getCoordinator();
			}
			
			auditLogWriter.addResource(c);

			ManagedObject mo = MoRefMgr.lookup(id, c, s);
			if (mo == null) {
				throw new MoNotFoundException(MoRefMgr.moidpairToString(id));
			}
			
			mc = mo.getLocalDistinguishedName();
			
			String typeDn = TypeDnExtractor.extractTypeDnFromLDN(
					mo.getLocalDistinguishedName());
			// operation code 3: action
			if (!mibAccessControl.isAuthorizedInMib(typeDn, 3, name)) {
				throw new NO_PERMISSION(
						"Not allowed to perform action " + name +
						" on MO of type " + mo.getType(), MINOR_CODE, CompletionStatus.COMPLETED_NO);
			} 

			NameValue[] values = params.value;
	   		// One Java object per parameter, in the order of params.value; an empty parameter list
	   		// gives an empty array.
	   		Object[]    objArray = new Object[(int)values.length];
	   		
			// The method has parameters
			// Extract them from 'IDL' style to 'java' style	
	   		for (int i=0; i<values.length; i++) {
	   			objArray[i] = AnyMapping.any2object(values[i].value);
			}
		 	
		 	attrValues = objArray;
				 	
		 	// Get the log content inspector for the MO type 'mo.type()'
		 	LogContentInspector inspector = inspectorMgr.lookup(mo.getType());
		 	
		 	if (inspector != null) {

		 		// Copy the parameter values, since hideHazardousActionParameters()
		 		// may modify the parameter values passed to it.
		 		Object[] copyOfAttrValues = new Object[objArray.length];
		 		System.arraycopy(objArray, 0, copyOfAttrValues, 0, objArray.length);

		 		// Let the log content inspector hide hazardous values in the copy
		 		Object[] newObjArray = null;

		 		newObjArray = inspector.hideHazardousActionParameters(name,copyOfAttrValues);

		 		// A null result leaves attrValues as the unmasked converted parameters.
		 		if (newObjArray != null) { // New attribute values has been determined

		 			// At this point the hazardous action parameters have been found
		 			// 
		 			// Check that the log content inspector returned the same number
		 			// of parameter as for the action
		 			if (newObjArray.length == objArray.length) { 
		 				// Masked values are used for the log only when the count matches; for a
		 				// two-parameter action, a three-element result is rejected and traced.
		 				attrValues = newObjArray;
		 			} else {
		 				// The number of parameters has changed
		 				MessageLog.traceError(DynMoAccess.class, 
		 						"invokeAction: The log content inspector " +
		 						"for MO type " + mo.getType() + " has not returned correct parameters. " +
		 						"As a result the original attribute values are logged.");
		 			}
		 		}
		 	}
			
			// The action runs with the original Any parameters, and its return value is kept in
			// ret for the audit entry.
			ret = theMoAccess.invokeAction(mo, name, values, c);

			MessageLog.traceReturn(this.getClass(), "action");
			return ret;

		} catch (NO_PERMISSION ex) {
                        errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
			MessageLog.trace(TRACE_GROUP, this.getClass(), "action: " + Util.stack2string(ex));
			throw ex;
		} catch (NoPermissionException ex) {
                        errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
			MessageLog.trace(TRACE_GROUP, this.getClass(), "action: " + Util.stack2string(ex));
			throw new org.omg.CORBA.NO_PERMISSION(ex.toString(), MINOR_CODE, CompletionStatus.COMPLETED_NO);
		} catch (MoNotFoundException ex) {
                        errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
			MessageLog.trace(TRACE_GROUP, this.getClass(), "action: " + Util.stack2string(ex));
			throw new NotDefined(ex.toString());
		} catch (MoAccessException ex) {
                        errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
			MessageLog.trace(TRACE_GROUP, this.getClass(), "action: " + Util.stack2string(ex));
			throw new ProcessingFailure(ex.toString());
		} catch (java.lang.RuntimeException ex) {
                        errorDescription = ex.toString() + exceptionHelper.stackToString(ex.getStackTrace());
			MessageLog.traceError(BasicConfigImpl.class, "action: ", ex);
			throw new ProcessingFailure("InternalError: " + ex);
		} catch (java.lang.Error err) {
                        errorDescription = err.toString() + exceptionHelper.stackToString(err.getStackTrace());
			MessageLog.traceError(BasicConfigImpl.class, "action: ", err);
			throw new ProcessingFailure("InternalError: " + err);
		} finally {
                	auditLogWriter.addActionCmd(name, attrValues,
                			mc, getUserName(), 
                                        ret, c, errorDescription);
		}
	}

	/**
	 * Returns one MO reference and whether more remain. An unknown id, or a null next MO, gives
	 * NotDefined. The iterator is deregistered as soon as it is exhausted, before the reference is
	 * built, so the call that returns false also releases the id.
	 */
	public boolean next_MO(IterRef ref, MORefHolder mo, Session s)
			throws NotDefined, ProcessingFailure {
		try {
			// Ids come from the registration made in basic_get_MO_containment_short.
			MoIterator iter = MoIteratorMgr.instance().lookup(ref.id);
			if (iter == null) {
				throw new NotDefined("");
	    }

			ManagedObject m = iter.nextMo();
			if (m == null) {
				throw new NotDefined("");
			}
	    	
			if (!iter.hasMoreElements()) {
				MoIteratorMgr.instance().deregister(ref.id);
	    	}

			mo.value = MoRefMgr.createMoRef(m);
			return iter.hasMoreElements();	    	
		} catch (NotDefined ex) {
        		MessageLog.trace(TRACE_GROUP, this.getClass(), "next_MO: " +
				Util.stack2string(ex));
			throw ex;
		} catch (java.lang.RuntimeException ex) {
			MessageLog.traceError(BasicConfigImpl.class, "next_MO: ", ex);
			throw new ProcessingFailure("InternalError" + ex);
		} catch (java.lang.Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "next_MO: ", err);
			throw new ProcessingFailure("InternalError: " + err);
		}
	}

	public boolean next_MOs(IterRef ref, int how_many, MORefSeqHolder mos, 
			    Session s) 
			throws NotDefined, ProcessingFailure {
		try {
			MoIterator iter = MoIteratorMgr.instance().lookup(ref.id);
			if (iter == null) {
				throw new NotDefined("");
			}
			
	         	// Collects at most how_many references and stops early when the iterator runs out;
	         	// a zero or negative how_many returns an empty array. With five MOs left and
	         	// how_many 3, three come back with true, and the next call returns two with false.
	         	LinkedList	l= new LinkedList();
        	 	for (int i=0; i < how_many; i++) {
        	 		if (!iter.hasMoreElements()) {
        	 			break;
				}	
	         		l.add(MoRefMgr.createMoRef(iter.nextMo()));
			}

	         	// The collected references are copied into a typed MORef array for the holder.
	         	Object[] objs = l.toArray();
	         	mos.value = new MORef[objs.length];
	         	for (int i=0; i<objs.length; i++) {
				mos.value[i] = (MORef)objs[i];
			}

		 	// Exhausted iterators are deregistered here, so the id is released by the call that
		 	// returns false.
		 	if (!iter.hasMoreElements()) {
				MoIteratorMgr.instance().deregister(ref.id);
	    	}

                return iter.hasMoreElements();	    
		} catch (java.lang.RuntimeException ex) {
			MessageLog.traceError(BasicConfigImpl.class, "next_MOs: ", ex);
			throw new ProcessingFailure("InternalError" + ex);			
		} catch (java.lang.Error err) {
			MessageLog.traceError(BasicConfigImpl.class, "next_MOs: ", err);
			throw new ProcessingFailure("InternalError: " + err);
		}
	}

	public boolean all_MOs(IterRef ref, MORefSeqHolder mos, Session s)
			throws NotDefined, ProcessingFailure {
		// Not unbounded: each call returns at most 1000 references, and the boolean tells the
		// client whether to call again.
		return next_MOs(ref, 1000, mos, s);
	}

	public void delete_Iter(IterRef ref, Session s) throws ProcessingFailure {
		// Releases an iterator the client stops draining early.
		MoIteratorMgr.instance().deregister(ref.id);
	}

	public short[] get_QoS(Session s) {
		// Reports the same list as supported_QoS.
		return supported_QoS(s);
	}

	/**
	 * Always reports a single supported QoS value of zero, whatever the session.
	 */
	public short[] supported_QoS(Session s) {
		short[] qos = new short[1];
		qos[0] = 0;
		return qos;
	}
	
	/*
	 * Returns PrincipalName for utilization in the log file.
	 */ 
	private String getUserName() {
		
		// Fallback used when no security context is set.
		String userName = "Unknown";
		
		if (current != null) {
		    // check if it is a delegation
            String aic = current.getAIC();
            // Without an AIC the acting principal's unique ID is used alone; otherwise the entry
            // reads "<id> Delegated by <aic>", for example "u1 Delegated by a2".
            if (aic == null) {	
        		userName = current.getUniqueID(current.getActingPrincipal());        	
            } else {	           	
        		userName = current.getUniqueID(current.getActingPrincipal()) + " Delegated by " + aic;        	    	
            }            

        	
        }
		
		return userName;
	}
	
	/**
	 * Fetches every collaborator the operations use; the two static fields are overwritten by each
	 * new instance.
	 */
	protected BasicConfigImpl() {
		theMoAccess = DynMoAccess.instance();
		auditLogWriter = AuditLogWriter.instance();
		exceptionHelper = new ExceptionHelper(); 
		
		inspectorMgr = InspectorMgr.instance();
		mibAccessControl = (MibAccessControl) ServiceLocatorFacade.getRepository()
			.getService(MibAccessControl.class);
		// If the service locator yields no MibAccessControl, only an info message is logged and
		// construction still completes.
		if (mibAccessControl == null) {
			MessageLog.info(BasicConfigImpl.class, "Could not get reference to MibAccessControl");
		}
	}

	/**
	 * Marks the coordinator rollback-only rather than rolling back at once. A null coordinator, as
	 * with no session, does nothing, and an already inactive transaction is ignored.
	 */
	private void rollbackTransaction(Coordinator c) {
        if (c != null) {
            try {
                c.rollbackOnly();
            } catch (InactiveTransactionException e) {
        	// transaction no longer active, ignore exception
            }
        }
	}
}
