package RendaVo;


/**
 * Object reference type joining the extension operations with the base notification IRP
 * operations.
 */
public interface NotificationIRPExtension extends NotificationIRPExtensionOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, org.mellatro.NotificationIRPSystem._NotificationIRPOperations
{
} // interface NotificationIRPExtension
