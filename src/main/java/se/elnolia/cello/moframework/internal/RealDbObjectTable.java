/*
 * Stores Java objects in a database table through a DbWrapper, keeping each row as the object's
 * serialized bytes. Each read opens a connection for the call and closes it afterwards. Each write
 * passes the coordinator's transaction id to the wrapper.
 */
package se.elnolia.cello.moframework.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.persistence.DbWrapper;
import se.elnolia.cello.transaction.Coordinator;

public class RealDbObjectTable implements DbObjectTable {
    private DbWrapper wrapper;

    public RealDbObjectTable(String tableName) throws DbAccessException {
        wrapper = new DbWrapper(tableName);
    }

    public int[] getPrimaryKeys() throws DbAccessException {
        wrapper.connectToDatabase();
        int[] pks = wrapper.retrieveAllPrimaryKeys();
        wrapper.disconnectFromDatabase();
        return pks;
    }

    public Object getRow(int primaryKey) throws DbAccessException {
        Object result = null;
        wrapper.connectToDatabase();
        try {
            // Turns the stored bytes back into an object. An IOException or ClassNotFoundException
            // is caught and dropped here, so such a row is returned as null.
            byte[] bytes = wrapper.retrieveRow(primaryKey);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(bytes);
            ObjectInputStream objIn = new ObjectInputStream(byteIn);
            result = objIn.readObject();
        }
        catch (IOException e) {
        }
        catch (ClassNotFoundException e) {
        }
        wrapper.disconnectFromDatabase();
        return result;
    }

    public void createRow(int primaryKey, Object data,
            Coordinator current_transaction) throws DbAccessException {
        byte[] bytes = null;
        try {
            // Serialization runs before any database call, so data that can't be serialized raises
            // DbAccessException and no row is created.
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
            objOut.writeObject(data);
            bytes = byteOut.toByteArray();
        }
        catch (IOException e) {
            throw new DbAccessException("Data could not be serialized: " + e);
        }

        // The row is first created empty under the key, then filled with the bytes, and both steps
        // use the same transaction id.
        wrapper.createRow(current_transaction.getTransactionID(), primaryKey);
        wrapper.updateRow(current_transaction.getTransactionID(), primaryKey,
                bytes);
    }

    public void deleteRow(int primaryKey, Coordinator current_transaction)
            throws DbAccessException {
        wrapper.deleteRow(current_transaction.getTransactionID(), primaryKey);
    }
}
