/*
 * Singleton holder for the servant that answers version queries of the performance operations
 * interface. The servant returns the class's static version list itself, not a copy.
 */
package se.elnolia.cello.pms.generic;

import MilaRo._PerformanceIRPOperationsOperations;

class PerformanceDataIRPOperationsImpl {
    static _PerformanceIRPOperationsOperations instance() {
        return theInstance;
    }

    private PerformanceDataIRPOperationsImpl() {
    }

    private static final String[] VERSION_LIST = { "2:2", "2:3" };

    /**
     * Created during class initialization and never reassigned, so instance() never returns null.
     */
    private static _PerformanceIRPOperationsOperations theInstance = new Servant();

    static private class Servant implements _PerformanceIRPOperationsOperations{

        // Implement _PerformanceIRPOperationsOperations methods
    	
        @Override
		public String[] get_performance_IRP_version() {
            return PerformanceDataIRPOperationsImpl.VERSION_LIST;
        }

    }
}
