/*
 * Checked exception signalling that a subscription could not be set up.
 */
package se.elnolia.cello.pms.event;

public class SubscriptionFailureException extends Exception {

    public SubscriptionFailureException() {
        super();
    }

    public SubscriptionFailureException(String s) {
        super(s);
    }
}
