package se.elnolia.cello.pms.generic;

/**
 * These are the only attributes which supports the change notification. 
 */

public interface PmAttributeSettingListener {
	
	/**
	 * Called on every setMaxNoOfPmFiles, even when the value is unchanged.
	 */
	public void maxNoOfPmFilesChanged(int number);
	
	public void performanceDataPathChanged(String path);

}
