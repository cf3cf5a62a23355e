/*
 * Keeps a lazily created singleton list of PmReporterPushXmlHandler objects and forwards every
 * pushXml call, sequence number and string unchanged, to each registered handler in registration
 * order.
 */
package se.elnolia.cello.pms.generic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PmReporterPushXmlMgr {

	private static PmReporterPushXmlMgr instance;
	private List myHandlers;

	private PmReporterPushXmlMgr ( ) {
		myHandlers = new ArrayList();
	}

	public static PmReporterPushXmlMgr getInstance(){
		if (instance == null) {
			instance = new PmReporterPushXmlMgr();
		}
		return instance;
		
	}
	
	public void pushXml(int seqNo, String xmlStr){
		
		Iterator it = myHandlers.iterator();
		while (it.hasNext()) {
			PmReporterPushXmlHandler pmrPushXmlHandler = (PmReporterPushXmlHandler)it.next();
			pmrPushXmlHandler.pushXml (seqNo, xmlStr);
		}
	}

	public void deregisterHandler(PmReporterPushXmlHandler handler) {
		myHandlers.remove( handler ) ;
	}

	public void registerHandler(PmReporterPushXmlHandler handler) {
		// Handlers already present by equals are ignored, so each receives a push once.
		if ( ! myHandlers.contains( handler ) ) {
			myHandlers.add( handler ) ;
		}
	}

	
	
}
