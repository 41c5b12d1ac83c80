/*
 * Classifier for a type parameter, exposing its upper bounds as type projections.
 */
package kotlin.descriptors.model;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface TypeParameterBounds extends ClassifierDescriptor{
    @NotNull Collection<TypeProjection> getUpperBounds();
}
