package se.elnolia.cello.pms.generic;

/**
 * The id of a performance monitoring (scanner). New ids are never given
 * out twice, and never equal an id restored from the database.
 */
public class ScannerId {

	private static int lastId = 0;

	private int id;

	/**
	 * Creates a new, unused id.
	 */
	public ScannerId() {
		synchronized (ScannerId.class) {
			id = ++lastId;
		}
	}

	/**
	 * Creates the id of a restored performance monitoring.
	 * 
	 * @param id
	 */
	public ScannerId(int id) {
		this.id = id;
		synchronized (ScannerId.class) {
			if (id > lastId) {
				lastId = id;
			}
		}
	}

	public int intValue() {
		return id;
	}

	/**
	 * @return the key of the scanner in the <code>ScannerRepository</code>
	 */
	public String getKey() {
		return String.valueOf(id);
	}

	public String toString() {
		return getKey();
	}
}
