/*
 * Pairs a configuration notification with a caller-supplied size; the consumer thread adds these
 * sizes per batch to decide whether a memory check is needed before pushing.
 */
package se.elnolia.cello.csnotification;

import MisaLor.ConfigNotification;

public class ConfigNotificationWrapper {

    private long size;
    private ConfigNotification notification;
    
    public ConfigNotificationWrapper( long size, ConfigNotification notification) {        
        this.size = size;
        this.notification = notification;
    }
    
    public long getNotificationSize() {
        return size;
    }
    
    public ConfigNotification getNotification() {
        return notification;
    }
}
