/*
 * A Source that also exposes a non-null string key.
 */
package descriptors2;

import org.jetbrains.annotations.NotNull;

import descriptors.Source;

public interface Keyed extends Source {
    @NotNull
    String getKey();
}
