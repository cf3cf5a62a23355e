// Stand-in for se.elnolia.cello.support.sigutil.signals.NsGetServicePidReq of the node platform: asks the
// OSE name server for the PID of the process behind a service tag.
package se.elnolia.cello.support.sigutil.signals;

import java.io.IOException;

import enea.ose.system.UnlinkedSignal;

public class NsGetServicePidReq extends UnlinkedSignal {

    public static final int SIGNO = 0x00010000;

    private String serviceTag;

    public NsGetServicePidReq(String serviceTag) {
        super(SIGNO);
        this.serviceTag = serviceTag;
    }

    public void initSend() {
        try {
            getSignalOutputStream().writeUTF(serviceTag);
        } catch (IOException e) {
        }
    }

    public void initReceive() {
    }
}
