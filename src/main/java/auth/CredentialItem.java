/*
 * Exposes one probe credentials string through a getter; the class itself never assigns it.
 */
package auth;

public class CredentialItem {
    private String probeCredentials;

    public String getProbeCredentials() {
        return probeCredentials;
    }
}
