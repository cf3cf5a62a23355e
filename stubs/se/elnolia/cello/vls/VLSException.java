// Stand-in for se.elnolia.cello.vls.VLSException of the node platform: a failure of the node's user
// authorization and credential service (VLS).
package se.elnolia.cello.vls;

public class VLSException extends Exception {

    public VLSException(String message) {
        super(message);
    }
}
