/*
 * Joins the SessionExtended operations, the CORBA object contract and BasicConfig.Session into one
 * remote interface type.
 */
package MisaLor;

public interface SessionExtended extends MisaLor.SessionExtendedOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, BasicConfig.Session
{
} // interface SessionExtended
