/*
 * Root naming contract in which the name may be null.
 */
package kotlin.descriptors.model;

import org.jetbrains.annotations.Nullable;

public interface Named{
    @Nullable kotlin.reflect.jvm.internal.impl.name.Name getName();
}
