/*
 * Supplies a default body for every operation of the CORBA servant skeleton
 * ConfigurationExtendedPOA, so a concrete servant subclass only overrides the operations it
 * supports. Each default throws either UnsupportedQoS with an empty short array or
 * ProcessingFailure carrying a short text. get_QoS is the only method that returns normally, and
 * it gives an empty array. A client calling an operation that no subclass overrides therefore gets
 * a CORBA user exception back instead of a result.
 */
package se.elnolia.cello.configirpimpl;

import BasicConfig.AlreadyDefined;
import BasicConfig.AttrIterRef;
import BasicConfig.ExtIterRef;
import BasicConfig.ExtMORefHolder;
import BasicConfig.ExtMORefSeqHolder;
import BasicConfig.Filter;
import BasicConfig.IterRef;
import BasicConfig.MGInfo;
import BasicConfig.MGRef;
import BasicConfig.MIBRef;
import BasicConfig.MOAssociation;
import BasicConfig.MORef;
import BasicConfig.MORefSeqHolder;
import BasicConfig.MOidpair;
import BasicConfig.ManagedObject;
import BasicConfig.NameValue;
import BasicConfig.NotAccepted;
import BasicConfig.NotDefined;
import BasicConfig.ProcessingFailure;
import BasicConfig.SecurityViolation;
import BasicConfig.Session;
import BasicConfig.UnsupportedQoS;

import MisaLor.ConfigurationExtendedPOA;

import CosNaming.NameComponent;

import org.omg.CORBA.IntHolder;

/**
  * A dummy implementation of the BasicConfig interface with methods that do nothing
  * or throw an exception
  */

public abstract class BasicConfigAdapter extends MisaLor.ConfigurationExtendedPOA {

  /**
   * MIB creation is refused as a quality-of-service matter; the empty short array lists no QoS
   * values.
   */
  public MIBRef create_MIB(String p, String q, String r, Session ses) 
    throws UnsupportedQoS {
        throw new UnsupportedQoS(new short[0]);
  }

  /**
   * This variant also takes associations and throws ProcessingFailure with "NotImplemented". The
   * overload below, which has no associations, uses "NotSupported", so callers can tell the two
   * apart by the message.
   */
  public MORef basic_create_root_MO(String p, String q,
NameValue[] nv,
MOAssociation[] ma,
MIBRef mr, Session s)
    throws ProcessingFailure, SecurityViolation, NotDefined, AlreadyDefined 
   {
    throw new ProcessingFailure("NotImplemented");
  }

  /**
   * Deleting a MIB is refused the same way as creating one, with an empty UnsupportedQoS.
   */
  public void delete_MIB(MIBRef p, Session ses) throws UnsupportedQoS {
    throw new UnsupportedQoS(new short[0]);
  }
  /**
   * Same name as above but without the MOAssociation array. Java picks the overload by argument
   * list, so a subclass that overrides one still inherits this throwing body for the other.
   */
  public MORef basic_create_root_MO(String p, String q,
NameValue[] nv,
MIBRef mr, Session s)
    throws ProcessingFailure, SecurityViolation, NotDefined, AlreadyDefined 
   {
    throw new ProcessingFailure("NotSupported");
  }

  /**
   * Reports UnsupportedQoS, even though the signature also allows NotDefined, NotAccepted and the
   * other exceptions.
   */
  public void set_MIM_version(MIBRef mib, String p, Session s)
    throws UnsupportedQoS, NotDefined, NotAccepted, SecurityViolation, ProcessingFailure {
    throw new UnsupportedQoS(new short[0]);
  }

    /** Managed Group administration */
  public MGRef create_MG(String p, MORef[] mo, Filter f, int i, Session s) throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure 
  {
    // Every managed-group operation from here through remove_MO_from_MG answers with
    // UnsupportedQoS rather than ProcessingFailure, so a client can treat groups as unavailable as
    // a whole.
    throw new UnsupportedQoS(new short[0]);
  }

  public void delete_MG(MGRef mg, Session s) throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure
  {
    throw new UnsupportedQoS(new short[0]);
  }

  public MGRef [] get_MGs(Session s) throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure 
  {
    throw new UnsupportedQoS(new short[0]);
  }
  
  public MGRef get_MG(int uniq, Session s)  throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure
  {
    throw new UnsupportedQoS(new short[0]);
  }

  /**
   * The actual_number and mor holders are never written, because the exception is thrown first.
   */
  public IterRef get_MG_contents_short(MGRef mg,
                                 org.omg.CORBA.IntHolder actual_number,
                                 MORefSeqHolder mor,
                                 Session s) throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure
  {
    throw new UnsupportedQoS(new short[0]);
  }

  public ExtIterRef get_MG_contents_full(MGRef mg,
                                 org.omg.CORBA.IntHolder actual_number,
                                 ExtMORefSeqHolder mor,
                                 Session s) throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure
  {
    throw new UnsupportedQoS(new short[0]);
  }

  public void add_MO_to_MG(MGRef mg, MORef[] morl, Filter fil, int i, Session s)
    throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure {
    throw new UnsupportedQoS(new short[0]);
  }

  public MGInfo get_MG_info(MGRef mg, Session s)
    throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure {
    throw new UnsupportedQoS(new short[0]);
  }

  public void remove_MO_from_MG(MGRef mg, MORef[] morl, Session s)
    throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure {
    throw new UnsupportedQoS(new short[0]);
  }

  /**
   * Creating an association is reported as ProcessingFailure, while deleting one just below is
   * reported as UnsupportedQoS.
   */
  public void basic_create_association(MOidpair o, MOAssociation[] ma, Session ses) 
    throws ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  public void basic_delete_association(MOidpair o, MOAssociation[] ms, Session ses) 
    throws UnsupportedQoS {
    throw new UnsupportedQoS(new short[0]);
  }

  /**
   * The association, containment and acquaintance queries below all throw ProcessingFailure before
   * touching their IntHolder or sequence holder, so out parameters stay as the caller passed them.
   */
  public IterRef basic_get_MO_association_short(MOidpair mr,
                                          String ass_name,
                                          MGRef mg,
                                          int i,
                                          Filter fil,
                                          org.omg.CORBA.IntHolder ih,
                                          MORefSeqHolder ix,
                                          Session s) 
    throws NotDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

   /**
    * One of three delete_hopper overloads, told apart by their argument lists; overriding one
    * leaves the other two still throwing.
    */
   public void delete_hopper(MOidpair o,
				     MOidpair o2, Session  s)
			   throws ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
   }

  public ExtIterRef basic_get_MO_association_full(MOidpair mr,
                                          String ass_name,
                                          MGRef mg,
                                          int i,
                                          Filter fil,
                                          org.omg.CORBA.IntHolder ih,
                                          ExtMORefSeqHolder ix,
                                          Session s) 
    throws NotDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  public AttrIterRef basic_get_attr_MO_association(MOidpair mr,
						   String ass_name,
						   int i,
						   Filter fil,
						   String[] atr,
						   Session s)
		throws NotDefined, NotAccepted, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  public ExtIterRef basic_get_MO_containment_full(MOidpair mr,
                                          MGRef mg,
                                          int i,
                                          Filter fil,
                                          org.omg.CORBA.IntHolder ih,
                                          ExtMORefSeqHolder ix,
                                          Session s) 
    throws NotDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

 /**
  * The containment attribute query returns AttrIterRef, matching the association attribute query
  * above.
  */
 public AttrIterRef basic_get_attr_MO_containment(MOidpair mr,
						   int i,
						   Filter fil,
						   String[]  attr,
						   Session s)
		throws NotDefined, NotAccepted, SecurityViolation, ProcessingFailure{
    throw new ProcessingFailure("NotImplemented");
 }


  public IterRef basic_get_MO_acquaintance_short(MOidpair mr,
                                          String ass_name,
                                          MGRef mg,
                                          int i,
                                          Filter fil,
                                          org.omg.CORBA.IntHolder ih,
                                          MORefSeqHolder ix,
                                          Session s) 
    throws NotDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }
  /**
   * Two methods differ only in the spelling of acquaintance, and both throw the same
   * ProcessingFailure. A subclass that overrides one still gets this exception from the other.
   */
  public ExtIterRef basic_get_MO_aquaintance_full(MOidpair mr,
                                          String ass_name,
                                          MGRef mg,
                                          int i,
                                          Filter fil,
                                          org.omg.CORBA.IntHolder ih,
                                          ExtMORefSeqHolder ix,
                                          Session s) 
    throws NotDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }
  public ExtIterRef basic_get_MO_acquaintance_full(MOidpair mr,
                                          String ass_name,
                                          MGRef mg,
                                          int i,
                                          Filter fil,
                                          org.omg.CORBA.IntHolder ih,
                                          ExtMORefSeqHolder ix,
                                          Session s) 
    throws NotDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  /**
   * Unlike the association and containment attribute queries, which declare AttrIterRef, this one
   * declares ExtIterRef as its result type.
   */
  public ExtIterRef basic_get_attr_MO_acquaintance(MOidpair mr,
						   String ass_name,
						   int i,
						   Filter fil,
						   String[] atr,
						   Session s)
		throws NotDefined, NotAccepted, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }
  

  /**
   * Hopper creation and deletion with a Session report ProcessingFailure, whereas the session-less
   * create_hopper and delete_hopper at the end report UnsupportedQoS.
   */
  public void create_hopper(MOidpair o, NameComponent[] nc, String e, Session s) 
    throws UnsupportedQoS, AlreadyDefined, NotAccepted, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  /**
   * This overload takes one MOidpair and a Session, which separates it from the two overloads that
   * take a pair of MOidpair values.
   */
  public void delete_hopper(MOidpair mr, Session s) 
    throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }
  public void create_acquaintance_hopper(MOidpair mr,
                                          NameComponent[] name,
                                          String ass_name,
                                          String nc_name,
                                          Session s)
    throws UnsupportedQoS, AlreadyDefined, NotAccepted, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }


  public void delete_acquaintance_hopper(MOidpair mr, Session s)
    throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  /**
   * Creating and deleting an acquaintance, like the lock operations after them, each throw
   * ProcessingFailure with "NotImplemented".
   */
  public void basic_create_acquaintance(MOidpair mr1,
                                    MOidpair mr2,
                                    String ass_name,
       		                    Session s) 
    throws UnsupportedQoS, NotDefined, AlreadyDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  public void basic_delete_acquaintance(MOidpair mr1,
                                    MOidpair mr2,
                                    String ass_name,
                                    Session s)
    throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  public void basic_lock_MO(MOidpair mo, MGRef mg, Session s) 
    throws UnsupportedQoS, NotDefined, AlreadyDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  public void basic_unlock_MO(MOidpair mo, MGRef mg, Session s) 
    throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  /**
   * The class keeps no lock state, so this throws instead of answering false.
   */
  public boolean basic_is_locked_MO(MOidpair mo, MGRef mg, Session s)
    throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  /**
   * The association-hopper pair declares only ProcessingFailure, a narrower throws clause than the
   * acquaintance-hopper pair above.
   */
  public void create_association_hopper(MOidpair mr,
                                          NameComponent[] name,
                                          String ass_name,
                                          String cpp_name,
                                          String other_name,
       		                    Session s) 
    throws ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  public void delete_association_hopper(MOidpair mr1,
                                    MOidpair mr2,
                                    String cpp_name,
                                    String other_name,
                                    Session s) 
    throws ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  /**
   * Throws before reading its argument, so a null pair, or a null or empty array for convert_MOs
   * below, gives the same ProcessingFailure.
   */
  public ManagedObject convert_MO(MOidpair mr)
    throws UnsupportedQoS, NotDefined, NotAccepted, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  public ManagedObject[] convert_MOs(MOidpair[] mrs)
    throws UnsupportedQoS, NotDefined, NotAccepted, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  /** Iterator handling */
  public boolean ext_next_MO(ExtIterRef ref, ExtMORefHolder holder, Session s) throws NotDefined, SecurityViolation, ProcessingFailure {
    // Unlike attribute iterators, which AttrIteratorMgr keeps, extended iterators have no store in
    // this class. Next, batch, all and delete each fail with ProcessingFailure and leave the
    // holder untouched.
    throw new ProcessingFailure("NotImplemented");
  }

  public boolean ext_next_MOs(ExtIterRef iter, int how_many, ExtMORefSeqHolder holder, Session s) throws NotDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  public boolean ext_all_MOs(ExtIterRef iter, ExtMORefSeqHolder holder, Session s) throws NotDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  public void ext_delete_Iter(ExtIterRef iter, Session s) throws NotDefined, SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  
  /** QoS handling */
  public short[] get_QoS(Session s) {
   // The only default here that returns normally; it reports no QoS values.
   return new short[0];
  }

  /**
   * Reading QoS succeeds but changing it throws ProcessingFailure, so the empty set from get_QoS
   * cannot be altered through this class.
   */
  public short[] set_QoS(short[] qosVal, Session s) throws SecurityViolation, ProcessingFailure {
    throw new ProcessingFailure("NotImplemented");
  }

  /**
   * These session-less overloads of create_hopper and delete_hopper, and the SoftLink pair after
   * them, throw UnsupportedQoS with an empty array.
   */
  public void create_hopper(MOidpair p, MOidpair k)
    throws UnsupportedQoS, AlreadyDefined, NotAccepted, SecurityViolation, ProcessingFailure {
    throw new UnsupportedQoS(new short[0]);
  }

  public void delete_hopper(MOidpair p, MOidpair k)
    throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure {
    throw new UnsupportedQoS(new short[0]);
  }

  /**
   * SoftLink creation and deletion take the same pair of MOidpair arguments as the hopper
   * overloads above and fail the same way.
   */
  public void create_SoftLink(MOidpair p, MOidpair k)
    throws UnsupportedQoS, AlreadyDefined, NotAccepted, SecurityViolation, ProcessingFailure {
    throw new UnsupportedQoS(new short[0]);
  }

  public void delete_SoftLink(MOidpair p, MOidpair k)
    throws UnsupportedQoS, NotDefined, SecurityViolation, ProcessingFailure {
    throw new UnsupportedQoS(new short[0]);
  }

}
