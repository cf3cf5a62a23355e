package MilaRo;

/**
 *	Generated from IDL interface "PerformanceMonitoringOperations"
 */

public interface _PerformanceMonitoringOperations
	extends _PerformanceMonitoringOperationsOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface _PerformanceMonitoringOperations
