// Stand-in for PrismTech's com.prismtech.cos.CosNamingME.NameServerIpv6: a second root naming context in
// the same ORB, for the references rewritten to the node's IPv6 address (POA "NameServerIpv6-POA").
package com.prismtech.cos.CosNamingME;

import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

public final class NameServerIpv6
{
   private NameServerIpv6()
   {
   }

   public static NamingContext startNameServer(ORB orb) throws InvalidName, AdapterAlreadyExists, InvalidPolicy,
         WrongPolicy, ServantAlreadyActive, ObjectAlreadyActive, ObjectNotActive, AdapterInactive
   {
      return NamingContextHelper.narrow(NameServer.start(orb, "NameServerIpv6-POA"));
   }
}
