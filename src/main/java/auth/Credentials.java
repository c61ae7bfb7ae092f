/*
 * Exposes a list of CredentialItem entries; the class never assigns it, so it can be null.
 */
package auth;

import java.util.List;

public class Credentials {
    private List<CredentialItem> items;

    public List<CredentialItem> getItems() {
        return items;
    }
}
