package mitra.rri.com.helper;

/**
 * Calls can stay in place; only their arguments get evaluated.
 */
public class DebugLogger {

    // Logging is disabled; messages are discarded.
    public static void log(String tag, String value) {
    }
}
