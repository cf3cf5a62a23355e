package se.elnolia.cello.pms.generic;

/**
 * This class can be used when defining destination address for real-time export used in Trace
 */
public final class DestinationAddress {

  /**
   * The 'ip_address' field defines host name or IP address as a string that identifies the destination of the reporting data.
   * It is allowed to reuse values from destination column in FileReporting MO.
   * Hence this field is wide string type.  
   */
  public String ip_address = "";

  /**
   * This field defines the port of the destination address. It is allowed to reuse values from the port column in FileReporting MO.
   */
  public int port;

  /**
   * Leaves ip_address as the empty string and port as zero.
   */
  public DestinationAddress() {
	  
  }

  /**
   * Both values are stored as passed, and port is not range-checked.
   */
  public DestinationAddress(String ip_address, int port) {
    this.ip_address = ip_address;
    this.port = port;
  }

}
