/*
 * Type descriptor exposing the non-null KotlinType it projects.
 */
package kotlin.descriptors.model;

import org.jetbrains.annotations.NotNull;

import kotlinreflect.KotlinType;

public interface ProjectedType extends TypeDescriptor{
    @NotNull KotlinType getProjectedType();
}
