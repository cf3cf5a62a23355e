// Stand-in for se.elnolia.cello.support.sigutil.OseNameServer of the node platform: the OSE name server,
// which finds the process behind a service name. On this machine its processes are in-process peers:
// "CelloPms", the PM distributor, confirms each request with the next signal number and result 0, and the
// name server answers NsGetServicePidReq with the PID of the process behind the service tag, giving each
// tag a process of its own the first time it is asked (the scanners run inside this JVM).
package se.elnolia.cello.support.sigutil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import enea.ose.io.SignalInputStream;
import enea.ose.system.OseProcess;
import enea.ose.system.UnlinkedSignal;
import se.elnolia.cello.support.sigutil.signals.NsGetServicePidReply;
import se.elnolia.cello.support.sigutil.signals.NsGetServicePidReq;

public final class OseNameServer {
    private static final int RESULT_OK = 0;
    private static final Map services = new HashMap();
    private static int nextPid = 2;

    private static final OseProcess oseNs = new OseProcess(1) {
        public UnlinkedSignal receive(UnlinkedSignal signal) {
            if (signal.getSignalNumber() != NsGetServicePidReq.SIGNO) {
                return null;
            }
            try {
                String serviceTag = new SignalInputStream(signal.getData()).readUTF();
                return new Answer(NsGetServicePidReply.SIGNO, register(serviceTag).getPid());
            } catch (IOException e) {
                return null;
            }
        }
    };

    static {
        services.put("CelloPms", new OseProcess(nextPid++) {
            public UnlinkedSignal receive(UnlinkedSignal signal) {
                return new Answer(signal.getSignalNumber() + 1, RESULT_OK);
            }
        });
    }

    private OseNameServer() {
    }

    /**
     * Returns the process registered under the service name, null when there is none.
     */
    public static synchronized OseProcess lookup(String serviceName) {
        return (OseProcess) services.get(serviceName);
    }

    /**
     * Returns the process of the name server itself.
     */
    public static OseProcess getOseNs() {
        return oseNs;
    }

    /**
     * Services on this machine never come or go, so observers are never called.
     */
    public static void addSubscriptionObserver(String serviceName, SubscriptionObserver observer) {
    }

    public static void removeSubscriptionObserver(String serviceName, SubscriptionObserver observer) {
    }

    private static synchronized OseProcess register(String serviceName) {
        OseProcess process = lookup(serviceName);
        if (process == null) {
            process = new OseProcess(nextPid++);
            services.put(serviceName, process);
        }
        return process;
    }

    /**
     * A reply carrying one unsigned 32-bit value.
     */
    private static class Answer extends UnlinkedSignal {
        Answer(int signo, long value) {
            super(signo);
            try {
                getSignalOutputStream().writeU32(value);
            } catch (IOException e) {
            }
        }

        public void initSend() {
        }

        public void initReceive() {
        }
    }
}
