/*
 * Keeps a two-way in-memory map between MO attribute names and integer keys. The map is loaded
 * from MoAttributeStorage when the object is built and grows by writing each new row in its own
 * transaction. Every key loaded at construction starts out in keysToRemove, and a lookup of that
 * key by number or by name takes it out again. clean() then deletes the keys still listed from
 * storage and from both maps, and ends the tracking for good. New keys count up from the largest
 * stored key, so they cannot collide with loaded ones, and all public methods synchronize on the
 * instance.
 */
package se.elnolia.cello.recovery;

import java.util.Enumeration;
import java.util.Hashtable;

import se.elnolia.cello.mopersistence.MoAttributeStorage;
import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.TransactionRolledBackException;
import se.elnolia.cello.transaction.TransactionServiceImpl;

/**
 * Stores a mapping between mo attribute names and their unique number.
 * 
 * The mapping is kept in memory and persisted in the MoAttributeStorage.
 * It is used by persistent objects such as MoDatas to store an int instead
 * of the attribute name.
 */
public class AttributeLookupImpl implements AttributeLookUp {
	/**
	 * Largest key loaded or handed out so far; the next new entry gets nextKey + 1.
	 */
	private int nextKey;
	boolean isCleaned = false;
   
	private Hashtable keyFromName = new Hashtable();
	private Hashtable nameFromKey = new Hashtable();
	/**
	 * Keys loaded at startup that no lookup has touched yet; null once clean() has run.
	 */
	private Hashtable keysToRemove = null;
   
	/**
	 * Removes the stored attributes that have not been looked up since the
	 * lookup was created.
	 * 
	 * After calling <code>clean()</code> no more unused attributes are tracked.
	 */
    public synchronized void clean() {
        Control control;
        
        if (keysToRemove.size() > 0) {
            try {
                // One transaction covers every delete and is committed only once, after the loop
                // has finished.
                control = createTransaction();
                
                MoAttributeStorage moAttributeStorage = MoAttributeStorage.instance();
               
                Enumeration keys = keysToRemove.keys();
                while (keys.hasMoreElements()) {
                    int key = ((Integer)keys.nextElement()).intValue();
                    
                    moAttributeStorage.deleteRow(control.getCoordinator().getTransactionID(), key);
                   
                    // The name must be read from nameFromKey before the next line removes that
                    // entry, or the name-to-key entry could no longer be found.
                    keyFromName.remove(nameFromKey.get(new Integer(key)));
                    nameFromKey.remove(new Integer(key));
                }
                control.getTerminator().commit();
            }
            catch (DbAccessException e) {
                Assert.cppAssert(
                    false,
                    "MoAttributeLookup clean() exception :" + e);
            }
            catch (TransactionRolledBackException e) {
                Assert.cppAssert(
                    false,
                    "MoAttributeLookup clean() exception :" + e);
            }
            catch (InactiveTransactionException e) {
                Assert.cppAssert(
                    false,
                    "MoAttributeLookup clean() exception :" + e);
            }
        }
        // Set even when nothing was deleted, so later lookups stop updating the discarded set.
        isCleaned = true;
        keysToRemove = null;
    }
	
	public synchronized String lookup(int moAttribute) {
		String name = (String)nameFromKey.get(new Integer(moAttribute));
		
		Assert.cppAssert(name, "MoAttributeLookup.lookup moAttribute");
		
        if (!isCleaned) {
		    // A numeric lookup marks the key as still in use, so clean() keeps it.
		    keysToRemove.remove(new Integer(moAttribute));
        }
		return name;
	}
	
	
	
	public synchronized int lookup(String moAttributeName) {
		Assert.cppAssert(moAttributeName, "MoAttributeLookup.lookup moAttributeName");
		
		Integer key = (Integer)keyFromName.get(moAttributeName);

		if (key != null) {
            // Only keys loaded at startup can be in keysToRemove; keys created later are never
            // added, so clean() never deletes them.
            if (!isCleaned && keysToRemove != null){
			    keysToRemove.remove(key);
            }
			return key.intValue();
		}
		
		// An unknown name gets a fresh key, which is persisted before it is put into both maps.
		int newEntry = createNewEntry(moAttributeName);
		
		keyFromName.put(moAttributeName, new Integer(newEntry));
		nameFromKey.put(new Integer(newEntry), moAttributeName);
		
		return newEntry;
	}
	
	/**
	 * Creates the lookup and loads all stored attributes from the database.
	 */
	protected AttributeLookupImpl(){
		MoAttributeStorage moAttributeStorage = null;

		try{
			moAttributeStorage = MoAttributeStorage.instance();
			moAttributeStorage.connectToDatabase();
			int[] primaryKeys = moAttributeStorage.retrieveAllPrimaryKeys();
			
			for(int i = 0; i < primaryKeys.length; i++){
				String resultStr = moAttributeStorage.retrieveRow(primaryKeys[i]);
				keyFromName.put(resultStr, new Integer(primaryKeys[i]));
				nameFromKey.put(new Integer(primaryKeys[i]), resultStr);
				
				// Example: stored keys 3, 7 and 5 leave nextKey at 7, so the first new name gets
				// 8; with no stored rows nextKey stays 0 and the first key is 1.
				if(nextKey < primaryKeys[i]){
					nextKey = primaryKeys[i];
				}
			}
			moAttributeStorage.disconnectFromDatabase();
			
			// The clone is taken after loading, so every stored key starts as a removal candidate.
			keysToRemove = (Hashtable)nameFromKey.clone();
		}
		catch(DbAccessException e){
			Assert.cppAssert(false, "MoAttributeLookup MoAttributeLookup() exception :" + e);
		}
		
	}
	
	private int createNewEntry(String moAttributeName) {
		// The key is claimed before the row is written; if the error handlers below return, the
		// method still returns this key.
		int newKey = ++nextKey;

		try {
            Control control = createTransaction();

            MoAttributeStorage moAttributeStorage = MoAttributeStorage.instance();

            moAttributeStorage.createRow(
                control.getCoordinator().getTransactionID(),
                newKey,
                moAttributeName);

            control.getTerminator().commit();
            
        }
        catch (DbAccessException e) {
            Assert.cppAssert(
                false,
                "MoAttributeLookup createNewEntry() exception :" + e);
        }
        catch (TransactionRolledBackException e) {
            Assert.cppAssert(
                false,
                "MoAttributeLookup createNewEntry() exception :" + e);
        }
        catch (InactiveTransactionException e) {
            Assert.cppAssert(
                false,
                "MoAttributeLookup createNewEntry() exception :" + e);
        }
        
        return newKey;
	}
    
    
    /**
     * Creates a transaction with default timeout.
     * 
     * @return Control object for the new Transaction
     * @throws TransactionRolledBackException
     * @throws InactiveTransactionException
     */
    private static Control createTransaction()
        throws TransactionRolledBackException, InactiveTransactionException {
        // 600 is the transaction timeout, which is also logged below in seconds.
        Control control =
            TransactionServiceImpl.instance().getTransactionFactory().create(600);

        Coordinator coordinator = control.getCoordinator();
        
        MessageLog.trace(
            5,
            AttributeLookupImpl.class,
            "Cello_OMS txId = "
                + coordinator.getTransactionID()
                + ", timeout = "
                + 600
                + " sec");

        return control;
    }

}
