/*
 * Constructor member with type parameters and an ordered list of value parameters.
 */
package kotlin.descriptors.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ConstructorDescriptor extends MemberDescriptor,TypeParametric{
    @NotNull List<ValueParameter> getValueParameters();
}
