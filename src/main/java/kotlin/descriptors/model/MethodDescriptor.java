/*
 * Method member with type parameters, ordered value parameters, a non-null return type and a
 * suspend flag.
 */
package kotlin.descriptors.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlinreflect.KotlinType;

public interface MethodDescriptor extends MemberDescriptor,TypeParametric{
    boolean isSuspend();
    @NotNull List<ValueParameter> getValueParameters();
    @NotNull KotlinType getReturnType();
}
