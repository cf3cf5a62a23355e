/*
 * Rewrites the host, and the port when a nonzero one is given, in every IIOP profile of a
 * stringified object reference. Each profile is decoded from its encapsulation, changed, and
 * written back into the same parsed IOR, which is then turned into a string again.
 */
package se.elnolia.cello.support.corba;

import org.jacorb.orb.CDRInputStream;
import org.jacorb.orb.CDROutputStream;
import org.jacorb.orb.ORB;
import org.jacorb.orb.ParsedIOR;

public class IORUpdater {

	public static String updateIor(String partialIOR, ORB orb, String host, int port) {
		
		final ParsedIOR pior = new ParsedIOR(orb,partialIOR);
		final org.omg.IOP.IOR ior = pior.getIOR();
		
		// Ports above 32767 are stored as their 16-bit two's complement, so 40000 becomes 40000 -
		// 65536 = -25536. A port of 0 leaves each profile's port unchanged.
		short p = 0;
		if (port > Short.MAX_VALUE) {
			p = (short) (port - 65536);
		} else {
			p = (short) port;
		}
		
		org.omg.IOP.TaggedProfile[] profiles = ior.profiles;
		
		for( int i = 0; i < profiles.length; i++ ) {
			if( profiles[i].tag == org.omg.IOP.TAG_INTERNET_IOP.value ) {
				
				final CDROutputStream out = new CDROutputStream();
				out.beginEncapsulatedArray();
		
				final CDRInputStream in1b0 = new CDRInputStream( orb, profiles[i].profile_data);
				in1b0.openEncapsulatedArray();
				
				org.omg.IIOP.ProfileBody_1_0 pb_10 = org.omg.IIOP.ProfileBody_1_0Helper.read(in1b0);
				in1b0.close();
				
				// The 1.0 body is read first only to learn the IIOP version. A minor version above
				// 0 is read again as 1.1 from a fresh stream, so its tagged components are written
				// back.
				if( pb_10.iiop_version.minor > 0 ) {
					
					CDRInputStream in1b = new CDRInputStream( orb, profiles[i].profile_data);
					in1b.openEncapsulatedArray();
					
					org.omg.IIOP.ProfileBody_1_1 pb_11 = org.omg.IIOP.ProfileBody_1_1Helper.read(in1b);
					in1b.close();
					
					pb_11.host = host;
					if ( p != 0 ) { pb_11.port = p; }
					
					org.omg.IIOP.ProfileBody_1_1Helper.write(out,pb_11);
		
				} else {
					
					pb_10.host = host;
					if ( p != 0 ) { pb_10.port = p; }
					
					org.omg.IIOP.ProfileBody_1_0Helper.write(out,pb_10);
		
				}
				profiles[i].profile_data = out.getBufferCopy();
				out.close();
			}
		}
		
		ParsedIOR updatedIOR = new ParsedIOR(orb,ior);
		
		return updatedIOR.getIORString();
	}

}
