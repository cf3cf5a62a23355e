/*
 * Declares one string constant, read as CONFIGURATION_IRP_VERSION_1_1.value.
 */
package org.mellatro.NotificationIRPConstDefs;

public interface CONFIGURATION_IRP_VERSION_1_1 {
   final public static String value = "1c1";
}
