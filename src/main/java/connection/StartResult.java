/*
 * Empty type; SdkInitializer keeps one instance of it as its recorded start result.
 */
package connection;

public class StartResult {
}
