/*
 * Holds one mutable IDL struct record made of a 64-bit id and three strings: type, localDN and
 * prefix.
 */
package MisaLor;

import org.omg.CORBA.portable.IDLEntity;

public final class MOInfo implements IDLEntity {
	public long moId;
	public String type;
	public String localDN;
	public String prefix;

	public MOInfo() {
	}

	public MOInfo(long moId, String type, String localDN, String prefix) {
		this.moId = moId;
		this.type = type;
		this.localDN = localDN;
		this.prefix = prefix;
	}
}
