package se.elnolia.cello.pms.generic;

/**
 * Thrown when the system is suspended.
 */

public class SystemSuspendedException extends Exception {}
