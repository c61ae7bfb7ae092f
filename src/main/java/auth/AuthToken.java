/*
 * Holds one string value fixed at construction; getValue returns it unchanged.
 */
package auth;

public class AuthToken {
    private final String value;

    public AuthToken(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
