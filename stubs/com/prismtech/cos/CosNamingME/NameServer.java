// Stand-in for PrismTech's com.prismtech.cos.CosNamingME.NameServer: starts the naming service inside the
// given ORB. The root context is JacORB's org.jacorb.naming.NamingContextImpl, activated with object id
// "_root" in the persistent, user-id POA "NameServer-POA" (the key CelloOrb maps NameService to).
package com.prismtech.cos.CosNamingME;

import org.jacorb.naming.NamingContextImpl;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

public final class NameServer
{
   private NameServer()
   {
   }

   /** Activates a root naming context in the ORB and returns its reference. */
   public static org.omg.CORBA.Object init(ORB orb) throws InvalidName, AdapterAlreadyExists, InvalidPolicy,
         WrongPolicy, ServantAlreadyActive, ObjectAlreadyActive, ObjectNotActive, AdapterInactive
   {
      return start(orb, "NameServer-POA");
   }

   static org.omg.CORBA.Object start(ORB orb, String poaName) throws InvalidName, AdapterAlreadyExists,
         InvalidPolicy, WrongPolicy, ServantAlreadyActive, ObjectAlreadyActive, ObjectNotActive, AdapterInactive
   {
      POA rootPoa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
      Policy[] policies = {rootPoa.create_lifespan_policy(LifespanPolicyValue.PERSISTENT),
            rootPoa.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID)};
      POA poa = rootPoa.create_POA(poaName, rootPoa.the_POAManager(), policies);
      NamingContextImpl root = new NamingContextImpl();
      root.configure(((org.jacorb.orb.ORB) orb).getConfiguration());
      NamingContextImpl.init(orb, rootPoa);
      byte[] id = "_root".getBytes();
      poa.activate_object_with_id(id, root);
      poa.the_POAManager().activate();
      return poa.id_to_reference(id);
   }
}
