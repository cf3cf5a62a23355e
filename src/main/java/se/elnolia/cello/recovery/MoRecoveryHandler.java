/*
 * Loads every stored MO record, first converting an older modata_r2 table if one exists, and then
 * hands each record to the MoFactory registered for its type. retrieveAllMoData reads
 * MoCompressedLDNStorage in chunks of primary keys, builds MoData objects and reports counts to
 * ProgressIndicator. recoverMos passes those objects to their factories, then cleans both the type
 * lookup and the attribute lookup and asks MoRepository to resolve all nodes. Cleaning removes
 * lookup entries that were not used since each lookup was built, so it comes after every record
 * has been read and recovered. One instance is created eagerly and shared.
 */
package se.elnolia.cello.recovery;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.mopersistence.MoCompressedLDNStorage;
import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.persistence.DbStringWrapper;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.TransactionRolledBackException;
import se.elnolia.cello.transaction.TransactionServiceImpl;

/**
 * This class contains functional for retrieving Mo data and
 * recoving MOs.
 * 
 * To be able to do this it uses the following classes:
 * <p>
 * 	MoRepository
 * </p>
 * <p>
 *  MoCompressedLDNStorage
 * </p>
 * <p>
 *  MoTypeLookup
 * </p>
 * <p>
 * 	MoFactory
 * </p>
 * <p>
 *  MoFactoryMgr
 * </p>
 */
public class MoRecoveryHandler {
	/**
	 * Each retrieveRows call covers at most this many primary keys.
	 */
	private static final int RETRIEVE_CHUNK_SIZE = 100;
	/**
	 * Built when the class loads, so instance() never returns null.
	 */
	private static MoRecoveryHandler theOneAndOnly = new MoRecoveryHandler();
	
	/**
	 * Gets the singelton instance of MoRecoveryHandler.
	 * 
	 * @return MoRecoveryHandler
	 */
	public static MoRecoveryHandler instance() {
		return theOneAndOnly;
	}
	
	/**
	 * Calls the MoFactories to recover the Mos found in the mos.
	 * 
	 * If there is no MoFactory for an MO an error is traced and the MO is skipped.
	 * 
	 * After having recovered the MOs the MoTypeLookup and MoAttributeLookup is 
	 * cleaned.
	 * 
	 * @param mos the MoData objects to recover
	 * @return true if all nodes in the MoRepository could be resolved
	 */
	public boolean recoverMos(Vector mos){
		MoData moData = null;
		MoFactory moFactory = null;
		Enumeration mosEnum = mos.elements();
		
		while(mosEnum.hasMoreElements()){
			moData = (MoData)mosEnum.nextElement();
			
			// Factories are found by the type name carried in each MoData.
			moFactory = MoFactoryMgr.instance().lookup(moData.getMoTypeName());
			if(moFactory != null){
				try {
					moFactory.recoverMo(moData);
				} catch (MoNameAlreadyTakenException e) {
					MessageLog.traceError(
						MoRecoveryHandler.class,
						"Mo allready registerred! " + moData + e.toString(),
						e );
				}
			}
			else{
				MessageLog.traceError(
						MoRecoveryHandler.class,
						"Mo factory not found!" + moData.getMoTypeName(),
						null);
			}
			// Counted for every element, including skipped or failed ones, so progress reaches the
			// total.
			ProgressIndicator.instance().incRecoveredMOs();
			
		}
		
		// Cleaning here, after the loop, deletes only lookup entries that nothing touched while
		// the records were built and recovered; done earlier, it could delete entries still needed
		// by records not yet handled.
		MoTypeLookup.instance().clean();
        AttributeLookupFactory.instance().clean();
		// The result reflects only node resolution; MOs skipped above do not make it false.
		if (MoRepository.instance().resolveAllNodes()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Retrieves all the Mos stored in the database and returns them
	 * as a container.
	 * 
	 * Old modata_r2 data is converted to the new format first.
	 * 
	 * @return Vector containing the MoData objects
	 */
	public Vector retrieveAllMoData() {
	    String[] rawMoDatas = null;
	    int startIndex = 0;
	    MoData moData = null;
	    Vector rawMoDataStrings = null;

	    try {
	        // Conversion runs first because it stores the converted data in the new tables that
	        // are read below.
	        convertToR3DbFormat();
	        // Called for its effect: if no instance exists yet, this loads the whole MO type table
	        // from storage before any MoData is built.
	        MoTypeLookup.instance();
	        MoCompressedLDNStorage moDataStorageHandler = MoCompressedLDNStorage.instance();
	        moDataStorageHandler.connectToDatabase();

	        int[] primaryKeys = moDataStorageHandler.retrieveAllPrimaryKeys();
	        Assert.cppAssert(primaryKeys, "MorecoveryHandler.retrieveAllMoData primaryKeys");
	        
	        ProgressIndicator.instance().setTotalMOs(primaryKeys.length);
	        rawMoDataStrings = new Vector(primaryKeys.length);
	        // Example: 250 keys give chunks at positions 0–99, 100–199 and 200–249; with no keys
	        // the loop never runs and the vector stays empty.
	        for (startIndex = 0; startIndex < primaryKeys.length; startIndex += RETRIEVE_CHUNK_SIZE) {
	            int endIndex = startIndex;

	            // The last chunk is cut at the final key, so primaryKeys[endIndex] stays in
	            // bounds.
	            if (startIndex + RETRIEVE_CHUNK_SIZE > primaryKeys.length){
	                endIndex = primaryKeys.length- 1;
	            }else{
	                endIndex = startIndex + RETRIEVE_CHUNK_SIZE -1;
	            }

	            // The bounds passed are the key values at those positions, not the positions
	            // themselves, so each call asks for the range of keys between them.
	            rawMoDatas =
	                moDataStorageHandler.retrieveRows(primaryKeys[startIndex], primaryKeys[endIndex]);
	            
	            for (int i = 0; i < rawMoDatas.length; i++) {
	                moData = new MoData(rawMoDatas[i]);

	                rawMoDataStrings.addElement(moData);
	                ProgressIndicator.instance().incRetrievedMOs();
	            }
              
	        }

	        moDataStorageHandler.disconnectFromDatabase();

	    }
	    catch (IllegalArgumentException e) {
	        Assert.cppAssert(
	            false,
	            "MoRecoveryHandler retrieveAllMoData() exception :" + e);
	    }
	    catch (DbAccessException e) {
	        Assert.cppAssert(
	            false,
	            "MoRecoveryHandler retrieveAllMoData() exception :" + e);
	    }
	    
	    // Null if a caught exception happened before the vector was created and the assert
	    // returned; otherwise it holds every MoData built so far.
	    return rawMoDataStrings;
	}
    
    private void convertToR3DbFormat(){
        boolean moDataR2TableExists = false;

        try{
            // Any failure while checking is ignored and treated as no table, so the conversion is
            // skipped.
            moDataR2TableExists = DbStringWrapper.tableExists("modata_r2");
        } catch(Exception e){
            //do nothing
        }
        
        if(moDataR2TableExists){
            MessageLog.info(this.getClass(), "Starting conversion of modata_r2 -> modata_r3");

            String[] rawMoDatas = retrieveModataR2data();
            DbStringWrapper topStringDb;

            try {
                topStringDb = new DbStringWrapper("modata_r2");

                MessageLog.info(this.getClass(), "Number of mo:s to convert: " + rawMoDatas.length );
                
                if(rawMoDatas != null){
                    ModataR2ToR3Converter converter = new ModataR2ToR3Converter(rawMoDatas);
                    MessageLog.info(this.getClass(), "Preparing attribute table");
                    converter.prepare();
                    
                    MessageLog.info(this.getClass(), "Starting conversion");
                    converter.convert();
                    
                    MessageLog.info(this.getClass(), "Store data in new tables");
                    converter.store();

                    // The old table is dropped only after store() has returned, so a later start
                    // finds no modata_r2 and does not convert again.
                    Control control = startTransaction();

                    topStringDb.deleteTable(control.getCoordinator().getTransactionID());

                    control.getTerminator().commit();
                }

                MessageLog.info(this.getClass(), "Conversion finished");
            }
            catch (DbAccessException e) {
                Assert.cppAssert(false, MoRecoveryHandler.class.getName() + ": " + e);
            }
            catch (TransactionRolledBackException e) {
                Assert.cppAssert(false, MoRecoveryHandler.class.getName() + ": " + e);
            }
            catch (InactiveTransactionException e) {
                Assert.cppAssert(false, MoRecoveryHandler.class.getName() + ": " + e);
            }
        }
    }
    
    /**
     * Reads all rows of the modata_r2 table in chunks.
     * 
     * @return the raw MO data strings
     */
    private String[] retrieveModataR2data() {
        String[] rawMoDatas;
        ArrayList result = new ArrayList();
        int startIndex;

        try {
            DbStringWrapper moDataAccess = new DbStringWrapper("modata_r2");
            moDataAccess.connectToDatabase();
            
            int[] primaryKeys = moDataAccess.retrieveAllPrimaryKeys();

            // Same chunking as in retrieveAllMoData: key ranges of at most 100 keys, with the last
            // chunk ending at the final key.
            for (startIndex = 0; startIndex < primaryKeys.length; startIndex += RETRIEVE_CHUNK_SIZE) {
                int endIndex;

                if (startIndex + RETRIEVE_CHUNK_SIZE > primaryKeys.length)
                    endIndex = primaryKeys.length - 1;
                else
                    endIndex = startIndex + RETRIEVE_CHUNK_SIZE - 1;

                rawMoDatas =
                    moDataAccess.retrieveRows(primaryKeys[startIndex], primaryKeys[endIndex]);

                for (int i = 0; i < rawMoDatas.length; i++) {
                    result.add(rawMoDatas[i]);
                }
            }
            
            moDataAccess.disconnectFromDatabase();
        }
        catch (DbAccessException e) {
            Assert.cppAssert(
                false,
                "MoRecoveryHandler retrieveAllMoData() exception :" + e);
        }

        // Returns the rows gathered so far; the array is empty when the table has no rows or
        // reading failed before the first chunk.
        return (String[])result.toArray(new String[0]);
    }
    
    /**
     * Package-visible, so other classes in this package can open a transaction with the same
     * 600-second timeout and trace.
     */
    static Control startTransaction()
        throws
            TransactionRolledBackException,
            InactiveTransactionException {
        int timeout = 600;
        Control control = TransactionServiceImpl.instance().getTransactionFactory().create(timeout);

        Coordinator coordinator = control.getCoordinator();
        
        MessageLog.trace(
            5,
            MoRecoveryHandler.class,
            "Cello_OMS txId = "
                + coordinator.getTransactionID()
                + ", timeout = "
                + timeout);

        return control;
    }
}
