// Stand-in for enea.ose.system.OseProcess of the OSE Java API: a handle to an OSE process. On this machine
// the processes are in-process peers: a subclass answers the signals sent to it in receive().
package enea.ose.system;

public class OseProcess {
    private final int pid;

    public OseProcess(int pid) {
        this.pid = pid;
    }

    public int getPid() {
        return pid;
    }

    /**
     * Delivers a signal to the process and returns its reply, null when it does not answer.
     */
    public UnlinkedSignal receive(UnlinkedSignal signal) {
        return null;
    }
}
