/*
 * Both log methods share the same tolerant formatting, so a bad pattern still produces a log line
 * instead of an exception.
 */
package logging;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

/** Formats its message and writes it through android.util.Log under its tag. */
public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(Throwable error, String format, Object... args) {
        Log.d(tag, format(format, args), error);
    }

    public void error(Throwable error, String format, Object... args) {
        Log.e(tag, format(format, args), error);
    }

    private static String format(String format, Object... args) {
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            // A malformed pattern or a missing argument falls back to the raw pattern followed by
            // the arguments. For example, "id %d" with "x" logs "id %d [x]".
            return format + " " + Arrays.toString(args);
        }
    }
}
