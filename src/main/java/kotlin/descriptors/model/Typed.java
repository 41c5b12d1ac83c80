/*
 * Named element carrying a non-null KotlinType for its value.
 */
package kotlin.descriptors.model;

import org.jetbrains.annotations.NotNull;

import kotlinreflect.KotlinType;

public interface Typed extends Named{
    @NotNull KotlinType getValueType();
}
