/*
 * Logging contract that is generic in its info type. Each call takes a message string, and most
 * levels also take an optional LogEvent carrying a payload and keyed maps.
 */
package app.image.ui;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PayloadLogger<INFO> {
    void logWithTag(@Nullable Object obj, @NotNull String str);

    void logWarning(@NotNull String str, @Nullable Object obj, @Nullable LogEvent arr);

    void logInfo(@NotNull String str, @Nullable INFO info, @Nullable LogEvent arr);

    void logError(@NotNull String str, @Nullable Throwable th, @Nullable LogEvent arr);

    void logDebug(@NotNull String str);

    void logEvent(@NotNull String str, @Nullable LogEvent arr);

    /**
     * Mutable holder in which any field may be null, so implementations have to cope with missing
     * parts.
     */
    final class LogEvent {
        @Nullable
        public Object payload;
        @Nullable
        public Map<String, ?> extras, labels, metadata, tags;
    }
}
