package se.elnolia.cello.support.corba;

/**
 * RequestItem provides information about peer which has made the requsted. It can be used
 * to filter access based on remote address and/or requsted operation
 */
public class RequestItem {
    /**
     * All fields are set once in the constructor and never changed.
     */
    private String operation;
    private String address;
    private String requestThread;

    /**
     * Constructor
     * @param requestThread thread name for request
     * @param ipAddress origin of the request
     * @param operation requsted operation
     */
    public RequestItem(String requestThread, String ipAddress, String operation) {
        this.operation = operation;
        this.address = ipAddress;
        this.requestThread = requestThread;
    }

    /**
     *
     * @return operation for this request
     */
    public String getOperation() {
        return operation;
    }

    /**
     *
     * @return origin address for this request
     */
    public String getAddress() {
        return address;
    }

    /**
     *
     * @return the thread that has received the request
     */
    public String getRequestThread() {
        return requestThread;
    }

    /**
     *
     * @return true if this request is made on an IPv6 address
     */
    public boolean isIpv6() {
        // Not implemented; always reports IPv4
        boolean isIPv6 = false;
        return isIPv6;
    }

    /**
     *
     * @see java.lang.Object#toString()
     * @return this object as a string
     */
    public String toString() {
        // Format "thread,operation,address".
        return new StringBuffer(requestThread).append(",").append(operation).append(",").append(address).toString();
    }

    /**
     * @param other item to compair to
     * @return true if the operation, origin address and request thread are equal
     */
    public boolean equals(Object other) {
        boolean isEqual = false;
        // If any own field is null, this item equals nothing, not even itself, so
        // RequestItemHandler never removes such an item.
        if ((address != null) && (operation != null) && (requestThread != null)) {
            if(other instanceof RequestItem) {
                final RequestItem item = (RequestItem) other;
                if(address.equals(item.address) && operation.equals(item.operation) && requestThread.equals(item.requestThread)) {
                    isEqual = true;
                }
            }
        }
        return isEqual;
    }

    /**
     * @return the hash code for the object represented by this object
     *
     * @see java.lang.Object#hashCode()
     */

    public int hashCode() {
        // Null fields hash as 0, so nulls never break hashCode, even though equals rejects them.
        final int prime = 31;
        int result = 1;
        result = (prime * result) + ((address == null) ? 0 : address.hashCode());
        result = (prime * result) + ((operation == null) ? 0 : operation.hashCode());
        result = (prime * result) + ((requestThread == null) ? 0 : requestThread.hashCode());
        return result;
    }
}
