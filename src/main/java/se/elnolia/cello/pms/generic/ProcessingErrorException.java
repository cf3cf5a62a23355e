/*
 * An exception with no message or fields; only its type signals.
 */
package se.elnolia.cello.pms.generic;

public class ProcessingErrorException extends Exception {
}
