/*
 * Type descriptor with a nullability mark and an optional abbreviation type.
 */
package kotlin.descriptors.model;

import org.jetbrains.annotations.Nullable;

import kotlinreflect.KotlinType;

public interface SimpleTypeDescriptor extends TypeDescriptor{
    boolean isMarkedNullable();
    @Nullable KotlinType getAbbreviation();
}
