/*
 * Holds the reply to a delete-subscription request: the constructor tags the signal with SIGNO,
 * initReceive reads one unsigned 32-bit result word into result, and initSend writes nothing.
 */
package se.elnolia.cello.pms.event.signal;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OmsPmsDeleteSubscriptionCfm extends UnlinkedSignal {

	public static final int SIGNO = 0x00020003;

	private long result;

	public int getSignalNumber() {
		return SIGNO;
	}

	public OmsPmsDeleteSubscriptionCfm() {
		super(SIGNO);
	}

	public long getResult() {
		return result;
	}

	public void initReceive() {

		SignalInputStream in = getSignalInputStream();
		try {
			this.result = in.readU32();
		} catch (IOException e) {

		}
	}

	public void initSend() {

	}
}
