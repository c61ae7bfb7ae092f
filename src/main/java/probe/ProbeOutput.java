/*
 * Empty class with no fields or methods of its own.
 */
package probe;

public class ProbeOutput {
}
