/*
 * Converts an array of R2 MO data strings into an R3 form in which every attribute name is
 * replaced by a numeric key, then stores the name table and the converted rows. Callers must run
 * prepare, then convert, then store. prepare scans every string, including names nested in structs
 * and sequences, and assigns keys in first-seen order. convert looks those keys up and builds one
 * converted string per input, writing the row index as the fourth field. attributeKeys and
 * attributeNames are kept in step, so a name's key equals its position in the list and its row
 * number in the attribute table.
 */
package se.elnolia.cello.recovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import se.elnolia.cello.moframework.stringhandlers.MoDataStringHandler;
import se.elnolia.cello.moframework.stringhandlers.SequenceStringHandler;
import se.elnolia.cello.moframework.stringhandlers.StructStringHandler;
import se.elnolia.cello.mopersistence.MoAttributeStorage;
import se.elnolia.cello.persistence.DbAccessException;
import se.elnolia.cello.persistence.DbStringWrapper;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.TransactionRolledBackException;

public class ModataR2ToR3Converter {

	/**
	 * Table name given to DbStringWrapper for the converted rows.
	 */
	private static final String MODATA_R3 = "modata_r3";

	private static final String SEQUENCE_SEPARATOR = "|";

	private static final String MODATA_SEPARATOR = "^";

	/**
	 * Delimits key and data fields inside converted struct values.
	 */
	private static final char STRUCT_SEPARATOR = '¤';

	/**
	 * Type markers, matched against the first character of an attribute's data string.
	 */
	private static final char SEQUENCE = 'q';

        private static final char STRUCT = 't';

	/**
	 * Number of converted rows written per transaction.
	 */
	private static final int CREATE_CHUNK_SIZE = 5;

	private String[] data;

	private String[] converted;

	/**
	 * Maps each attribute name to its Integer key; filled by prepare and read during conversion.
	 */
	private HashMap attributeKeys;

	/**
	 * Names in key order, so index i holds the name whose key is i.
	 */
	private ArrayList attributeNames;

	private int keyCounter = 0;

	public ModataR2ToR3Converter(String[] data) {
		super();
		this.data = data;
		this.attributeKeys = new HashMap();
		this.attributeNames = new ArrayList();
	}

	/**
	 * A duplicate name keeps its first key; rows naming a,b and b,c give a=0, b=1, c=2. Running
	 * prepare again over the same data adds nothing, since every name is already present.
	 */
	public void prepare(){
		for (int i = 0; i < data.length; i++) {
			String[] attributeNames = getAttributeNames(data[i]);
			for (int j = 0; j < attributeNames.length; j++) {
				if(!attributeKeys.containsKey(attributeNames[j])){
					attributeKeys.put(attributeNames[j], new Integer(keyCounter));
					this.attributeNames.add(attributeNames[j]);
					keyCounter++;
				}
			}
		}
	}

	/**
	 * prepare must have seen every top-level name first, otherwise the key lookup returns null and
	 * the intValue call throws NullPointerException.
	 */
	public void convert(){
		converted = new String[data.length];
		for (int i = 0; i < data.length; i++) {
			converted[i] = convert(data[i], i);
		}
	}

	/**
	 * convert must have run first, because createMoDataR3Table reads the converted array.
	 */
	public void store(){
		createMoAttributeNameTable();
		createMoDataR3Table();
	}

	private void createMoDataR3Table(){
		try {
			DbStringWrapper dbWrapper = new DbStringWrapper(MODATA_R3);
			int endIndex;
			// The last chunk is clamped to the array end; 12 rows give chunks 0–4, 5–9 and 10–11.
			for (int i = 0; i < converted.length; i += CREATE_CHUNK_SIZE) {
				if (i + CREATE_CHUNK_SIZE > converted.length) {
					endIndex = converted.length - 1;
				} else {
					endIndex = (i + CREATE_CHUNK_SIZE - 1);
				}

				// Each chunk runs in its own transaction, committed before the next chunk starts.
				Control control = MoRecoveryHandler.startTransaction();

				for (int j = i; j <= endIndex; j++) {
					// The row number is the input index, the same value convert wrote as the
					// fourth field.
					dbWrapper.createRow(control.getCoordinator().getTransactionID(), j, converted[j]);
				}
				control.getTerminator().commit();
			}
		} catch (DbAccessException e) {
			Assert.cppAssert(false, ModataR2ToR3Converter.class.getName() + ": " + e);
		} catch (TransactionRolledBackException e) {
			Assert.cppAssert(false, ModataR2ToR3Converter.class.getName() + ": " + e);
		} catch (InactiveTransactionException e) {
			Assert.cppAssert(false, ModataR2ToR3Converter.class.getName() + ": " + e);
		}
	}

	private void createMoAttributeNameTable(){
		try {
			MoAttributeStorage moAttributeStore = MoAttributeStorage.instance();
			int i = 0;
			// All names are written in one transaction, and row i holds the name whose key is i,
			// because list order matches key order.
			Control control = MoRecoveryHandler.startTransaction();
			for (Iterator it = attributeNames.iterator(); it.hasNext();) {
				String name = (String) it.next();
				moAttributeStore.createRow(control.getCoordinator().getTransactionID(), i, name);
				i++;
			}
			control.getTerminator().commit();
		} catch (DbAccessException e) {
			Assert.cppAssert(false, ModataR2ToR3Converter.class.getName() + ": " + e);
		} catch (TransactionRolledBackException e) {
			Assert.cppAssert(false, ModataR2ToR3Converter.class.getName() + ": " + e);
		} catch (InactiveTransactionException e) {
			Assert.cppAssert(false, ModataR2ToR3Converter.class.getName() + ": " + e);
		}
		
	}

	/**
	 * After the four leading fields, the fields alternate between name and data until a null or
	 * empty name. Each top-level name is followed directly by the names nested in its struct or
	 * sequence data.
	 */
	String[] getAttributeNames(String mo) {
		ArrayList names = new ArrayList();
		MoDataStringHandler moDataStringHandler = new MoDataStringHandler(mo);
		// Skip the four leading fields
		moDataStringHandler.nextSubstring();
		moDataStringHandler.nextSubstring();
		moDataStringHandler.nextSubstring();
		moDataStringHandler.nextSubstring();
		String attributeName;
		while ((attributeName = moDataStringHandler.nextSubstring()) != null
				&& !attributeName.equalsIgnoreCase("")) {
			names.add(attributeName);
			String attributeData = moDataStringHandler.nextSubstring();
			if (attributeData.charAt(0) == STRUCT) {
				String[] structNames = getAttributeNamesForStruct(attributeData);
				for (int i = 0; i < structNames.length; i++) {
					names.add(structNames[i]);
				}
				// Skips the sequence test, since data that starts with the struct marker cannot
				// also start with the sequence marker.
				continue;
			}
			if (attributeData.charAt(0) == SEQUENCE) {
				String[] sequenceNames = getAttributeNamesForSequence(attributeData);
				for (int k = 0; k < sequenceNames.length; k++) {
					names.add(sequenceNames[k]);
				}
			}
		}
		return (String[]) names.toArray(new String[names.size()]);
	}

	/**
	 * After the "t|" prefix, the first field is the member count, followed by name/data pairs;
	 * only sequence-typed members are scanned further.
	 */
	String[] getAttributeNamesForStruct(String structData) {
		ArrayList names = new ArrayList();
		StructStringHandler structStringHandler = new StructStringHandler(structData.substring("t|".length()));
		int noOfAttributes = Integer.parseInt(structStringHandler.nextSubstring());
		for (int j = 0; j < noOfAttributes; j++) {
			String attributeName = structStringHandler.nextSubstring();
			String attributeData = structStringHandler.nextSubstring();
			char type = attributeData.charAt(0);
			names.add(attributeName);
			if (type == SEQUENCE) {
				String[] sequenceNames = getAttributeNamesForSequence(attributeData);
				for (int k = 0; k < sequenceNames.length; k++) {
					names.add(sequenceNames[k]);
				}
			}
		}
		return (String[]) names.toArray(new String[names.size()]);
	}

	/**
	 * After the "q|" prefix, the first field is the element count; each element has two fields,
	 * the first skipped and the second checked for nested struct names.
	 */
	String[] getAttributeNamesForSequence(String seqData) {
		ArrayList names = new ArrayList();
		SequenceStringHandler sequenceStringHandler = new SequenceStringHandler(seqData.substring("q|".length()));
		int noOfElements = Integer.parseInt(sequenceStringHandler.nextSubstring());
		for (int k = 0; k < noOfElements; k++) {
			sequenceStringHandler.nextSubstring();
			String sequenceElementData = sequenceStringHandler.nextSubstring();
			if (sequenceElementData.charAt(0) == STRUCT) {
				String[] structNames = getAttributeNamesForStruct(sequenceElementData);
				for (int i = 0; i < structNames.length; i++) {
					names.add(structNames[i]);
				}
			}
		}
		return (String[]) names.toArray(new String[names.size()]);
	}

	/**
	 * Writes the first three fields, then index, then "key^data^" for each attribute. With first
	 * fields A, B, C, index 7 and attribute speed with key 2 and data 5, the result is
	 * A^B^C^7^2^5^.
	 */
	String convert(String mo, int index){
		StringBuffer convertedBuffer = new StringBuffer();
		MoDataStringHandler moDataStringHandler = new MoDataStringHandler(mo);

//		Keep the first three fields, write the row index as the fourth
		convertedBuffer.append(moDataStringHandler.nextSubstring());
		convertedBuffer.append(MODATA_SEPARATOR);
		convertedBuffer.append(moDataStringHandler.nextSubstring());
		convertedBuffer.append(MODATA_SEPARATOR);
		convertedBuffer.append(moDataStringHandler.nextSubstring());
		convertedBuffer.append(MODATA_SEPARATOR);
		convertedBuffer.append(index);
		convertedBuffer.append(MODATA_SEPARATOR);
//		The original fourth field is dropped
		moDataStringHandler.nextSubstring();

		String attributeName;
		while ((attributeName = moDataStringHandler.nextSubstring()) != null && !attributeName.equalsIgnoreCase("")) {
		/*
		 * Append Attribute field
		 */
			String attributeData = moDataStringHandler.nextSubstring();
			char type = attributeData.charAt(0);
			// Nested values are rewritten as well, so names inside structs and sequences are also
			// replaced by keys.
			if (type == STRUCT){
				attributeData = convertStructData(attributeData);
			} else if (type == SEQUENCE){
				attributeData = convertSequenceData(attributeData);
			}
			convertedBuffer.append(((Integer)attributeKeys.get(attributeName)).intValue());
			convertedBuffer.append(MODATA_SEPARATOR);
			convertedBuffer.append(attributeData);
			convertedBuffer.append(MODATA_SEPARATOR);
		}
		return convertedBuffer.toString();
	}

	private String convertSequenceData(String sequenceData) {
		StringBuffer convertedBuffer = new StringBuffer();
		// Keeps the two-character "q|" prefix that getAttributeNamesForSequence strips.
		convertedBuffer.append(sequenceData.substring(0, 2));
		SequenceStringHandler sequenceStringHandler = new SequenceStringHandler(sequenceData.substring(2));
		int count = Integer.parseInt(sequenceStringHandler.nextSubstring());
		convertedBuffer.append(count);
		convertedBuffer.append(SEQUENCE_SEPARATOR);
		for (int k = 0; k < count; k++) {
			// Each element's first field is dropped, leaving an empty field; two elements x and y
			// give q|2||x||y|.
			sequenceStringHandler.nextSubstring();
			convertedBuffer.append(SEQUENCE_SEPARATOR);
			String sequenceElementData = sequenceStringHandler.nextSubstring();
			if(sequenceElementData.charAt(0) == STRUCT){
				sequenceElementData =  convertStructData(sequenceElementData);
			}
			convertedBuffer.append(sequenceElementData);
			convertedBuffer.append(SEQUENCE_SEPARATOR);
		}
		return convertedBuffer.toString();
	}

	private String convertStructData(String structData){
		StringBuffer convertedBuffer = new StringBuffer();
		// Rebuilds the value as "t|", then the count, then "¤key¤data" per member, then a closing
		// "¤"; members with keys 3 and 4 and data 1 and 2 give t|2¤3¤1¤4¤2¤.
		convertedBuffer.append(structData.substring(0, 2));
		StructStringHandler structStringHandler = new StructStringHandler(structData.substring(2));
		int noOfElements = Integer.parseInt(structStringHandler.nextSubstring());
		convertedBuffer.append(noOfElements);
		for (int j = 0; j < noOfElements; j++) {
			String attributeName = structStringHandler.nextSubstring();
			convertedBuffer.append(STRUCT_SEPARATOR);
			convertedBuffer.append((Integer)attributeKeys.get(attributeName));
			convertedBuffer.append(STRUCT_SEPARATOR);
			String attributeData = structStringHandler.nextSubstring();
			if(attributeData.charAt(0) == SEQUENCE){
				attributeData =  convertSequenceData(attributeData);
			}
			convertedBuffer.append(attributeData);
		}
		convertedBuffer.append(STRUCT_SEPARATOR);
		return convertedBuffer.toString();
	}
}
