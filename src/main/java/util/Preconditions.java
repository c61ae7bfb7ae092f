/*
 * Returns its argument once it is known to be non-null, so the check can be used inline.
 */
package util;

public final class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
