/*
 * Named, modifiable declaration whose origin, unlike FunctionDescriptor's, is declared non-null.
 */
package kotlin.descriptors.model;

import org.jetbrains.annotations.NotNull;

import kotlinreflect.ClassOrigin;

public interface MemberDescriptor extends Declaration,ModifiableDescriptor,Nameable{
    @NotNull ClassOrigin getOrigin();
}
