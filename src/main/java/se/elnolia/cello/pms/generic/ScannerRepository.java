/*
 * Process-wide registry that maps scanner ids, via id.getKey(), to their access objects in a
 * synchronized Hashtable. Entries are added by either register overload, removed by deregister,
 * and read back by lookup or lookupAll.
 */
package se.elnolia.cello.pms.generic;

import java.util.Enumeration;
import java.util.Hashtable;

public class ScannerRepository {
	private static ScannerRepository uniqueInstance = new ScannerRepository();
	private Hashtable scannerTable;
	
	private ScannerRepository(){
		scannerTable = new Hashtable();
	}
	
	public static ScannerRepository instance(){
		return uniqueInstance;
	}
	
	/**
	 * Throws on a duplicate key and accepts any ScannerAccess.
	 */
	public synchronized void register(ScannerId id, ScannerAccess scannerAccess)
		throws NameAlreadyTakenException
	{
		if (scannerTable.containsKey(id.getKey())){
			throw new NameAlreadyTakenException("Scanner id "+id+" already exists in the scanner repository.");
		}
		scannerTable.put(id.getKey(), scannerAccess);
	}
	
	/**
	 * Rejects objects that are neither MonitoringTaskAccess nor ScannerAccess, and rejects
	 * duplicates, by returning false instead of throwing.
	 */
	public synchronized boolean register(Object scannerAccess, ScannerId id) {
		boolean retval = true;
		if (!(scannerAccess instanceof MonitoringTaskAccess) && !(scannerAccess instanceof ScannerAccess)){
			retval = false;
		}
		else if (scannerTable.containsKey(id.getKey())){
			retval = false;
		}
		else{
			scannerTable.put(id.getKey(), scannerAccess);
		}
		return retval;
	}
	
	public synchronized void deregister(ScannerId id){
		scannerTable.remove(id.getKey());
	}
	
	/**
	 * The key is built as the decimal String of the int, so it matches only entries whose getKey()
	 * equals that String.
	 */
	synchronized Object lookup(int scannerId){
		return scannerTable.get(scannerId+"");
	}
	
	/**
	 * Enumerates a clone, so later register or deregister calls do not affect an enumeration in
	 * progress.
	 */
	synchronized Enumeration lookupAll(){
		return ((Hashtable)scannerTable.clone()).elements();
	}
	
	public class NameAlreadyTakenException extends Exception{
		NameAlreadyTakenException(String message){
			super(message);
		}
	}
}
