/*
 * A member-less user exception; without an argument its message is the repository id.
 */
package MisaLor.NotificationProducerPackage;

public final class NoTransactionException extends org.omg.CORBA.UserException {

        public NoTransactionException() 
	{
                super(NoTransactionExceptionHelper.id());
	}

        public NoTransactionException(String reason) 
	{
                super(reason);
	}
}
