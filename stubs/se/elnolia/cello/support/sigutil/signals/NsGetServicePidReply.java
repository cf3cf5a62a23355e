// Stand-in for se.elnolia.cello.support.sigutil.signals.NsGetServicePidReply of the node platform: the OSE
// name server's answer to NsGetServicePidReq, carrying the PID.
package se.elnolia.cello.support.sigutil.signals;

import java.io.IOException;

import enea.ose.system.UnlinkedSignal;

public class NsGetServicePidReply extends UnlinkedSignal {

    public static final int SIGNO = 0x00010001;

    private int servicePid;

    public NsGetServicePidReply() {
        super(SIGNO);
    }

    public int getServicePid() {
        return servicePid;
    }

    public void initSend() {
    }

    public void initReceive() {
        try {
            servicePid = (int) getSignalInputStream().readU32();
        } catch (IOException e) {
        }
    }
}
