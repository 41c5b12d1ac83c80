/*
 * Declared parameter with a nullable name, a non-null type descriptor and a vararg flag.
 */
package kotlin.descriptors.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ValueParameter extends Declaration{
    boolean isVararg();
    @Nullable Name getName();
    @NotNull TypeDescriptor getType();
}
