/*
 * Checked exception carrying no data beyond its type.
 */
package se.elnolia.cello.pms.generic;

public class OverloadException extends Exception {
}
