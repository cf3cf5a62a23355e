/*
 * Records the IDs of transactions registered here and lets callers ask whether an ID is among
 * them. A resource enlisted with each transaction's coordinator drops the ID again when that
 * transaction commits or rolls back.
 */
package se.elnolia.cello.configirpimpl;

import java.util.HashSet;
import java.util.Set;

import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;

/*
 *
 * The purpose of this class is to collect all transactions that contain asynchronous
 * actions.
 */
public class AsynchronousTxCollector
{
	public static AsynchronousTxCollector instance()
	{
		return instance; 
	}

	public void register(Coordinator coordinator)
	{
		Resource r = new TxResource(coordinator,this);
		try
		{
			// The resource always votes yes in prepare and only removes the ID afterwards. If the
			// coordinator reports the transaction inactive, the ID is still recorded, but no
			// resource is enlisted to remove it.
			coordinator.registerResource(r);
		}
		catch(InactiveTransactionException exc)
		{
		}
		txActionSet.add(new Integer(coordinator.getTransactionID()));
	}

	public boolean lookup(int txID)
	{
		return txActionSet.contains(new Integer(txID));
	}

	private AsynchronousTxCollector() { }

	private Set txActionSet = new HashSet();

	/**
	 * The instance is created eagerly when the class loads, so instance() never returns null.
	 */
	private static AsynchronousTxCollector instance = new AsynchronousTxCollector();

	private static class TxResource implements Resource
	{
		public TxResource(Coordinator c, AsynchronousTxCollector delegate)
		{
			this.c = c;
			this.delegate = delegate;
		}

		public void commit()
		{
			delegate.txActionSet.remove(new Integer(c.getTransactionID()));
		}

		public boolean prepare()
		{
			return true;
		}

		public void rollback()
		{
			delegate.txActionSet.remove(new Integer(c.getTransactionID()));			
		}

		private Coordinator c;
		private AsynchronousTxCollector delegate; 
	}
}
