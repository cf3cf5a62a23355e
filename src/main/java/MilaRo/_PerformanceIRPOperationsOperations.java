package MilaRo;

/**
 *	Generated from IDL interface "PerformanceIRPOperations"
 */

public interface _PerformanceIRPOperationsOperations
{
	/* Operations  */
	public String[] get_performance_IRP_version();
} // interface _PerformanceIRPOperationsOperations
