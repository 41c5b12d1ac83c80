package app.common.log;

import org.jetbrains.annotations.NotNull;

public interface TextSink {
    final class LogUtils {
        // Fills in default argument values selected by the bit mask.
        public static void write(TextSink textSink, String text, boolean secondaryFlag, int defaultsMask) {
            textSink.write(text, (defaultsMask & 2) != 0, (defaultsMask & 4) != 0 ? false : secondaryFlag);
        }
    }

    void write(@NotNull String text, boolean primaryFlag, boolean secondaryFlag);
}
