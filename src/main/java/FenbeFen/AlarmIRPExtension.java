/*
 * Joins the extension operations and the base alarm IRP operations into one CORBA interface.
 */
package FenbeFen;

import org.omg.CORBA.portable.IDLEntity;

public interface AlarmIRPExtension extends AlarmIRPExtensionOperations, org.omg.CORBA.Object, IDLEntity, org.mellatro.AlarmIRPSystem._AlarmIRPOperations
{
} // interface AlarmIRPExtension
