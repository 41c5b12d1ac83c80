/*
 * Field member that reports whether it is const and its type, with a lazy state that can be reset.
 */
package kotlin.descriptors.model;

import org.jetbrains.annotations.NotNull;

public interface FieldDescriptor extends MemberDescriptor{
    boolean isConst();
    void resetLazy();
    @NotNull TypeDescriptor getType();
}
