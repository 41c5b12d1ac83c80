/*
 * Descriptor for a declaration that can be resolved and queried for its annotations, each
 * represented as a FunctionDescriptor. findAnnotation looks one up by qualified name and may
 * return null.
 */
package kotlin.descriptors.model;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface Declaration extends Descriptor{
    void resolve();
    @Nullable FunctionDescriptor findAnnotation(@NotNull FqName arg);
    @NotNull Collection<FunctionDescriptor> getAnnotations();
}
