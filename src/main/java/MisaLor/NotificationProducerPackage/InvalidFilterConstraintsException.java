/*
 * A user exception with no data members; the no-argument constructor uses the repository id as its
 * message, and the other constructor takes a reason from the caller.
 */
package MisaLor.NotificationProducerPackage;

public final class InvalidFilterConstraintsException extends org.omg.CORBA.UserException {

        public InvalidFilterConstraintsException() {
                super(InvalidFilterConstraintsExceptionHelper.id());
        }
        
        public InvalidFilterConstraintsException(String reason) {
                super(reason);
        }
}
