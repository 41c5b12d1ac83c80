/*
 * Holds process-wide random sources: a serializable default instance, and a RANDOM_SOURCE that the
 * static initializer picks once by SDK level. Below UPSIDE_DOWN_CAKE the legacy source is used;
 * otherwise the thread-local one is.
 */
package random.core;

import android.os.Build;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import platform.SdkInfo;
import randomsource.ThreadLocalRandomSource;

public abstract class RandomProvider{
    public static final @NotNull SerializableRandomSource DEFAULT_RANDOM = new SerializableRandomSource();

    public static final @NotNull RandomSource RANDOM_SOURCE;

    static {
        // an unknown SDK version falls back to the thread-local source
        Integer sdkVersion = SdkInfo.Version.sdkVersion;
        // For example, SDK 33 is below 34 and gets LegacyRandomSource, while 34 or a null version
        // gets ThreadLocalRandomSource.
        RANDOM_SOURCE = sdkVersion != null && sdkVersion.intValue() < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new LegacyRandomSource() : new ThreadLocalRandomSource();
    }

    public static final class SerializableRandomSource extends RandomProvider implements Serializable {
    }
}
