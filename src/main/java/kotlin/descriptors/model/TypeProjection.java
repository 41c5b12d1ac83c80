/*
 * Type usage with pretty and raw names, an optional classifier, an untyped bounds list and a
 * star-projection flag.
 */
package kotlin.descriptors.model;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeProjection extends TypeDescriptor{
    @NotNull String getPrettyName();
    @NotNull String getRawName();
    @Nullable ClassifierDescriptor getClassifier();
    boolean isStarProjection();
    @NotNull ArrayList getBounds();
}
