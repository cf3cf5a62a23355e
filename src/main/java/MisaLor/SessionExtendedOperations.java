/*
 * Declares the version, transaction size and transaction id queries that SessionExtended adds to
 * the BasicConfig session operations.
 */
package MisaLor;

public interface SessionExtendedOperations extends BasicConfig.SessionOperations
{
   public static final String CS_SESSION_INTERFACE_VERSION_1_0 = "1c0";

   public String[] get_CS_session_interface_version ();

   public int get_maximum_transaction_size () throws BasicConfig.TransactionFailure;

   public int get_transaction_size () throws BasicConfig.TransactionFailure;

   public int get_transaction_id () throws BasicConfig.TransactionFailure;
}
