package MilaRo;

/**
 *	Generated from IDL interface "PerformanceIRPOperations"
 */

public interface _PerformanceIRPOperations
	extends _PerformanceIRPOperationsOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface _PerformanceIRPOperations
