/*
 * Checked exception signalling that the PM service needed for subscriptions is absent.
 */
package se.elnolia.cello.pms.event;

public class ServiceNotCompleteException extends Exception {

    public ServiceNotCompleteException() {
        super();
    }

    public ServiceNotCompleteException(String s) {
        super(s);
    }
}
