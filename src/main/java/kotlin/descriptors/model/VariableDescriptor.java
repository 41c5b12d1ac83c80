/*
 * Member with a declared non-null type and an isVar flag.
 */
package kotlin.descriptors.model;

import org.jetbrains.annotations.NotNull;

public interface VariableDescriptor extends MemberDescriptor{
    boolean isVar();
    @NotNull TypeDescriptor getType();
}
