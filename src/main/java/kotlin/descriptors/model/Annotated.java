/*
 * Named element that also exposes its annotations as one Annotations value.
 */
package kotlin.descriptors.model;

import org.jetbrains.annotations.NotNull;

public interface Annotated extends Named{
    @NotNull kotlinreflect.Annotations getAnnotation();
}
