package se.elnolia.cello.configirpimpl;

import CosNaming.NameComponent;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  Name converter between "Distinguished Name" and CORBA Name.
 *
 * <p>
 * the "Distinguished Name" a full path like this, you can also see the default Mib parts of it:
 * <code>
 * <br>Attachment=cello1,Subrack=cello1,Slot=6,DeviceGroup=1,RackMgr=1,ManagedElement=cello1,_mibRoot=0
 * </code>
 * <p>
 * This path are transformed to a CORBA name by separating each RDN (Relative
 * Distinguished Name) and giving each a kind field value "".
 *
 */
public class EasyNaming {

    /** The RDN separator */
    final static String RDN_SEPARATOR = ",";

    /** No instances of this class */
    private EasyNaming() {
    }

    /** Convert a Distinguished Name to a corbaname */
    public static NameComponent[] str2name(String src) {
        Vector v = new Vector();
        // StringTokenizer skips empty tokens, so "A=1,,B=2" yields two components and "" yields an
        // empty array.
        StringTokenizer tok = new StringTokenizer(src, RDN_SEPARATOR);

        while (tok.hasMoreTokens()) {
            String rdn = tok.nextToken();
            // The kind field is always empty; only the RDN text is carried.
            v.addElement(new NameComponent(rdn, ""));
        }
        v.trimToSize();
        NameComponent[] dst = new NameComponent[v.size()];
        for (int n = 0; n < v.size(); n++) {
            dst[n] = (NameComponent) v.elementAt(n);
        }
        return dst;
    }

    /** Convert a corbaname to a Distinguished Name */
    public static String name2str(NameComponent[] src) {
        StringBuffer dst = new StringBuffer("");

        // n is advanced inside the body so the separator goes only between ids; for example {A=1,
        // B=2} gives "A=1,B=2". Kind fields are ignored.
        for (int n = 0; n < src.length; ) {
            dst.append(src[n].id);
            if (++n < src.length) {
                dst.append(RDN_SEPARATOR);
            }
        }
        return dst.toString();
    }
}
