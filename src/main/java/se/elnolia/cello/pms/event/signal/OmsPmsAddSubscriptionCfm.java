/*
 * Holds the reply to an add-subscription request: the constructor tags the signal with SIGNO,
 * initReceive reads one unsigned 32-bit result word into result, and initSend writes nothing.
 */
package se.elnolia.cello.pms.event.signal;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OmsPmsAddSubscriptionCfm extends UnlinkedSignal {

	public static final int SIGNO = 0x00020001;

	private long result;

	public int getSignalNumber() {
		return SIGNO;
	}

	public OmsPmsAddSubscriptionCfm() {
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
