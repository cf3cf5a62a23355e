/*
 * Builds a delete-subscription request with the same payload layout as the add request, differing
 * only in SIGNO: pid, resource id, attribute count, then each attribute id, all unsigned 32-bit.
 */
package se.elnolia.cello.pms.event.signal;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OmsPmsDeleteSubscriptionReq extends UnlinkedSignal {

	public static final int SIGNO = 0x00020002;

	private long pid;

	private long resourceId;

	private long[] eventAttrIdList;

	public int getSignalNumber() {
		return SIGNO;
	}

	public OmsPmsDeleteSubscriptionReq(long pid, long resourceId,
			long[] eventAttrIdList) {
		super(SIGNO);

		this.pid = pid;
		this.resourceId = resourceId;
		this.eventAttrIdList = eventAttrIdList;
	}

	public void initReceive() {

	}

	public void initSend() {

		SignalOutputStream out = getSignalOutputStream();
		try {
			out.writeU32(this.pid);
			out.writeU32(this.resourceId);

			// Writing the count first tells the receiver how many id words follow; three ids yield
			// six words.
			out.writeU32(this.eventAttrIdList.length);
			for (int i = 0; i < this.eventAttrIdList.length; i++) {
				out.writeU32(this.eventAttrIdList[i]);
			}
			out.flush();
		} catch (IOException e) {
		}
	}
}
