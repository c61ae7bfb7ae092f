/*
 * Supplies a base URL string on each call to provide.
 */
package url;

public interface BaseUrlProvider {
    String provide();
}
