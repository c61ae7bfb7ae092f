/*
 * Checked exception type with no message, cause or fields of its own.
 */
package errors;

public class ServiceBindException extends Exception {
}
