/*
 * Type descriptor that may name a built-in primitive type, or return null.
 */
package kotlin.descriptors.model;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

import org.jetbrains.annotations.Nullable;

public interface PrimitiveTypeHolder extends TypeDescriptor{
    @Nullable PrimitiveType getType();
}
