/*
 * Keeps a single, lazily created list of PmAttributeSettingListener objects and forwards changes
 * of the PM file limit and data path to each of them in registration order. PmAttributeSettingImpl
 * calls the two set methods after storing a new value, while listeners join and leave through
 * registerListener and deregisterListener.
 */
package se.elnolia.cello.pms.generic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * This class is supposed to notify the subscribers of an attribute change
 * event.
 */

public class PmAttributeSettingListenerMgr { 
	
	private static PmAttributeSettingListenerMgr instance;
	
	//list of listeners subscribed for notification
	private List myListeners;
	
	private static final int TRACEGROUP = 8;

	private PmAttributeSettingListenerMgr() {
		myListeners = new ArrayList();
		
	}

	public static PmAttributeSettingListenerMgr getInstance() {
	
		// Created on first call; later calls return the same instance.
		if(instance == null)
			 instance = new PmAttributeSettingListenerMgr();
		
		return instance;
		
	}
	
	public void setPerformanceDataPath(String path) {
		MessageLog.trace(TRACEGROUP, getClass(), "setPerformanceDataPath(): " + path);
		Iterator iterator = myListeners.iterator();
		PmAttributeSettingListener listener;
		
		// A listener registered after a change does not receive it, since nothing is stored for
		// replay.
		while(iterator.hasNext()) {
			listener = (PmAttributeSettingListener)iterator.next();
			listener.performanceDataPathChanged(path);
		}
		
		}

	public void setMaxNoOfPmFiles(int number) {
		MessageLog.trace(TRACEGROUP, getClass(), "setMaxNoOfPmFiles(): " + number);
		Iterator iterator = myListeners.iterator();
		PmAttributeSettingListener listener;
		
		while(iterator.hasNext()) {
			listener = (PmAttributeSettingListener)iterator.next();
			listener.maxNoOfPmFilesChanged(number);
		}
		
		}
	
	public void deregisterListener(PmAttributeSettingListener listener) {
		myListeners.remove(listener);
		
	}
	
	public void registerListener(PmAttributeSettingListener listener) {
		// Duplicates, judged by equals, are ignored, so a listener is notified once per change
		// however often it registers.
		if(!myListeners.contains(listener))
		   myListeners.add(listener);
	}
}
