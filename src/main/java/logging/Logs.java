/*
 * Sends log messages to a set of sinks: Logs.log hands each message to root, which passes it on to
 * every sink in the activeSinks array.
 */
package logging;

import java.util.ArrayList;
import java.util.List;

public final class Logs {

    private static final Sink[] EMPTY_SINKS = new Sink[0];

    private static final List<Sink> sinks = new ArrayList<Sink>();

    static volatile Sink[] activeSinks = EMPTY_SINKS;

    // Forwards every message to all active sinks.
    private static final Sink root = new Sink() {
        @Override
        public void log(String msg, Object... args) {
            // Reads the volatile array once into a local, so a reassignment during the loop does
            // not affect this message.
            Sink[] sinks = Logs.activeSinks;
            for (Sink sink : sinks) {
                sink.log(msg, args);
            }
        }
    };

    public static void log(String msg, Object... args) {
        root.log(msg, args);
    }

    public static abstract class Sink {

        final ThreadLocal<String> tag = new ThreadLocal<String>();

        public abstract void log(String msg, Object... args);
    }

}
