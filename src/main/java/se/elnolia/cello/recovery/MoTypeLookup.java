package se.elnolia.cello.recovery;

import java.util.Enumeration;
import java.util.Hashtable;

import se.elnolia.cello.mopersistence.MoTypeStorage;
import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.TransactionRolledBackException;
import se.elnolia.cello.transaction.TransactionServiceImpl;

/**
 * Stores a mapping between mo types and their unique number.
 * 
 * The mapping is kept in memory and persisted in the MoTypeStorage.
 * It is used by persistent objects such as MoDatas to store an int instead
 * of the type name.
 */
public class MoTypeLookup {
	/**
	 * Lazy singleton; the first instance() call loads every stored MO type from the database.
	 */
	private static MoTypeLookup theInstance = null;
	/**
	 * Largest key loaded from storage. New keys are nextKey + 1, so stored keys 3 and 7 make the
	 * next key 8.
	 */
	private int nextKey;
	/**
	 * Once true, lookup(int) stops updating moTypeKeysToRemove, which clean() sets to null.
	 */
	boolean isCleaned = false;
    
	/**
	 * Key to type name.
	 */
	private Hashtable moTypeKeys = new Hashtable();
    /**
     * Keys not yet looked up by number. This is null before loading succeeds and after clean().
     */
    private Hashtable moTypeKeysToRemove = null;
	/**
	 * Type name to key.
	 */
	private Hashtable moTypes = new Hashtable();
    
    public static MoTypeLookup instance(){
        if (theInstance == null) {
            theInstance = new MoTypeLookup();
        }
        return theInstance;
    }
    
    public static void setInstance(MoTypeLookup lookup){
        theInstance = lookup;
    }
   
	/**
	 * Removes the stored MO types that have not been looked up by key since
	 * the lookup was created.
	 * 
	 * After calling <code>clean()</code> no more unused MO types are tracked.
	 */
    public synchronized void clean() {
	    Control control;
		
		// The null check covers a failed load as well as a second call after clean().
		if (moTypeKeysToRemove != null && moTypeKeysToRemove.size() > 0) {
			try {
			    // All deletions share one transaction and are committed together after the loop.
			    control = createTransaction();
                
                MoTypeStorage moTypeStorage = MoTypeStorage.instance();
               
                Enumeration keys = moTypeKeysToRemove.keys();
                while (keys.hasMoreElements()) {
                    int key = ((Integer)keys.nextElement()).intValue();
                    
                    moTypeStorage.deleteRow(control.getCoordinator().getTransactionID(), key);
                   
                    // The type name must be read from moTypeKeys before that entry is removed on
                    // the next line.
                    moTypes.remove(moTypeKeys.get(new Integer(key)));
                    moTypeKeys.remove(new Integer(key));
                }
                control.getTerminator().commit();
			}
			catch (DbAccessException e) {
				Assert.cppAssert(
					false,
                    "MoTypeLookup clean() exception :" + e);
			}
			catch (TransactionRolledBackException e) {
				Assert.cppAssert(
					false,
                    "MoTypeLookup clean() exception :" + e);
			}
			catch (InactiveTransactionException e) {
				Assert.cppAssert(
					false,
                    "MoTypeLookup clean() exception :" + e);
			}
		}
        isCleaned = true;
        moTypeKeysToRemove = null;
	}
	
	public synchronized String lookup(int moType) {
		String type = (String)moTypeKeys.get(new Integer(moType));
		
		// A number with no stored type trips this assertion.
		Assert.cppAssert(type, "MoTypeLookup.lookup moType");
		// Only lookup by number marks a type as in use. A stored type reached only through
		// lookup(String) is still deleted by clean().
		if (!isCleaned) {
            moTypeKeysToRemove.remove(new Integer(moType));
		}
		return type;
	}
	
    
    public synchronized int lookup(String moTypeName) {
		Assert.cppAssert(moTypeName, "MoTypeLookup.lookup moTypeName");
		
		Integer key = (Integer)moTypes.get(moTypeName);

		// Does not touch moTypeKeysToRemove; see lookup(int).
		if (key != null) {
			return key.intValue();
		}
		
		// A new type is written to storage and is never a removal candidate.
		int newEntry = createNewEntry(moTypeName);
		
		moTypes.put(moTypeName, new Integer(newEntry));
		moTypeKeys.put(new Integer(newEntry), moTypeName);
		
		return newEntry;
	}
    
    /**
     * Converts a proxy LDN to short format.
     * 
	 * Converts a string on form:
	 * <code>ManagedElement=3,EquipmentRack=rack1,EQRBSU=3</code>
	 * to
	 * <code>21=3,20=rack1,10=3</code>
	 * 
     * @param proxyLdn
     * @see convertToLDN(String)
     */
	public synchronized String convertToShortLDNFormat(String proxyLdn) {
	    StringBuffer buffer = new StringBuffer(20);
	    
	    LDNStringHandler handler = new LDNStringHandler(proxyLdn);

	    // An unknown type name gets a new key and is stored, so this call can write to the
	    // database.
	    for (String[] substr = handler.nextSubstring(); substr != null; substr = handler.nextSubstring()) {
	        
	        buffer.append(lookup(substr[0]));
	        // substr[1] keeps the leading '=' and any trailing ',', so no separators need to be
	        // added here.
	        buffer.append(substr[1]);
	    }
	    
	    return buffer.toString();
	}
	
	/**
     * Converts a proxy LDN from short format.
     * 
     * Converts a string on the short form:
	 * <code>21=3,20=rack1,10=3</code>
	 * to the form:
	 * <code>ManagedElement=3,EquipmentRack=rack1,EQRBSU=3</code>
     * 
     * @param shortLdn
     * @return the proxy LDN
     * @see convertToShortLDNFormat(String)
     */
	public synchronized String convertToLDN(String shortLdn) {
	    StringBuffer result = new StringBuffer(60);
	    
	    LDNStringHandler handler = new LDNStringHandler(shortLdn);
	    for (String[] substr = handler.nextSubstring(); substr != null; substr = handler.nextSubstring()) {
	        String moType = null;
            try {
                // Lookup by number also marks the type as in use for clean(). A part that is not a
                // number trips the assertion below.
                moType = lookup(Integer.parseInt(substr[0]));
            }
            catch (NumberFormatException e) {
                Assert.cppAssert(false, "MoTypeLookup convertToLDN() exception :" + e);
            }
	        result.append(moType);
	        result.append(substr[1]);
	    }
	    return result.toString();
	}
		
	/**
	 * Creates a MoTypeLookup and loads all stored MO types from the database.
	 */
	private MoTypeLookup(){
		MoTypeStorage moTypeStorage = null;

		try{
			moTypeStorage = MoTypeStorage.instance();
			moTypeStorage.connectToDatabase();
			int[] primaryKeys = moTypeStorage.retrieveAllPrimaryKeys();
			
			for (int i = 0; i < primaryKeys.length; i++) {
				String resultStr = moTypeStorage.retrieveRow(primaryKeys[i]);
				moTypes.put(resultStr, new Integer(primaryKeys[i]));
				moTypeKeys.put(new Integer(primaryKeys[i]), resultStr);
				
				if (nextKey < primaryKeys[i]) {
					nextKey = primaryKeys[i];
				}
			}
			moTypeStorage.disconnectFromDatabase();
			
			// Every loaded key starts as a removal candidate until it is looked up by number.
			moTypeKeysToRemove = (Hashtable)moTypeKeys.clone();
		}
		catch (DbAccessException e) {
			Assert.cppAssert(
				false,
                "MoTypeLookup MoTypeLookup() exception :" + e);
		}
		
	}
	
	private int createNewEntry(String moTypeName) {
		// Pre-increment: with nextKey 7 the new key is 8, and the counter advances before the
		// insert is tried.
		int newKey = ++nextKey;

		try {
            Control control = createTransaction();

            MoTypeStorage moTypeStorage = MoTypeStorage.instance();

            moTypeStorage.createRow(
                control.getCoordinator().getTransactionID(),
                newKey,
                moTypeName);

            control.getTerminator().commit();
            
        }
        catch (DbAccessException e) {
            Assert.cppAssert(
                false,
                "MoTypeLookup createNewEntry() exception :" + e);
        }
        catch (TransactionRolledBackException e) {
            Assert.cppAssert(
                false,
                "MoTypeLookup createNewEntry() exception :" + e);
        }
        catch (InactiveTransactionException e) {
            Assert.cppAssert(
                false,
                "MoTypeLookup createNewEntry() exception :" + e);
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
        // 600 is the timeout in seconds, as the trace below states.
        Control control =
            TransactionServiceImpl.instance().getTransactionFactory().create(600);

        Coordinator coordinator = control.getCoordinator();
        
        MessageLog.trace(
            5,
            MoTypeLookup.class,
            "Cello_OMS txId = "
                + coordinator.getTransactionID()
                + ", timeout = "
                + 600
                + " sec");

        return control;
    }

    /**
     * Walks a comma-separated list of name=value parts from left to right; each handler can be
     * used only once.
     */
    private static class LDNStringHandler{
        private String str;
        private int index = 0;
        private boolean eos = false;
        
        LDNStringHandler(String str) {
            this.str = str;
        }

        /**
         * Returns the next substring split into two strings
         * The first substring is everything before the '=' character
         * The second substring is everything from the '=' character up to
         * and including the next ',' character, or to the end of the string
         * @return an array containing the substring on two indexes
         */
        String[] nextSubstring(){
            if(eos){
                return null;
            }
            
            // Every part must contain '='. Otherwise indexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException.
            int equalIndex = str.indexOf('=', index);
            
            String[] substr = new String[2];
            substr[0] = str.substring(index, equalIndex);
            
            // For "21=3,20=rack1" starting at index 0, equalIndex is 2 and nextIndex is 5, which
            // gives "21" and "=3,". The next call starts at index 5.
            int nextIndex = str.indexOf(',', index) + 1;
            // A -1 from indexOf becomes 0 here, meaning there is no comma left and this is the
            // last part.
            if (nextIndex == 0) {
                eos = true;
                substr[1] = str.substring(equalIndex);
            } else {
                substr[1] = str.substring(equalIndex, nextIndex);
            }
            index = nextIndex;
            return substr;
        }
    }

}
