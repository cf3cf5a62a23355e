/*
 * Lazily created, process-wide registry of MoDataConverter instances. It keeps them in
 * registration order and allows duplicates. Callers enumerate them or ask for the count.
 */
package se.elnolia.cello.moframework;

import java.util.Enumeration;
import java.util.Vector;

public class MoDataConvMgr {
    static MoDataConvMgr theOneAndOnly;
	private Vector converters = new Vector();
	
	public static MoDataConvMgr instance(){
		if (theOneAndOnly == null){
			theOneAndOnly = new MoDataConvMgr();
		}
		return theOneAndOnly;
	}
	
	private MoDataConvMgr(){
	}

	public void register(MoDataConverter converter){
		converters.addElement(converter);
	}
	
	public Enumeration elements(){
		return converters.elements();
	}
	
	public int noOfElements(){
		return converters.size();
	}
}
