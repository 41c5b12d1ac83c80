/*
 * Wraps a map from integer index to TypeQualifiers, storing the passed insertion-ordered map as
 * given.
 */
package app.qualifiers;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class IndexedQualifiers {
    @NotNull
    public final Map<Integer, TypeQualifiers> qualifiers;

    public IndexedQualifiers(@NotNull LinkedHashMap<Integer, TypeQualifiers> qualifiers) {
        this.qualifiers = qualifiers;
    }
}
