/*
 * Process-wide registry, reached through instance(), of the scanner factory and counter attributes
 * registered for each MO type, plus the value count of each multi-value attribute. Registration
 * and deregistration are synchronized. The lookups used during recovery report which requested
 * attributes are registered and how many counter elements a list of attributes occupies. Counter
 * limits are delegated to LoadControl.
 */
package se.elnolia.cello.pms.generic;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

import se.elnolia.cello.support.debug.MessageLog;

public class ObjectRepository {

	private static ObjectRepository uniqueInstance = new ObjectRepository();
	/**
	 * Maps each MO type to the factory that registered it; a key here is what makes a type count
	 * as registered.
	 */
	private Hashtable factoryTable = new Hashtable();
	/**
	 * Maps each MO type to the HashSet of attribute names registered for it.
	 */
	private Hashtable counterTable = new Hashtable();
	/**
	 * Maps an attribute name to its number of values and holds only counts above one; keyed by
	 * name alone, so it is shared across all MO types.
	 */
	private Hashtable counterTypes = new Hashtable();;

	public static ObjectRepository instance() {
		return uniqueInstance;
	}

	public synchronized void registerObjects(String type, String[] attributeLists,
			int[] noOfValues, BasicScannerFactory factory)
			throws MoTypeExistsException {

		// A type can be registered only once; it must be deregistered before it can be registered
		// again.
		if (factoryTable.containsKey(type)) {
			throw new MoTypeExistsException(type);
		}
		registerCounterTypes(type, attributeLists, noOfValues, factory);

	}

	public synchronized void deregisterObjects(String type, BasicScannerFactory factory) {
		if (factoryTable.containsKey(type)) {
			// Only the factory that registered the type may remove it; a call from another factory
			// is ignored.
			if (factory.equals(((BasicScannerFactory) factoryTable.get(type)))) {
				factoryTable.remove(type);
				if (counterTable.containsKey(type))
					counterTable.remove(type);
			}
		}
	}

	public synchronized void deregisterObjects(BasicScannerFactory factory) {
		String key;
		if (factoryTable.containsValue(factory)) {
			for (Enumeration e = factoryTable.keys(); e.hasMoreElements();) {
				key = (String) e.nextElement();
				if (factory.equals(factoryTable.get(key))) {
					factoryTable.remove(key);
					counterTable.remove(key);
				}
			}
		}
	}

	public void setMaxActiveCounters(int maxActiveCounters) {
		LoadControl.instance().setMaxCounterReads(maxActiveCounters);

	}

	public int getMaxActiveCounters() {
		return LoadControl.instance().getMaxCounterReads();
	}

	boolean containsMoType(String string) {
		return factoryTable.containsKey(string);
	}

	BasicScannerFactory getFactory(String task_moType) {

		return (BasicScannerFactory) factoryTable.get(task_moType);

	}

	/**
	 * Returns the requested attributes that are not registered; an unknown type yields an empty
	 * array.
	 */
	String[] checkAttributes(String moType, String[] attributes) {
		if (!counterTable.containsKey(moType)) {
			return new String[0];
		}
		return addAttributes(moType, attributes, false);

	}

	/**
	 * Returns the registered subset; an unknown type returns the input array itself, unfiltered.
	 */
	String[] getRegisteredAttributes(String moType, String[] attributes) {
		if (!counterTable.containsKey(moType)) {
			return attributes;
		}
		return addAttributes(moType, attributes, true);

	}

	/**
	 * Returns the attributes that are registered for the MO type when
	 * exists is true, otherwise the ones that are not.
	 */
	private String[] addAttributes(String moType, String[] attributes,
			boolean exists) {
		Vector registeredAttributes = new Vector();
		// This local set shadows the counterTypes field.
		HashSet counterTypes = (HashSet) counterTable.get(moType);
		for (int i = 0; i < attributes.length; i++) {
			if (exists && counterTypes.contains(attributes[i])) {
				registeredAttributes.add(attributes[i]);
			} else if (!exists && !counterTypes.contains(attributes[i])) {
				registeredAttributes.add(attributes[i]);
			}
		}
		//copy result
		String[] retVal = new String[registeredAttributes.size()];
		registeredAttributes.copyInto(retVal);
		return retVal;
	}

	/**
	 * Sums each attribute's stored value count, or one when none is stored. Example: A stored with
	 * 3 and B unknown give 3 + 1 = 4.
	 */
	int convertToNoOfCounterElements(String[] attributes) {
		int noOfElements = 0;
		for (int i = 0; i < attributes.length; i++) {
			if (counterTypes.containsKey(attributes[i])) {
				noOfElements += ((Integer) counterTypes.get(attributes[i]))
						.intValue();
				MessageLog.trace(TRACE_GROUP,getClass(),
						new StringBuffer().append("no of elements for attribute ").append(attributes[i]).append(" = ").append(((Integer) counterTypes.get(attributes[i])).intValue()).toString());
			} else
				// counts as a single element
				noOfElements++;
		}
		return noOfElements;
	}

	private ObjectRepository() {
	}

	synchronized void registerCounterTypes(String moType, String[] attributes,
			BasicScannerFactory factory) {
		// Attributes are merged into any set already held for the type, and the factory mapping is
		// replaced.
		HashSet counterTypes = (HashSet) counterTable.get(moType);
		if (counterTypes == null) {
			counterTypes = new HashSet();
		}

		for (int i = 0; i < attributes.length; i++) {
			counterTypes.add(attributes[i]);
		}

		factoryTable.put(moType, factory);
		counterTable.put(moType, counterTypes);

	}

	synchronized void registerCounterTypes(String moType, String[] attributes,
			int[] noOfValues, BasicScannerFactory factory) {
		registerCounterTypes(moType, attributes, factory);
		for (int i = 0; i < attributes.length; i++) {
			// noOfValues is read at the same index as attributes, so it must be at least as long.
			if (noOfValues[i] > 1)
				counterTypes.put(attributes[i], new Integer(noOfValues[i]));
		}
	}

	public class MoTypeExistsException extends Exception {
		MoTypeExistsException(String moType) {
			super(moType);
		}
	}

	final private static int TRACE_GROUP = 8;

} // class
