/*
 * A sink that takes text and two flags, with static helpers that work out both flags from a bit
 * mask so callers can pass fewer arguments.
 */
package app.common.log;

import org.jetbrains.annotations.NotNull;

public interface TextSink {
    final class LogUtils {
        // Fills in default argument values selected by the bit mask.
        public static void write(TextSink textSink, String text, boolean secondaryFlag, int defaultsMask) {
            // Bit 2 makes primaryFlag true, and bit 4 forces secondaryFlag to false. For example,
            // mask 6 gives true and false, while mask 2 gives true and the caller's secondaryFlag.
            textSink.write(text, (defaultsMask & 2) != 0, (defaultsMask & 4) != 0 ? false : secondaryFlag);
        }

        public static void write(TextSink textSink, String text) {
            write(textSink, text, false, 6);
        }

        public static void log(TextSink textSink, String text, boolean secondaryFlag, int defaultsMask) {
            write(textSink, text, secondaryFlag, defaultsMask);
        }

        public static void log(TextSink textSink, String text, boolean secondaryFlag) {
            write(textSink, text, secondaryFlag, 2);
        }

        public static void log(TextSink textSink, String text) {
            write(textSink, text, false, 6);
        }
    }

    void write(@NotNull String text, boolean primaryFlag, boolean secondaryFlag);
}
