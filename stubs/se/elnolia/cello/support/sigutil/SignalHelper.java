// Stand-in for se.elnolia.cello.support.sigutil.SignalHelper of the node platform: sends a signal to an OSE
// process and waits for its reply. Here the process is an in-process peer that answers at once.
package se.elnolia.cello.support.sigutil;

import enea.ose.system.OseProcess;
import enea.ose.system.UnlinkedSignal;

public final class SignalHelper {

    private SignalHelper() {
    }

    /**
     * Sends the request and returns the reply as an instance of replyClass, null when the process
     * does not answer with the reply's signal number.
     */
    public static UnlinkedSignal sendAndReceive(OseProcess to, UnlinkedSignal request, Class replyClass) {
        try {
            UnlinkedSignal reply = (UnlinkedSignal) replyClass.getDeclaredConstructor().newInstance();
            request.setData(new byte[0]);
            request.initSend();
            UnlinkedSignal answer = to.receive(request);
            if (answer == null || answer.getSignalNumber() != reply.getSignalNumber()) {
                return null;
            }
            reply.setData(answer.getData());
            reply.initReceive();
            return reply;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
