/*
 * Process-wide holder for a single Mib. The singleton is created lazily by the synchronized
 * instance method. registerMib wraps the first Mib it receives in MibDecorated and ignores any
 * later ones with an info log. getMib returns null until a Mib has been registered.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.moframework.internal.MibDecorated;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;

public class MibMgr {
	/** Reference to the Mib belonging to this Imm */
	private Mib theMib = null;
	private static MibMgr theOneAndOnly;

	public static synchronized MibMgr instance(){
		if (theOneAndOnly == null){
			theOneAndOnly = new MibMgr();
		}
		return theOneAndOnly;
	}
	
	private MibMgr(){
		
	}
	
	public void registerMib(Mib aMib){
		// A null argument fails this assertion before the registered-check runs.
		Assert.cppAssert(aMib, "Try to registerMib failed, MIB == null");
		if(theMib == null){
			theMib = new MibDecorated(aMib);
		} else {
			MessageLog.info(MibMgr.class, "Try to registerMib failed, MIB already registered");
		}
	}
	public Mib getMib(){
		return theMib;
	}
	
	/**
	 * Returns 1 whether or not a Mib has been registered.
	 */
	public int getMibId(){
		return 1;
	}
	
}
