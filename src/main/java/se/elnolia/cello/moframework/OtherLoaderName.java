package se.elnolia.cello.moframework;

import java.io.Serializable;

/**
 * Holds the name of another loader together with a destination file path
 * name.
 */
public class OtherLoaderName implements Serializable {

	/**
	 * Constructs a new OtherLoaderName.
	 * 
	 * @param otherLoaderName
	 *            the other loader name
	 * @param destFilePathName
	 *            the dest file path name
	 */
	public OtherLoaderName(
			String otherLoaderName,
			String destFilePathName) {
		// Both fields are plain strings and are serialized with the object.
		this.otherLoaderName = otherLoaderName;
		this.destFilePathName = destFilePathName;
	}

	/**
	 * Gets the other loader name.
	 * 
	 * @return the other loader name
	 */
	public String getOtherLoaderName() {
		return otherLoaderName;
	}

	/**
	 * Gets the dest file path name.
	 * 
	 * @return the dest file path name
	 */
	public String getDestFilePathName() {
		return destFilePathName;
	}

	/**
	 * Sets the other loader name.
	 * 
	 * @param otherLoaderName
	 *            the new other loader name
	 */
	public void setOtherLoaderName(String otherLoaderName) {
		this.otherLoaderName = otherLoaderName;
	}

	/**
	 * Sets the dest file path name.
	 * 
	 * @param destFilePathName
	 *            the new dest file path name
	 */
	public void setDestFilePathName(String destFilePathName) {
		this.destFilePathName = destFilePathName;
	}

	/**
	 * The name of the other loader.
	 */
	private String otherLoaderName;

	/**
	 * The destination file path name.
	 */
	private String destFilePathName;

	/**
	 * The serialVersionUID.
	 */
	static final long serialVersionUID = 2;

}
